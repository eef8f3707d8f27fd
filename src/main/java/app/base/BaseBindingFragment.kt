package app.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.core.AppResources
import app.manager.EventChannel
import app.util.LiveDataFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject

/** The base fragment under the name some screens give it. */
typealias BaseFragment<VB> = BaseBindingFragment<VB>

/**
 * Base of every fragment and dialog: it inflates the screen's binding, keeps the subscriptions
 * that live as long as the fragment, emits its lifecycle as events, and hands a view model's
 * loading states and messages to the hosting activity. Shown through [show] it is a dialog;
 * added to a container or a pager it is a page. The same operations are reached under several
 * names; each name below is one of those.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    val viewBinding: VB get() = binding

    val eventManager: EventChannel by inject()

    val appResources: Lazy<AppResources> = lazy { AppResources(requireContext()) }

    private val disposeBag = CompositeDisposable()

    private var shownAsDialog = false

    val viewCreatedEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val createEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val startEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val resumeEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val pauseEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The page became the one the user sees. */
    val menuVisibleEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val refreshEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val retryEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val loadMoreEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val pendingDismiss: PublishSubject<Unit> = LiveDataFactory.createEvent()
    val visibleEvent: PublishSubject<Unit> get() = menuVisibleEvent
    val menuVisibleSubject: PublishSubject<Unit> get() = menuVisibleEvent
    val refreshSubject: PublishSubject<Unit> get() = refreshEvent
    val retrySubject: PublishSubject<Unit> get() = retryEvent
    val resumeSubject: PublishSubject<Unit> get() = resumeEvent
    val loadMoreSubject: PublishSubject<Unit> get() = loadMoreEvent

    /** The screen's binding; a screen overrides this or [createBinding]. */
    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container) as VB

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} gives no binding")

    override fun show(manager: FragmentManager, tag: String?) {
        shownAsDialog = true
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        shownAsDialog = true
        return super.show(transaction, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        shownAsDialog = true
        super.showNow(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shownAsDialog = shownAsDialog || savedInstanceState?.getBoolean(SHOWN_AS_DIALOG) == true
        // A pager adds its pages without a container, which a DialogFragment would take for a dialog.
        showsDialog = shownAsDialog
        createEvent.onNext(Unit)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SHOWN_AS_DIALOG, shownAsDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startEvent.onNext(Unit)
    }

    override fun onResume() {
        super.onResume()
        resumeEvent.onNext(Unit)
        if (isMenuVisible) menuVisibleEvent.onNext(Unit)
    }

    override fun onPause() {
        pauseEvent.onNext(Unit)
        super.onPause()
    }

    fun disposeBag(): CompositeDisposable = disposeBag

    fun contextHolder(): AppResources = appResources.value

    fun safeContext(): Context = requireContext()

    fun hostReference(): Any = requireActivity()

    /** What the screen hands its view model as input: the fragment itself. */
    fun fragmentInput(): Any = this

    fun getRxLifecycle(): Lifecycle = lifecycle
    fun lifecycleState(): Lifecycle = lifecycle
    fun getViewState(): Lifecycle = lifecycle
    fun screenState(): Lifecycle = lifecycle
    fun getUiContext(): Lifecycle = lifecycle
    fun viewLifecycle(): Lifecycle = lifecycle

    /** Feeds [source] to [consumer] for as long as this fragment lives. */
    fun <T : Any> observeOutput(source: Observable<T>, consumer: Consumer<in T>) {
        disposeBag.add(source.subscribe(consumer))
    }

    fun <T : Any> observe(source: Observable<T>, consumer: Consumer<in T>) = observeOutput(source, consumer)
    fun <T : Any> subscribe(source: Observable<T>, consumer: Consumer<in T>) = observeOutput(source, consumer)
    fun <T : Any> output(source: Observable<T>, consumer: Consumer<in T>) = observeOutput(source, consumer)

    /** Hands the loading states and messages of [viewModel] to the hosting activity. */
    fun setupViewModel(viewModel: BaseViewModel) {
        val host = activity as? HostActivity ?: return
        val states = ActivityEventConsumer(host, 1)
        observeOutput(viewModel.loadingState) { state ->
            for (screenState in BaseListFragment.screenStatesOf(state)) states.accept(screenState)
        }
        observeOutput(viewModel.dialogMessage, ActivityEventConsumer(host, 2))
    }

    fun bindViewModel(viewModel: BaseViewModel) = setupViewModel(viewModel)
    fun attachViewModel(viewModel: BaseViewModel) = setupViewModel(viewModel)
    fun observeFramework(viewModel: BaseViewModel) = setupViewModel(viewModel)
    fun initViewModel(viewModel: BaseViewModel) = setupViewModel(viewModel)

    fun showError(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String?) = showError(message)

    /** Tells the user that what they asked for is not offered here. */
    fun notImplement(message: String?) = showError(message)

    fun copyText(label: String, text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    fun dimens(): AppResources = contextHolder()

    override fun onDestroy() {
        disposeBag.dispose()
        super.onDestroy()
    }

    private companion object {
        const val SHOWN_AS_DIALOG = "base:shownAsDialog"
    }
}
