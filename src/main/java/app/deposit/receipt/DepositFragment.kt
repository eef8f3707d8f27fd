/*
 * Reads a deposit cover and an amount from the arguments, then wires them, the first input's text
 * changes and throttled submit clicks into a DepositAmountViewModel. The view model's outputs are
 * then bound back to the InputPairBinding. onCreate pushes the arguments into BehaviorSubjects
 * before any view exists. Those subjects keep their last value, so the observers attached later in
 * onViewCreated still receive them.
 */
package app.deposit.receipt

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.dispatch3.ActionDispatcher
import app.ui.callback.ActionCallback as ClickHandler
import app.ui.binding.InputPairBinding
import app.ui.callback.ActionCallback
import app.callback.CallbackDispatcher
import app.ui.callbacks.MultiActionListener
import app.util.LiveDataFactory
import app.util.throttleClicks
import app.wallet.DepositAmountViewModel
import app.wallet.DepositEventObserver
import com.evneren.amg4d.server.response.DepositMasterDataCover
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositFragment : BaseBindingFragment<InputPairBinding>() {

    val viewModel: DepositAmountViewModel by viewModel()

    /**
     * Gets a value only when onCreate finds a cover in the arguments; with no cover it never
     * emits.
     */
    val depositCover: BehaviorSubject<DepositMasterDataCover> = LiveDataFactory.create()
    val depositAmount: BehaviorSubject<Int> = LiveDataFactory.create()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InputPairBinding {
        return InputPairBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The reflective check asks whether DepositMasterDataCover implements Parcelable; if
            // it does not, no read is attempted and cover stays null.
            val cover = if (Parcelable::class.java.isAssignableFrom(DepositMasterDataCover::class.java)) {
                // The typed getParcelable is only available from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("OBJECT", DepositMasterDataCover::class.java)
                } else {
                    // The untyped read is cast with as?, so a stored value of another type yields
                    // null instead of throwing.
                    bundle.getParcelable<Parcelable>("OBJECT") as? DepositMasterDataCover
                }
            } else {
                null
            }
            cover?.let {
                depositCover.onNext(it)
            }
            // A missing "INT" key sends 0, so the amount subject emits once whenever arguments
            // exist, even when no cover was found.
            depositAmount.onNext(bundle.getInt("INT", 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up and given the view lifecycle before any observe call below
        // registers with it.
        setupViewModel(viewModel)
        viewModel.apply {
            val content = binding
            lifecycleSubject.onNext(viewLifecycle())
            observe(depositCover, DepositEventObserver(this, 0))
            observe(depositAmount, ClickHandler(this, 28))
            observe(content.firstInput.textChanges(), DepositEventObserver(this, 2))
            // Submit clicks are throttled with a 500 ms window, while text changes of the first
            // input reach the view model unthrottled.
            observe(content.submitButton.throttleClicks(500L), DepositEventObserver(this, 1))
        }
        observeViewModel()
    }

    /**
     * Observes the view model's outputs; called last in onViewCreated so all inputs are wired
     * before any output can arrive.
     */
    private fun observeViewModel() {
        val content = binding
        observe(viewModel.channelState, MultiActionListener(21, content, this))
        observe(viewModel.amountError, DepositAmountConsumer(content, this))
        observe(viewModel.depositResult, CallbackDispatcher(17, this, content))

        observe(viewModel.depositFailure, ClickHandler(this, 24))
    }

}
