package app.settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import app.core.AppResources
import app.manager.EventType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.roundToInt

/*
 * Base fragment operations the settings and package screens call by these names.
 */

/** The activity the fragment is shown in. */
fun BaseBindingFragment<*>.provideHost(): FragmentActivity = requireActivity()

/** The lifecycle of the fragment's view. */
fun BaseBindingFragment<*>.lifecycleHolder(): Lifecycle = viewLifecycleOwner.lifecycle

/** [dp] in pixels of this screen. */
fun AppResources.toPx(dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

/** Fired by the screen once its outputs are wired. */
val BaseBindingFragment<*>.createdEvent: PublishSubject<Unit> get() = viewCreatedEvent

/** The app-wide updates after which the checkout page loads its packages again (a login, a profile change). */
val CheckoutFragment.refreshEvent: Observable<Unit>
    get() = eventManager.events
        .filter { it.type == EventType.UPDATE_HOME || it.type == EventType.UPDATE_PROFILE }
        .map { }
