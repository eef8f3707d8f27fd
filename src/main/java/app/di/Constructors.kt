/*
 * Builds objects for Koin definitions by reflection. Each factory class maps an index to a class,
 * and construct picks that class's widest public constructor and fills every parameter from the
 * calling scope. The two factories share construct and differ only in their index tables; the
 * definition parameters Koin passes in are never read. An index missing from a table, or a
 * parameter type Koin cannot resolve, fails only when that definition is resolved.
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Builds [type] through its constructor, each argument resolved from Koin: the application for
 * an Application parameter, the Android context for a Context one, any other type by its class.
 */
fun construct(scope: Scope, type: Class<*>): Any {
    // Takes the public constructor with the most parameters, skipping any that takes a
    // DefaultConstructorMarker. For example, between (Application) and (Application, Repository,
    // SessionManager), the three-parameter one wins. On a tie, maxByOrNull keeps the first in
    // reflection order, and no candidate at all raises an error naming the type.
    val constructor = type.constructors
        .filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
        .maxByOrNull { it.parameterCount } ?: error("${type.name} has no public constructor")
    // Arguments are resolved in parameter order, so the list lines up with the constructor's
    // signature for the spread call below.
    val arguments = constructor.parameterTypes.map { parameter ->
        when {
            // Application or any subclass of it gets the scope's Android application.
            Application::class.java.isAssignableFrom(parameter) -> scope.androidApplication()
            // Only a parameter declared exactly as Context lands here, and it also receives the
            // application rather than an activity. Any other type goes to scope.get, which throws
            // when Koin has no definition for it.
            parameter == Context::class.java -> scope.androidApplication()
            else -> scope.get<Any>(parameter.kotlin)
        }
    }
    // An exception thrown inside the constructor comes out wrapped in InvocationTargetException.
    return constructor.newInstance(*arguments.toTypedArray())
}

/** Builds the classes the app module's factory definitions name, by index. */
class BeanFactoryLambdaD(private val index: Int) : (Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    /**
     * getValue throws NoSuchElementException for an index the table lacks, such as 4, 17 or 18
     * here.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Any = construct(scope, TYPES.getValue(index))

    private companion object {
        // The keys are not contiguous: 4, 17 and 18 have no class.
        val TYPES: Map<Int, Class<*>> = mapOf(
            1 to app.dispatch.PackageViewModel::class.java,
            2 to app.wallet.DepositAmountViewModel::class.java,
            3 to app.wallet.WithdrawalViewModel::class.java,
            5 to app.bet.BetViewModel::class.java,
            6 to app.bet.BetTwoFragment::class.java,
            7 to app.wallet.WalletStatementViewModel::class.java,
            8 to app.main.ContactUsViewModel2::class.java,
            9 to app.main.SettingsViewModel::class.java,
            10 to app.register.BaseErrorViewModel::class.java,
            11 to app.main.SettingsViewModel2::class.java,
            12 to app.handlers.CommissionViewModel::class.java,
            13 to app.handlers.FormViewModel::class.java,
            14 to app.handlers.LoadingViewModel::class.java,
            15 to app.register.VersionCheckViewModel::class.java,
            16 to app.home.PackageFragment::class.java,
            19 to app.manager.SessionManager::class.java,
        )
    }
}

/** Builds the classes of the definitions that the other build's DefinitionFactory numbered, by that index. */
class ScreenModelFactory(private val index: Int) : (Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    /**
     * This works the same as BeanFactoryLambdaD but uses its own table, so the same index builds a
     * different class here.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): Any = construct(scope, TYPES.getValue(index))

    private companion object {
        // The keys are not contiguous: 18 to 20 and 22 to 26 have no class.
        val TYPES: Map<Int, Class<*>> = mapOf(
            1 to app.main.AppIconViewModel::class.java,
            2 to app.wallet.DepositViewModel2::class.java,
            3 to app.home.CheckInViewModel::class.java,
            4 to app.wallet.BankInfoViewModel::class.java,
            5 to app.wallet.HistoryViewModel::class.java,
            6 to app.bet.BetTwoViewModel::class.java,
            7 to app.main.CartViewModel::class.java,
            8 to app.main.CheckoutViewModel::class.java,
            9 to app.main.ContactUsViewModel::class.java,
            10 to app.handlers.ReferralDetailViewModel::class.java,
            11 to app.handlers.AffiliateViewModel::class.java,
            12 to app.handlers.AffiliateGroupViewModel::class.java,
            13 to app.handlers.DateRangeViewModel::class.java,
            14 to app.main.AccountViewModel::class.java,
            15 to app.main.SettingsViewModel3::class.java,
            16 to app.home.BlogFragment::class.java,
            17 to app.dispatch.ProfileViewModel::class.java,
            21 to app.home.HomeViewModel::class.java,
            27 to app.wallet.WalletViewModel::class.java,
        )
    }
}
