package base

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import app.util.LiveDataFactory
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A sheet whose binding comes from createBinding, with the loading views the load-state
 * runnables hide and the reload the retry click asks for.
 */
abstract class BaseBottomSheetDialogFragment : BaseBindingFragment<ViewBinding>() {

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var refreshLayout: SwipeRefreshLayout?
        get() = swipeRefreshLayout
        set(value) {
            swipeRefreshLayout = value
        }

    var loadingDialog: DialogFragment? = null

    var progressView: View? = null

    /** Whether the content has loaded once; a retry before that reloads it. */
    var isLoaded = false
        private set

    val canReload: Boolean get() = !isLoaded

    /** Raised by a retry once the content has loaded: the view model refreshes it. */
    val reloadEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    /** Ends every loading indicator and marks the content loaded. */
    fun hideLoading() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        swipeRefreshLayout?.isRefreshing = false
        progressView?.visibility = View.GONE
        setLoaded(true)
    }

    /** Loads the content again from the start. */
    fun reload() {
        setLoaded(false)
        reloadEvent.onNext(Unit)
    }
}
