package app.base

import org.koin.core.module.Module
import repository.BetRepository
import repository.RemoveBankApi
import repository.ServiceA
import repository.ServiceB
import repository.ServiceC
import repository.ServiceE
import repository.ServiceF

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

        module.single { RemoveBankApi(get(), get()) }

        module.single { ServiceB(get(), get()) }

        module.single { BetRepository() }
    }
}
