/*
 * Renders one provider's result page inside the home result tabs. It sets up two five-column prize
 * grids, hands the view model's loading states and messages to the host activity, then listens to
 * lotteryData with MultiActionListener kind 12. Only after that listener is attached is the
 * LotteryData argument pushed into the view model through ActionEventConsumer kind 25. With no
 * argument, nothing is handed to the view model.
 */
package app.backend

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment
import app.dispatch.ActionEventConsumer
import app.home.LotteryViewModel
import app.lottery.adapter.PrizeAdapter
import app.ui.binding.ListDetailBinding
import app.ui.callbacks.MultiActionListener
import app.util.LiveDataFactory
import com.evneren.amg4d.server.response.LotteryData
import io.reactivex.rxjava3.core.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One provider's lottery result ("OBJECT": LotteryData), a page of the home result tabs: logo,
 * name and date, the top three numbers and the participation and consolation prizes.
 */
class LotteryItemFragment : BaseBindingFragment<ListDetailBinding>() {

    val viewModel: LotteryViewModel by viewModel()

    /**
     * The participation prizes fill the primary grid.
     */
    val participationPrizeAdapter = LiveDataFactory.create(PrizeAdapter())

    /**
     * The consolation prizes fill the secondary grid.
     */
    val consolidationPrizeAdapter = LiveDataFactory.create(PrizeAdapter())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListDetailBinding =
        ListDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryList.layoutManager = GridLayoutManager(requireContext(), PRIZE_COLUMNS)
        binding.primaryList.adapter = participationPrizeAdapter.value
        binding.secondaryList.layoutManager = GridLayoutManager(requireContext(), PRIZE_COLUMNS)
        binding.secondaryList.adapter = consolidationPrizeAdapter.value
        // Only takes effect when the host is a HostActivity; otherwise it returns without
        // subscribing.
        setupViewModel(viewModel)
        observeOutput(viewModel.lotteryData, MultiActionListener(12, binding, this))
        // API 33 added the typed getParcelable; on older releases the untyped, deprecated call is
        // used.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("OBJECT", LotteryData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("OBJECT")
        }
        // Wrapping the single argument in Observable.just lets it go through the same consumer
        // path as other outputs.
        data?.let { observeOutput(Observable.just(it), ActionEventConsumer(viewModel, 25)) }
    }

    companion object {
        /**
         * Both grids lay out five prizes per row, so 12 prizes take three rows (5, 5, 2).
         */
        private const val PRIZE_COLUMNS = 5
    }
}
