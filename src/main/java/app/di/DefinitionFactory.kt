/*
 * Turns one integer id into one building routine, so a single class can stand in for many
 * two-argument functions. Most ids cast the first argument to a Koin Scope and resolve each
 * constructor dependency from it by class, with no qualifier and no parameters. Only id 0 reads
 * the second argument. Ids 18 to 20, 22 and 24 call no-argument constructors and ignore both
 * arguments, while ids 23, 25 and 26 take the Android context from the scope. Any id outside 0 to
 * 26 falls through to the withdrawal view model.
 */
package app.di

import android.app.Application
import app.bet.BetTwoViewModel
import app.core.AnalyticsTracker
import app.core.AppConfig
import app.core.AppResources
import app.core.BalanceRepository
import app.core.EventChannel
import app.core.ResourceProvider
import app.core.SessionManager
import app.repository.Repository as AccountRepository
import app.repository.BetRepository
import app.data.CommissionRepository
import app.server.HomeRepository as ContentRepository
import app.server.RemoveBankApi
import app.dispatch.ChangePasswordViewModel
import app.handlers.AffiliateGroupViewModel
import app.handlers.BonusCommissionViewModel
import app.handlers.CommissionPlanViewModel
import app.handlers.FormViewModel
import app.main.ArticleViewModel
import app.main.BlogViewModel
import app.main.CheckoutViewModel
import app.main.ContactUsViewModel2
import app.main.SettingsViewModel
import app.main.WalletBalanceViewModel
import app.register.BaseErrorFragmentViewModel
import app.register.BaseErrorViewModel
import app.register.VersionCheckViewModel
import app.wallet.BankInfoViewModel
import app.wallet.DepositAmountViewModel
import app.wallet.PaymentViewModel
import app.wallet.WithdrawalViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Represents a factory for creating objects with specific definitions.
 * Definition 0 joins coroutine context elements into text; the others build
 * Koin view models and singletons.
 *
 * @property definitionId The identifier of the definition.
 */
