/*
 * Groups the app's Koin modules; appModule and uiModule share one declaration builder and differ
 * only in the integer passed to it.
 */
package app.base

import org.koin.dsl.module
import shared.SharedModuleDeclarations

object AppModules {

    val appModule = module(moduleDeclaration = ModuleDeclarations(0))

    val dataModule = module(moduleDeclaration = KoinServicesModule())

    val coreModule = module(moduleDeclaration = SharedModuleDeclarations(2))

    val uiModule = module(moduleDeclaration = ModuleDeclarations(1))
}
