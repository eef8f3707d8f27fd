/*
 * Serves as one Koin definition function for many types: Koin calls invoke with the current scope
 * and parameters, and definitionIndex picks which object to build. Each branch first resolves its
 * dependencies from the scope with get, then passes them to a constructor; the parameters argument
 * is never read. Branches 0 to 17, 24 and the fallback build view models. Indexes 18 to 23 and 25
 * build repositories, context holders and session objects. Several branches need types that other
 * branches build, so resolution succeeds only if those types are registered too.
 */
package app.base

import android.app.Application
import android.content.Context
import app.auth.AuthSessionViewModel
import app.auth.AuthViewModel
import app.content.ContentDetailViewModel
import app.content.ContentViewModel
import app.core.AppContextHolder
import app.core.AppEvents
import app.core.ConfigManager
import app.core.ContextHolder
import app.core.SessionManager
import app.core.SessionTracker
import app.core.UserHolder
import app.dashboard.DashboardViewModel
import app.data.AppRepository
import app.data.CommonRepository
import app.data.ContentRepository
import app.data.DataRepository
import app.data.MainRepository
import app.data.RecordRepository
import app.info.AboutViewModel
import app.info.InfoRecordViewModel
import app.info.InfoViewModel
import app.info.SessionInfoViewModel
import app.main.ConfigViewModel
import app.main.MainViewModel
import app.main.RecordViewModel
import app.main.UserViewModel
import app.session.SessionStatusViewModel
import app.session.SessionTrackerViewModel
import app.session.SessionViewModel
import app.storage.LocalStorage
import app.transactions.TransactionDetailViewModel
import app.transactions.TransactionListViewModel
import app.transactions.TransactionRecordViewModel
import app.transactions.TransactionViewModel
import app.util.RxUtils
import com.evneren.amg4d.base.BaseApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The index is fixed at construction, so each instance always builds the same type. Any index
 * outside 0 to 25, including a negative one, falls to the else branch.
 */
