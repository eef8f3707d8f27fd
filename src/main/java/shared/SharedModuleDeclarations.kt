@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shared

import app.base.ActivityObserver
import app.di.construct
import app.util.CurrencyFormatter
import app.config.AppConfig
import app.core.AppResources
import app.data.CommissionRepository
import app.manager.EventChannel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * The core module's body: the app-wide event bus, the foreground-activity tracker, the app's
 * settings and resources, the affiliate repository, and the view models the app module lacks.
 */
class SharedModuleDeclarations(@Suppress("UNUSED_PARAMETER") index: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { EventChannel() }
        module.single { ActivityObserver() }
        module.single { AppConfig }
        module.single { AppResources(androidContext()) }
        module.single { CommissionRepository() }
        // view models that screens ask for and the app module does not define
        for (type in listOf(
            app.register.BaseErrorFragmentViewModel::class,
            app.handlers.CommissionPlanDetailViewModel::class,
            app.handlers.CommissionPlanViewModel::class,
            app.wallet.WithdrawViewModel::class,
            app.wallet.DepositOptionsViewModel::class,
            app.bet.OrderDetailViewModel::class,
            app.content.PromotionViewModel::class,
        )) {
            CurrencyFormatter.factory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, type, null, { _ -> construct(this, type.java) }, Kind.Factory, emptyList()),
                module
            )
        }
    }
}
