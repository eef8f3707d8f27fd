package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.core.AppResources
import app.dispatch.DismissTask
import app.manager.EventChannel
import app.manager.EventType
import app.manager.SessionManager
import app.settings.DisplayFontScale
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject

/** The base activity under the names its callers give it. */
typealias HostActivity = BaseListFragment

typealias BaseActivity = BaseListFragment

/**
 * Base of every activity: a toolbar over the screen's content, the loading dialog, the content
 * and error-with-retry layouts, and the wiring of a view model's loading states, messages and
 * the app-wide push messages to them.
 */
abstract class BaseListFragment : AppCompatActivity() {

    val sessionManager: SessionManager by inject()

    val eventChannel: EventChannel by inject()

    val activityObserver: ActivityObserver by inject()

    private val disposeBag = CompositeDisposable()

    /** Emitted by the screen once its outputs are wired; the view model starts from it. */
    val screenCreated: PublishSubject<Unit> = LiveDataFactory.createEvent()

    val permissionGrantedEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The positive button of a confirm dialog this screen opened. */
    val dialogConfirmed: PublishSubject<Unit> = LiveDataFactory.createEvent()

    val backPressedEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    val reloadEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    var isInForeground = false
        private set

    var loadingDialog: Fragment? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var contentLayout: View? = null

    var errorLayout: View? = null

    var retryButton: View? = null

    /** A root page closes on back; any other page raises [backPressedEvent]. */
    open val isRootPage: Boolean = true

    /** Whether retrying loads the next page rather than reloading. */
    open val hasMore: Boolean = false

    open fun loadPage() {}

    open fun isToolbarVisible(): Boolean = true

    abstract fun getScreenTitle(): String

    val isUserSignedIn: Boolean get() = !sessionManager.getUserCover()?.accessToken.isNullOrEmpty()

    /** Every screen shows the text size chosen on the font size screen. */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(DisplayFontScale.wrap(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(eventChannel.events.filter { it.type == EventType.INTENT }, ActivityEventConsumer(this, 0))
        // A retry from the error layout shows the content again while the screen reloads.
        observe(reloadEvent) { showLayout(contentLayout) }
    }

    /** Shows [binding] under the toolbar, with the error layout beside it. */
    fun setContentBinding(binding: ViewBinding) {
        setContentView(R.layout.activity_base)
        val toolbar = findViewById<MaterialToolbar>(R.id.baseToolbar)
        toolbar.visibility = if (isToolbarVisible()) View.VISIBLE else View.GONE
        toolbar.title = getScreenTitle()
        toolbar.setNavigationOnClickListener { DismissTask(this, -1).invoke(null) }
        findViewById<android.view.ViewGroup>(R.id.baseContainer).addView(binding.root, 0)
        contentLayout = binding.root
        errorLayout = findViewById(R.id.baseErrorLayout)
        retryButton = findViewById(R.id.baseRetryButton)
    }

    /** Draws the loading states of [viewModel] and shows its messages. */
    fun initViewModel(viewModel: BaseViewModel) {
        val states = ActivityEventConsumer(this, 1)
        observe(viewModel.loadingState) { state ->
            for (screenState in screenStatesOf(state)) states.accept(screenState)
        }
        observe(viewModel.dialogMessage, ActivityEventConsumer(this, 2))
    }

    /** Feeds [source] to [consumer] for as long as this screen lives. */
    fun <T : Any> observe(source: Observable<T>, consumer: Consumer<in T>) {
        disposeBag.add(source.subscribe(consumer))
    }

    fun getDisposeBag(): CompositeDisposable = disposeBag

    fun disposableHolder(): CompositeDisposable = disposeBag

    fun activityLifecycle(): Lifecycle = lifecycle

    fun getActivityContext(): Context = this

    fun activityContext(): Context = this

    fun resourceProvider(): AppResources = AppResources(this)

    /** Shows [layout], one of the content and the error layout, and hides the other. */
    fun showLayout(layout: View?) {
        for (view in listOf(contentLayout, errorLayout)) {
            view?.visibility = if (view === layout) View.VISIBLE else View.GONE
        }
    }

    /** While a call runs the screen takes no touches. */
    fun setInteractionEnabled(enabled: Boolean) {
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Explains why [permissions] are needed; the positive button asks for them again. */
    fun showPermissionDialog(message: String, title: String, permissions: Array<String>) {
        DialogUtils.showCommonDialog(
            supportFragmentManager,
            CommonDialogModel(title, message, title, getString(R.string.cancel), null, true),
            object : DialogCallback {
                override fun reset() = ActivityCompat.requestPermissions(this@BaseListFragment, permissions, 1)

                override fun onDismiss() {}
            }
        )
    }

    /** Opens the screen that follows sign-in: change password when the server asks for it, else Main. */
    fun openNextScreen() {
        val next = if (sessionManager.getUserCover()?.changePasswordFlag == true) ChangePasswordActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    override fun onPause() {
        isInForeground = false
        super.onPause()
    }

    override fun onDestroy() {
        disposeBag.dispose()
        super.onDestroy()
    }

    companion object {
        /** The call form of [openNextScreen] with its default arguments; [mask] says which. */
        @JvmStatic
        fun openNextScreen(activity: BaseListFragment, @Suppress("UNUSED_PARAMETER") mask: Int) = activity.openNextScreen()

        /** Closes [activity]; [mask] is the default-argument mask of the call. */
        @JvmStatic
        fun closePage(activity: BaseListFragment, @Suppress("UNUSED_PARAMETER") mask: Int) = activity.finish()

        /** What the screen draws for a view model's state: a request state maps to screen states. */
        @JvmStatic
        fun screenStatesOf(state: LoadState): List<LoadState> = when (state) {
            LoadState.DISPLAY_LOADING -> listOf(LoadState.SHOW)
            LoadState.LOADING -> listOf(LoadState.PULL_REFRESH)
            LoadState.SUCCESS -> listOf(LoadState.DISMISS, LoadState.REFRESH)
            LoadState.NO_NETWORK -> listOf(LoadState.DISMISS, LoadState.DISMISS_REFRESH)
            LoadState.ERROR, LoadState.RESPONSE_ERROR, LoadState.SESSION_EXPIRED,
            LoadState.FORCE_UPDATE, LoadState.MAINTENANCE -> listOf(LoadState.DISMISS, LoadState.IDLE)
            else -> listOf(state)
        }
    }
}
