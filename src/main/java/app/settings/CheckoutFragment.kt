/*
 * Hosts a checkout list screen that links its views to CheckoutViewModel. A single CheckoutAdapter
 * lives in a BehaviorSubject for the fragment's lifetime and is attached to the list on each view
 * creation. onViewCreated binds view events and subjects into the view model first, then observes
 * the view model's streams with handlers such as ActionConsumer, DispatchCallback and
 * ClickHandler. createdEvent is emitted last, after every input and output is wired. resultEvent
 * is also exposed as dialogConfirmed, and it feeds CheckoutStateAction with code 1.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adapter.CheckoutAdapter
import app.backend.DispatchCallback
import app.base.BaseFragment
import app.checkout.CheckoutClickAction
import app.checkout.CheckoutStateAction
import app.checkout.CheckoutViewModel
import app.ui.callbacks.MultiActionListener
import app.ui.binding.TabListButtonBinding
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutFragment : BaseFragment<TabListButtonBinding>() {


    private val viewModel: CheckoutViewModel by viewModel()


    /**
     * ActionConsumer type 1 reads this value to update a row, and onViewCreated dereferences it
     * with !!, so it must stay non-null.
     */
    val adapterState: BehaviorSubject<CheckoutAdapter> = LiveDataFactory.create(CheckoutAdapter())
    val resultEvent: PublishSubject<Unit> = LiveDataFactory.createEvent()

    /** The confirm dialog's positive button (CallbackDispatcher 10) fires the result event. */
    val dialogConfirmed: PublishSubject<Unit> get() = resultEvent
    /**
     * Throws a NullPointerException naming the resource if any of the four child views is missing,
     * and fails the cast if the root is not a LinearLayout.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TabListButtonBinding {
        return inflater.inflate(R.layout.tab_list_button, container, false).let {
            // Required child lookup; a missing view fails with its resource name.
            fun <T : View> find(id: Int): T = it.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))
            TabListButtonBinding(
                it as LinearLayout,
                find(R.id.headerTab), find(R.id.recyclerView),
                find(R.id.actionButton), find(R.id.viewPager)
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same adapter instance stays in adapterState, so a view recreated later reattaches
        // the existing adapter and its data rather than a fresh one.
        binding.recyclerView.adapter = adapterState.value
        viewModel.bindViewModel()
        setupViewModel(viewModel)

        binding.let { binding ->

            // View model inputs
            viewModel.lifecycleSubject.onNext(lifecycleHolder())
            // Each bind pairs an event stream with the view model action that handles it, and the
            // numeric argument selects that action's behaviour.
            viewModel.bind(createdEvent, CheckoutClickAction(viewModel, 0))
            viewModel.bind(refreshEvent, CheckoutStateAction(viewModel, 0))
            viewModel.bind(adapterState.value!!.itemClickEvent, DispatchCallback(viewModel, 22))
            viewModel.bind(LiveDataFactory.clicks(binding.proceedButton, 500L), CheckoutClickAction(viewModel, 1))
            viewModel.bind(resultEvent, CheckoutStateAction(viewModel, 1))

            // View model outputs
            observe(viewModel.bendStatus, DispatchCallback(this, 15))
            // bendMessage values must be Int row indexes, because ActionConsumer type 1 casts them
            // before updating the adapter.
            observe(viewModel.bendMessage, ActionConsumer(fragment = this, type = 1))
            observe(viewModel.payloadMessage, MultiActionListener(14, this, binding))

            // Any payload value opens the confirmation dialog through ActionConsumer type 0, and
            // the emitted value itself is not used.
            observe(viewModel.payload, ActionConsumer(fragment = this, type = 0))
            observe(viewModel.remotePayload, ClickHandler(this, 1))
        }
        // Emitted only after every bind and observe call above, so the view model's response to
        // creation reaches observers that are already subscribed.
        createdEvent.onNext(Unit)
    }


}
