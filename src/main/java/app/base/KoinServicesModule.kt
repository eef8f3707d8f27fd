/*
 * Registers the data-layer services as Koin singletons on the module it is applied to. Each one is
 * created once, when it is first resolved, and get() fills its constructor parameters from the
 * same graph, so the order of declarations does not matter.
 */
package app.base

import org.koin.core.module.Module
import app.repository.BetRepository
import app.server.RemoveBankApi
import app.core.BalanceRepository
import app.manager.AnalyticsTracker
import app.repository.Repository
import app.manager.SignatureManager
import app.server.HomeRepository

internal class KoinServicesModule : Function1<Module, Unit> {
    public override operator fun invoke(module: Module): Unit {
        module.single { Repository() }

        module.single { SignatureManager(get()) }

        module.single { BalanceRepository(get()) }

        module.single { HomeRepository() }

        module.single { RemoveBankApi() }

        module.single { AnalyticsTracker(get(), get()) }

        module.single { BetRepository() }
    }
}
