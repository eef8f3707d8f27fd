package app.base

import org.koin.core.module.Module
import app.repository.BetRepository
import app.server.RemoveBankApi
import app.core.BalanceRepository as ServiceA
import app.manager.AnalyticsTracker as ServiceB
import app.repository.Repository as ServiceC
import app.manager.SignatureManager as ServiceE
import app.server.HomeRepository as ServiceF

/**
 * Each single is one shared instance; get() fills constructor arguments from other definitions
 * here or in loaded modules.
 */
internal class KoinServicesModule : Function1<Module, Unit> {
    public override operator fun invoke(module: Module): Unit {
        module.single { ServiceC() }

        module.single { ServiceE(get()) }

        module.single { ServiceA(get()) }

        module.single { ServiceF() }

        module.single { RemoveBankApi() }

        module.single { ServiceB(get(), get()) }

        module.single { BetRepository() }
    }
}
