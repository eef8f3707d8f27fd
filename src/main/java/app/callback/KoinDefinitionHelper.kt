@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * The tabs of a pager whose pages need no title (the announcement pager, kind 12, and the
 * lottery result pages, kind 13: each tab is a page indicator); and, in its companion, the
 * registration of a singleton definition as Koin's `single {}` does.
 */
class KoinDefinitionHelper(@Suppress("UNUSED_PARAMETER") kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}

    companion object {
        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun <T> single(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
            val factory = SingleInstanceFactory(definition)
            module.indexPrimaryType(factory)
            return factory
        }
    }
}
