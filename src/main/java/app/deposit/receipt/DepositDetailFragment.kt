/*
 * onCreate reads the gateway's master data and index from the arguments into two subjects.
 * onViewCreated resolves the gateway from them, gives it to the view model, and feeds list picks,
 * typed text and submit clicks into that view model. Its outputs return to the page: amount
 * options fill the list, the picked amount fills the field, and the selection, the amount error
 * and the payment URL go to the shared dispatchers.
 */
package app.deposit.receipt

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.StringListAdapter
import app.base.BaseBindingFragment
import app.dispatch3.ActionDispatcher
import app.ui.callback.ActionCallback
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import app.wallet.DepositViewModel2
import com.evneren.amg4d.server.response.DepositMasterDataCover
import databinding.FragmentDepositDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A telco-gateway deposit page: the gateway of "OBJECT" (the deposit master data) at index "INT"
 * of its telco gateways. The user picks one of the amounts it takes (or types one) and submits;
 * the gateway's payment page then opens (ActionCallback 25).
 */
class DepositDetailFragment : BaseBindingFragment<FragmentDepositDetailBinding>() {

    private val viewModel: DepositViewModel2 by viewModel()

    val coverSubject = LiveDataFactory.create<DepositMasterDataCover>()

    /** The gateway's index in the telco gateway list. */
    val intSubject = LiveDataFactory.create<Int>()

    val adapterSubject = LiveDataFactory.create(StringListAdapter())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDepositDetailBinding =
        FragmentDepositDetailBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments nothing is pushed, so onViewCreated finds no gateway and neither sets
        // the title nor calls setGateway.
        val arguments = arguments ?: return
        // The class-typed getParcelable exists only from API 33; older releases use the deprecated
        // untyped read.
        val cover = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("OBJECT", DepositMasterDataCover::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("OBJECT")
        }
        cover?.let { coverSubject.onNext(it) }
        // A missing "INT" falls back to index 0, the first telco gateway.
        intSubject.onNext(arguments.getInt("INT", 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter subject is created with an instance, so its value is present; the fragment
        // keeps that same adapter when its view is recreated.
        val adapter = adapterSubject.value!!
        binding.amountList.adapter = adapter
        setupViewModel(viewModel)
        // A missing list or an index past its end gives null through getOrNull, and the view model
        // then gets no gateway.
        val gateway = intSubject.value?.let { coverSubject.value?.telcoGatewayList?.getOrNull(it) }
        gateway?.let {
            binding.titleTextView.text = it.name.orEmpty()
            viewModel.setGateway(it)
        }
        with(viewModel) {
            // Both a tapped list entry and typed text set the amount.
            subscribe(adapter.selection) { pickAmount(it) }
            subscribe(binding.spinnerEditText.textChanges()) { setAmount(it.toString()) }
            subscribe(LiveDataFactory.clicks(binding.submitButton, 500L)) { submit() }
        }
        observeOutput(viewModel.amountOptions) { adapter.setData(it) }
        observeOutput(viewModel.selectedPosition, ActionDispatcher(this, 7))
        observeOutput(viewModel.pickedAmount) { binding.spinnerEditText.setEditTextText(it) }
        // ResultDispatcher kind 18 draws the amount error on this page's binding.
        observeOutput(viewModel.amountError, ResultDispatcher(18, binding, this))
        observeOutput(viewModel.paymentPageUrl, ActionCallback(this, 25))
    }
}
