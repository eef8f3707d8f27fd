/*
 * Lets a Koin factory definition be given as a number. Each instance keeps one index. When invoked
 * with a scope, it looks up that index's class in a shared table and returns whatever construct
 * builds from the scope and that class; the parameters go unused.
 */
package app.base

import app.di.construct
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the classes the app module's other factory definitions name, by index. */
class BaseDefinitionFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The lookup happens on every call. getValue throws NoSuchElementException for an index with
     * no entry, e.g. 18 or 25.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = construct(scope, TYPES.getValue(index))

    /**
     * The table lives in the companion, so it is built once and shared by every instance.
     */
    private companion object {
        // The keys are not contiguous: 0 through 17, then 24 and 26.
        val TYPES: Map<Int, Class<*>> = mapOf(
            0 to app.wallet.HomeViewModel::class.java,
            1 to app.wallet.DepositViewModel::class.java,
            2 to app.register.ResetPasswordViewModel::class.java,
            3 to app.wallet.WalletTransferViewModel::class.java,
            4 to app.main.BlogViewModel::class.java,
            5 to app.bet.BetOneViewModel::class.java,
            6 to app.home.CheckInListViewModel::class.java,
            7 to app.wallet.WalletHistoryViewModel::class.java,
            8 to app.handlers.ReferralViewModel::class.java,
            9 to app.handlers.ReferralListViewModel::class.java,
            10 to app.home.LotteryViewModel::class.java,
            11 to app.handlers.ReferralUserFragment::class.java,
            12 to app.register.SpinnerViewModel::class.java,
            13 to app.handlers.BonusCommissionViewModel::class.java,
            14 to app.register.SpinnerProviderViewModel::class.java,
            15 to app.main.WalletBalanceViewModel::class.java,
            16 to app.register.RegisterViewModel::class.java,
            17 to app.main.ArticleListViewModel::class.java,
            24 to app.dispatch.ProfileUpdateViewModel::class.java,
            26 to app.dispatch.ChangePasswordViewModel::class.java,
        )
    }
}
