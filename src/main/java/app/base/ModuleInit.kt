/*
 * Registers the app's screen classes and a SessionManager with a Koin module in two passes, and
 * ModuleInit's index picks the pass. In pass 0, each screen class gets a root-scope BeanDefinition
 * of kind Factory. That definition goes, together with the module, into CurrencyFormatter.factory,
 * and the result is wrapped in a KoinDefinition. The other pass builds one Singleton definition
 * for SessionManager through KoinDefinitionHelper.single and, for a module flagged to create its
 * instances at start, queues that singleton for eager creation. The file-level suppression lets
 * this code use Koin Module members that the library keeps internal, such as _createdAtStart and
 * prepareForCreationAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.base

import app.bet.BetOneViewModel
import app.bet.BetTwoFragment
import app.bet.BetTwoViewModel
import app.bet.BetViewModel
import app.callback.KoinDefinitionHelper
import app.di.BeanFactoryLambdaD
import app.di.ScreenModelFactory as DefinitionFactory
import app.dispatch.ChangePasswordViewModel
import app.dispatch.PackageViewModel
import app.dispatch.ProfileUpdateViewModel
import app.dispatch.ProfileViewModel
import app.handlers.AffiliateGroupViewModel
import app.handlers.AffiliateViewModel
import app.handlers.BonusCommissionViewModel
import app.handlers.CommissionViewModel
import app.handlers.DateRangeViewModel
import app.handlers.FormViewModel
import app.handlers.LoadingViewModel
import app.handlers.ReferralDetailViewModel
import app.handlers.ReferralListViewModel
import app.handlers.ReferralUserFragment
import app.handlers.ReferralViewModel
import app.home.BlogFragment
import app.home.CheckInListViewModel
import app.home.CheckInViewModel
import app.home.HomeViewModel
import app.home.LotteryViewModel
import app.home.PackageFragment
import app.main.AccountViewModel
import app.main.ArticleListViewModel
import app.main.AppIconViewModel
import app.main.BlogViewModel
import app.main.CartViewModel
import app.main.CheckoutViewModel
import app.main.ContactUsViewModel
import app.main.ContactUsViewModel2
import app.main.SettingsViewModel
import app.main.SettingsViewModel2
import app.main.SettingsViewModel3
import app.main.WalletBalanceViewModel
import app.register.BaseErrorViewModel
import app.register.RegisterViewModel
import app.register.ResetPasswordViewModel
import app.register.SpinnerProviderViewModel
import app.register.SpinnerViewModel
import app.register.VersionCheckViewModel
import app.manager.SessionManager
import app.util.CurrencyFormatter
import app.wallet.BankInfoViewModel
import app.wallet.DepositAmountViewModel
import app.wallet.DepositViewModel
import app.wallet.DepositViewModel2
import app.wallet.HistoryViewModel
import app.wallet.HomeViewModel as WalletHomeViewModel
import app.wallet.WalletHistoryViewModel
import app.wallet.WalletStatementViewModel
import app.wallet.WalletTransferViewModel
import app.wallet.WalletViewModel
import app.wallet.WithdrawalViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * A function object over a Module, so an instance can be passed wherever a (Module) -> Unit is
 * expected. The index is fixed when the instance is built, so one instance always runs the same
 * branch. A module that needs both the screen entries and the SessionManager has to be invoked
 * with two instances, one built with 0 and one with any other value. JvmField exposes index to
 * Java as a plain public field rather than a getter.
 */