class DefinitionFactory(val definitionId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Function to create a definition based on the provided [definitionId].
     *
     * @param p1 The [Scope] object, or the text joined so far for definition 0.
     * @param p2 The parameters holder, or the next context element for definition 0.
     *
     * @return The created definition.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (definitionId) {
            // Appends one element to the running text: an empty accumulator starts with the
            // element's own string, otherwise a comma and a space separate it from the earlier
            // text. For example, elements A then B, starting from an empty string, give "A" and
            // then "A, B".
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.length == 0) element.toString() else "$acc, $element"
            }

            1 -> {
                // The cast throws for a first argument that is not a Scope, and each get below
                // throws when the scope has no definition for the requested class.
                val scope = p1 as Scope
                // Its content, analytics and event channel dependencies are types that ids 19, 26
                // and 22 of this factory construct, so those definitions feed this one.
                CheckoutViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(ContentRepository::class, null, null),
                    scope.get(AnalyticsTracker::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            2 -> {
                val scope = p1 as Scope
                // Unlike most view models here, this one takes no event channel; its resource
                // provider is the type that id 24 builds.
                DepositAmountViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(RemoveBankApi::class, null, null),
                    scope.get(ResourceProvider::class, null, null)
                )
            }

            3 -> {
                val scope = p1 as Scope
                // The account repository here is the import alias for app.repository.Repository,
                // the type that id 18 constructs.
                BaseErrorViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(AccountRepository::class, null, null),
                    scope.get(SessionManager::class, null, null)
                )
            }

            4 -> {
                val scope = p1 as Scope
                // Uses the same first three dependencies as id 2, plus the event channel that id
                // 22 builds.
                BankInfoViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(RemoveBankApi::class, null, null),
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            5 -> {
                val scope = p1 as Scope
                // The bet repository comes from id 20; AppConfig is used by no other definition in
                // this factory, so the scope has to supply it some other way.
                PaymentViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(BetRepository::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(AppConfig::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            6 -> {
                val scope = p1 as Scope
                // Needs both the bet repository from id 20 and the bank API, which no id in this
                // factory constructs.
                BetTwoViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(BetRepository::class, null, null),
                    scope.get(RemoveBankApi::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            7 -> {
                val scope = p1 as Scope
                // The content repository is the alias for app.server.HomeRepository, which id 19
                // builds; ids 7 and 9 take the same three dependencies.
                ArticleViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(ContentRepository::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            8 -> {
                val scope = p1 as Scope
                SettingsViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(AccountRepository::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            9 -> {
                val scope = p1 as Scope
                BlogViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(ContentRepository::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            10 -> {
                val scope = p1 as Scope
                // The smallest view model definition, with only the application and the commission
                // repository, which no id in this factory constructs.
                BonusCommissionViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(CommissionRepository::class, null, null)
                )
            }

            11 -> {
                val scope = p1 as Scope
                // Ids 10 to 13 all read the commission repository; only id 11 also takes the
                // resource provider.
                FormViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(CommissionRepository::class, null, null),
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            12 -> {
                val scope = p1 as Scope
                CommissionPlanViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(CommissionRepository::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            13 -> {
                val scope = p1 as Scope
                AffiliateGroupViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(CommissionRepository::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            14 -> {
                val scope = p1 as Scope
                // Takes seven dependencies, the most of any definition here; four of them come
                // from ids 19, 25, 22 and 23, so all of those must resolve before this view model
                // can be built.
                WalletBalanceViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(RemoveBankApi::class, null, null),
                    scope.get(ContentRepository::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(AppResources::class, null, null),
                    scope.get(EventChannel::class, null, null),
                    scope.get(BalanceRepository::class, null, null)
                )
            }

            15 -> {
                val scope = p1 as Scope
                // Takes the same three types as id 3, except that the content repository replaces
                // the account repository.
                ContactUsViewModel2(
                    scope.get(Application::class, null, null),
                    scope.get(ContentRepository::class, null, null),
                    scope.get(SessionManager::class, null, null)
                )
            }

            16 -> {
                val scope = p1 as Scope
                // Adds the resource provider and the analytics tracker to id 3's dependencies; the
                // tracker in turn needs a session manager, as id 26 shows.
                BaseErrorFragmentViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(AccountRepository::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(AnalyticsTracker::class, null, null)
                )
            }

            17 -> {
                val scope = p1 as Scope
                // Resolves four dependencies and, like id 16, needs the resource provider from id
                // 24.
                ChangePasswordViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(AccountRepository::class, null, null),
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(SessionManager::class, null, null)
                )
            }

            18 -> {
                // Ids 18, 19, 20, 22 and 24 use no-argument constructors and never read either
                // argument, so they succeed even when both are null.
                AccountRepository()
            }

            19 -> {
                ContentRepository()
            }

            20 -> {
                BetRepository()
            }

            21 -> {
                val scope = p1 as Scope
                // Has the same dependencies as id 1, except that the account repository replaces
                // the content repository.
                VersionCheckViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(AccountRepository::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(AnalyticsTracker::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }

            22 -> {
                // Builds the event channel that most view models in this factory resolve.
                EventChannel()
            }

            23 -> {
                val scope = p1 as Scope
                // Takes the Android context rather than the Application from get; androidContext
                // throws if no Android context was registered with Koin.
                BalanceRepository(
                    scope.androidContext()
                )
            }

            24 -> {
                ResourceProvider()
            }

            25 -> {
                val scope = p1 as Scope
                // Like id 23, this is built straight from the Android context.
                AppResources(
                    scope.androidContext()
                )
            }

            26 -> {
                val scope = p1 as Scope
                // Needs a session manager, which no id here constructs, so the scope must supply
                // it; ids 1, 16, 21 and the fallback resolve this tracker.
                AnalyticsTracker(
                    scope.androidContext(),
                    scope.get(SessionManager::class, null, null)
                )
            }

            else -> {
                val scope = p1 as Scope
                // Any id other than 0 to 26, negative ids included, lands here, so a mistyped id
                // builds this view model instead of failing.
                WithdrawalViewModel(
                    scope.get(Application::class, null, null),
                    scope.get(RemoveBankApi::class, null, null),
                    scope.get(SessionManager::class, null, null),
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(AnalyticsTracker::class, null, null),
                    scope.get(EventChannel::class, null, null)
                )
            }
        }
}