class ModuleDefinition(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Every call constructs a new object, and whether Koin reuses it depends on how the definition
     * was declared. A get that finds no definition throws before the constructor runs, so a partly
     * resolved branch creates nothing.
     */
    override fun invoke(scope: Scope, args: ParametersHolder): Any {
        return when (definitionIndex) {
            0 -> {
                // Dependencies are resolved in the order written, so the first missing type in
                // that order is the one the failure reports.
                val application = scope.get<Application>()
                val commonRepository = scope.get<CommonRepository>()
                val appEvents = scope.get<AppEvents>()
                MainViewModel(application, commonRepository, appEvents)
            }
            1 -> {
                val application = scope.get<Application>()
                val commonRepository = scope.get<CommonRepository>()
                val userHolder = scope.get<UserHolder>()
                val configManager = scope.get<ConfigManager>()
                val appEvents = scope.get<AppEvents>()
                UserViewModel(application, commonRepository, userHolder, configManager, appEvents)
            }
            2 -> {
                val application = scope.get<Application>()
                scope.get<SessionManager>()
                scope.get<MainRepository>()
                val viewModel = InfoViewModel(application)
                RxUtils.newValueSubject<Any>()
                RxUtils.newValueSubject<Any>()
                RxUtils.newEventSubject<Any>()
                viewModel
            }
            3 -> {
                val application = scope.get<Application>()
                val commonRepository = scope.get<CommonRepository>()
                val configManager = scope.get<ConfigManager>()
                val appEvents = scope.get<AppEvents>()
                ConfigViewModel(application, commonRepository, configManager, appEvents)
            }
            4 -> {
                val application = scope.get<Application>()
                val sessionManager = scope.get<SessionManager>()
                SessionViewModel(application, sessionManager)
            }
            5 -> {
                val application = scope.get<Application>()
                val contentRepository = scope.get<ContentRepository>()
                val commonRepository = scope.get<CommonRepository>()
                val sessionManager = scope.get<SessionManager>()
                val configManager = scope.get<ConfigManager>()
                val appEvents = scope.get<AppEvents>()
                DashboardViewModel(application, contentRepository, commonRepository, sessionManager, configManager, appEvents)
            }
            6 -> {
                val application = scope.get<Application>()
                val appEvents = scope.get<AppEvents>()
                ContentViewModel(application, appEvents)
            }
            7 -> {
                val application = scope.get<Application>()
                val recordRepository = scope.get<RecordRepository>()
                val commonRepository = scope.get<CommonRepository>()
                val sessionManager = scope.get<SessionManager>()
                val appEvents = scope.get<AppEvents>()
                RecordViewModel(application, recordRepository, commonRepository, sessionManager, appEvents)
            }
            8 -> {
                val application = scope.get<Application>()
                val dataRepository = scope.get<DataRepository>()
                val appEvents = scope.get<AppEvents>()
                TransactionViewModel(application, dataRepository, appEvents)
            }
            // Index 9 resolves the same dependencies as index 8; only the constructed class
            // differs.
            9 -> {
                val application = scope.get<Application>()
                val dataRepository = scope.get<DataRepository>()
                val appEvents = scope.get<AppEvents>()
                TransactionListViewModel(application, dataRepository, appEvents)
            }
            10 -> {
                val application = scope.get<Application>()
                val appEvents = scope.get<AppEvents>()
                ContentDetailViewModel(application, appEvents)
            }
            // Unlike most view model branches here, this one resolves no AppEvents.
            11 -> {
                val application = scope.get<Application>()
                val recordRepository = scope.get<RecordRepository>()
                val dataRepository = scope.get<DataRepository>()
                val sessionManager = scope.get<SessionManager>()
                TransactionRecordViewModel(application, recordRepository, dataRepository, sessionManager)
            }
            12 -> {
                val application = scope.get<Application>()
                AboutViewModel(application)
            }
            13 -> {
                val application = scope.get<Application>()
                val dataRepository = scope.get<DataRepository>()
                val sessionManager = scope.get<SessionManager>()
                val appEvents = scope.get<AppEvents>()
                TransactionDetailViewModel(application, dataRepository, sessionManager, appEvents)
            }
            14 -> {
                val application = scope.get<Application>()
                val sessionManager = scope.get<SessionManager>()
                SessionInfoViewModel(application, sessionManager)
            }
            15 -> {
                val application = scope.get<Application>()
                val sessionManager = scope.get<SessionManager>()
                SessionStatusViewModel(application, sessionManager)
            }
            // Resolves the same five dependencies in the same order as index 7, but builds
            // InfoRecordViewModel.
            16 -> {
                val application = scope.get<Application>()
                val recordRepository = scope.get<RecordRepository>()
                val commonRepository = scope.get<CommonRepository>()
                val sessionManager = scope.get<SessionManager>()
                val appEvents = scope.get<AppEvents>()
                InfoRecordViewModel(application, recordRepository, commonRepository, sessionManager, appEvents)
            }
            17 -> {
                val application = scope.get<Application>()
                val sessionManager = scope.get<SessionManager>()
                val sessionTracker = scope.get<SessionTracker>()
                SessionTrackerViewModel(application, sessionManager, sessionTracker)
            }
            // Indexes 18 to 20 call no-argument constructors and resolve nothing from the scope.
            18 -> AppRepository()
            19 -> DataRepository()
            20 -> BaseApplication()
            21 -> {
                // Resolves Context as an ordinary definition, so some definition for Context must
                // exist in the scope.
                val context = scope.get<Context>()
                ContextHolder(context)
            }
            22 -> {
                // androidContext() returns the Context given to Koin at startup and throws if none
                // was given.
                val context = scope.androidContext()
                AppContextHolder(context)
            }
            23 -> {
                // SessionManager needs only LocalStorage. Branches 2, 4, 5, 7, 11, 13 to 17, 25
                // and the fallback all resolve a SessionManager, which this branch can supply when
                // it is registered for that type.
                val localStorage = scope.get<LocalStorage>()
                SessionManager(localStorage)
            }
            24 -> {
                val application = scope.get<Application>()
                // AppRepository, here and in the fallback, can come from index 18. MainRepository,
                // CommonRepository, UserHolder and AppEvents are not built by this class.
                val appRepository = scope.get<AppRepository>()
                val mainRepository = scope.get<MainRepository>()
                val commonRepository = scope.get<CommonRepository>()
                val userHolder = scope.get<UserHolder>()
                val appEvents = scope.get<AppEvents>()
                AuthViewModel(application, appRepository, mainRepository, commonRepository, userHolder, appEvents)
            }
            25 -> {
                // Index 17 needs a SessionTracker, which is built here from a SessionManager that
                // index 23 can build from LocalStorage. With those definitions registered, index
                // 17 therefore also depends on LocalStorage being resolvable.
                val sessionManager = scope.get<SessionManager>()
                SessionTracker(sessionManager)
            }
            else -> {
                // Needs AppRepository and SessionManager like index 24, but no MainRepository,
                // CommonRepository or UserHolder.
                val application = scope.get<Application>()
                val appRepository = scope.get<AppRepository>()
                val sessionManager = scope.get<SessionManager>()
                val appEvents = scope.get<AppEvents>()
                AuthSessionViewModel(application, appRepository, sessionManager, appEvents)
            }
        }
    }
}