class ModuleInit(@JvmField val index: Int) : (Module) -> Unit {
    // index 0 registers the factory definitions, any other index the singleton
    override fun invoke(module: Module) {
        // No branch registers both groups. For example, ModuleInit(0) adds 54 factory entries and
        // no SessionManager, while ModuleInit(1) adds only the SessionManager.
        when (index) {
            0 -> {
                // Each entry follows the same BeanDefinition pattern: the root scope qualifier,
                // the class as the primary type, a null qualifier so the instance is resolved by
                // class alone, a definition lambda object, the kind, and an empty secondary-type
                // list. The empty list means the entry cannot be resolved by a supertype or
                // interface. DefinitionFactory is app.di.ScreenModelFactory under an import alias.
                // BaseDefinitionFactory is not imported, so Kotlin looks it up in this package.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, HomeViewModel::class, null, DefinitionFactory(21), Kind.Factory, emptyList()), module))

                // Kind.Factory makes Koin run the definition lambda on every request, so each
                // caller that asks for CheckInViewModel receives a new instance rather than a
                // shared one.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CheckInViewModel::class, null, DefinitionFactory(3), Kind.Factory, emptyList()), module))

                // The integer is handed to the factory class unchanged. The same value recurs
                // under different factory classes (6 appears here with BaseDefinitionFactory and
                // further down with DefinitionFactory and BeanFactoryLambdaD), so the class and
                // the number have to be read together. When copying an entry, change both.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CheckInListViewModel::class, null, BaseDefinitionFactory(6), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LotteryViewModel::class, null, BaseDefinitionFactory(10), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AccountViewModel::class, null, DefinitionFactory(14), Kind.Factory, emptyList()), module))

                // Fragment classes are registered here as factories like the view models, so every
                // lookup of BlogFragment creates a fresh instance.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BlogFragment::class, null, DefinitionFactory(16), Kind.Factory, emptyList()), module))

                // Uses the same number 16 as the BlogFragment entry above and the
                // RegisterViewModel entry below, but with BeanFactoryLambdaD rather than
                // DefinitionFactory or BaseDefinitionFactory.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PackageFragment::class, null, BeanFactoryLambdaD(16), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RegisterViewModel::class, null, BaseDefinitionFactory(16), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ProfileViewModel::class, null, DefinitionFactory(17), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ArticleListViewModel::class, null, BaseDefinitionFactory(17), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ProfileUpdateViewModel::class, null, BaseDefinitionFactory(24), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ChangePasswordViewModel::class, null, BaseDefinitionFactory(26), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WalletViewModel::class, null, DefinitionFactory(27), Kind.Factory, emptyList()), module))

                // WalletHomeViewModel is the app.wallet HomeViewModel imported under an alias. It
                // is a different class from the app.home HomeViewModel registered first, so the
                // two definitions have distinct keys in the root scope even though both have a
                // null qualifier.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WalletHomeViewModel::class, null, BaseDefinitionFactory(0), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppIconViewModel::class, null, DefinitionFactory(1), Kind.Factory, emptyList()), module))

                // The value 1 appears across three consecutive entries (AppIconViewModel,
                // PackageViewModel, DepositViewModel), each time under a different factory class.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PackageViewModel::class, null, BeanFactoryLambdaD(1), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DepositViewModel::class, null, BaseDefinitionFactory(1), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DepositViewModel2::class, null, DefinitionFactory(2), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DepositAmountViewModel::class, null, BeanFactoryLambdaD(2), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ResetPasswordViewModel::class, null, BaseDefinitionFactory(2), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WithdrawalViewModel::class, null, BeanFactoryLambdaD(3), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WalletTransferViewModel::class, null, BaseDefinitionFactory(3), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BankInfoViewModel::class, null, DefinitionFactory(4), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BlogViewModel::class, null, BaseDefinitionFactory(4), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, HistoryViewModel::class, null, DefinitionFactory(5), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BetViewModel::class, null, BeanFactoryLambdaD(5), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BetOneViewModel::class, null, BaseDefinitionFactory(5), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BetTwoViewModel::class, null, DefinitionFactory(6), Kind.Factory, emptyList()), module))

                // BetTwoFragment is registered right after BetTwoViewModel, and both are kind
                // Factory, so neither is cached. Any sharing between them would have to come from
                // what their definition lambdas resolve.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BetTwoFragment::class, null, BeanFactoryLambdaD(6), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CartViewModel::class, null, DefinitionFactory(7), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WalletHistoryViewModel::class, null, BaseDefinitionFactory(7), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CheckoutViewModel::class, null, DefinitionFactory(8), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WalletStatementViewModel::class, null, BeanFactoryLambdaD(7), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReferralViewModel::class, null, BaseDefinitionFactory(8), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ContactUsViewModel::class, null, DefinitionFactory(9), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ContactUsViewModel2::class, null, BeanFactoryLambdaD(8), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReferralListViewModel::class, null, BaseDefinitionFactory(9), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReferralDetailViewModel::class, null, DefinitionFactory(10), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SettingsViewModel::class, null, BeanFactoryLambdaD(9), Kind.Factory, emptyList()), module))

                // BaseErrorViewModel lives in app.register but is registered in the root scope
                // like every other entry, so the package a class sits in has no effect on where
                // Koin looks it up.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BaseErrorViewModel::class, null, BeanFactoryLambdaD(10), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReferralUserFragment::class, null, BaseDefinitionFactory(11), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffiliateViewModel::class, null, DefinitionFactory(11), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SettingsViewModel2::class, null, BeanFactoryLambdaD(11), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SpinnerViewModel::class, null, BaseDefinitionFactory(12), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AffiliateGroupViewModel::class, null, DefinitionFactory(12), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, CommissionViewModel::class, null, BeanFactoryLambdaD(12), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, BonusCommissionViewModel::class, null, BaseDefinitionFactory(13), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DateRangeViewModel::class, null, DefinitionFactory(13), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FormViewModel::class, null, BeanFactoryLambdaD(13), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, LoadingViewModel::class, null, BeanFactoryLambdaD(14), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SpinnerProviderViewModel::class, null, BaseDefinitionFactory(14), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SettingsViewModel3::class, null, DefinitionFactory(15), Kind.Factory, emptyList()), module))

                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VersionCheckViewModel::class, null, BeanFactoryLambdaD(15), Kind.Factory, emptyList()), module))

                // This is the last of the factory entries. Adding a screen means adding one more
                // block of the same shape inside this branch; putting it in the else branch would
                // tie it to the SessionManager pass instead.
                KoinDefinition(module, CurrencyFormatter.factory(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, WalletBalanceViewModel::class, null, BaseDefinitionFactory(15), Kind.Factory, emptyList()), module))
            }
            else -> {
                // SessionManager is the only Singleton in this file. Koin runs its definition
                // lambda once and hands the same instance to every later request in the root
                // scope. The factory returned here is kept in a local because the next two steps
                // need it.
                val factory = KoinDefinitionHelper.single(BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SessionManager::class, null, BeanFactoryLambdaD(19), Kind.Singleton, emptyList()), module)
                // This is true only when the module was created with its created-at-start flag
                // set. In that case the singleton is queued so Koin builds it while starting up
                // rather than on first request. Without this step, a module meant to be eager
                // would still create SessionManager lazily. The factory entries have no such step,
                // since a factory kind builds on every request anyway.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // Pairs the module with the singleton factory in the same KoinDefinition form the
                // factory entries use. The eager-creation check above has to run first, while the
                // factory is at hand.
                KoinDefinition(module, factory)
            }
        }
    }
}
