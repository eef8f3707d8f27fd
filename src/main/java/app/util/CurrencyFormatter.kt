/*
 * Wraps a Koin bean definition in a factory instance factory, indexes it under its primary type in
 * the module and returns it; the suppressions open Koin's internal members to this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Registers a factory definition in a module, as Koin's `factory {}` does. */
object CurrencyFormatter {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> factory(definition: BeanDefinition<T>, module: Module): InstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
