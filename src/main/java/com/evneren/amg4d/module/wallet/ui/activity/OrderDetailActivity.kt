/*
 * Shows an order from the "OBJECT" extra at once, through jsonFields, and redraws it the same way
 * from each viewModel.order emission. show also keeps orderId up to date, and both the reload and
 * the cancel read it. Cancelling opens a confirm dialog; dialogConfirmed calls cancelOrder, and
 * cancelledEvent closes the screen. The bet lines go to the list through ResultDispatcher 11.
 */
package com.evneren.amg4d.module.wallet.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseListFragment
import app.bet.OrderDetailViewModel
import app.bet.adapter.OrderLineAdapter
import app.ext.jsonFields
import app.ext.valueText
import app.listeners.CallbackDispatcher
import app.ui.binding.ActivityOrderDetailBinding
import app.ui.callbacks.ResultDispatcher
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.common.model.CommonDialogModel
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An order ("OBJECT": the order, as BetTwoData or a history row): number, status, draw date,
 * total and bet text, the bet lines, and cancelling while its draw is open. The order is shown
 * from the fields the server sent for it, then reloaded by its id.
 */
class OrderDetailActivity : BaseListFragment() {

    val viewModel: OrderDetailViewModel by viewModel()

    lateinit var binding: ActivityOrderDetailBinding

    val adapterHolder = LiveDataFactory.create(OrderLineAdapter())

    private var orderId: String? = null

    override fun getScreenTitle(): String = getString(R.string.order_detail_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentBinding(binding)
        initViewModel(viewModel)
        binding.lineList.layoutManager = LinearLayoutManager(this)
        binding.lineList.adapter = adapterHolder.value

        // From API 33 the typed getParcelableExtra is used; older devices use the deprecated one.
        val order = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("OBJECT", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("OBJECT")
        }
        // This must run before loadOrder below, because it sets orderId from the extra's "id"
        // field.
        show(order.jsonFields())
        observe(viewModel.order) { show(it.jsonFields()) }
        observe(viewModel.cancelledEvent) { finish() }
        // Reads orderId when the dialog is confirmed, so it uses the id of the order shown last.
        observe(dialogConfirmed) { viewModel.cancelOrder(orderId) }
        binding.cancelButton.setOnClickListener {
            DialogUtils.showCommonDialog(
                supportFragmentManager,
                CommonDialogModel(getString(R.string.order_cancel_title), getString(R.string.order_cancel_message), getString(R.string.confirm), getString(R.string.cancel), null, true),
                CallbackDispatcher(this, 16)
            )
        }
        viewModel.loadOrder(orderId)
    }

    private fun show(order: JsonObject?) {
        // Missing fields and JSON nulls both give null, so the fallbacks below apply.
        fun text(name: String) = order?.get(name)?.takeIf { !it.isJsonNull }?.valueText()
        // A reload without "id" keeps the id already known.
        orderId = text("id") ?: orderId
        // The title falls back from order_no to the id and then to "-".
        binding.titleText.text = getString(R.string.order_number_format, text("order_no") ?: orderId ?: "-")
        binding.statusText.text = text("status").orEmpty()
        // Missing fields are left out; with none of them the summary is empty.
        binding.summaryText.text = listOfNotNull(
            text("draw_date")?.let { getString(R.string.order_draw_date_format, it) },
            text("total_amount")?.let { getString(R.string.order_total_format, it) },
            text("created_at")?.let { getString(R.string.order_created_format, it) },
            text("bet_text")?.let { getString(R.string.order_bet_text_format, it) },
        ).joinToString("\n")
        // can_cancel decides when present; only without it does status "pending" enable the
        // button. For example, can_cancel "false" with status "pending" leaves it disabled.
        binding.cancelButton.isEnabled = text("can_cancel") == "true" || (text("can_cancel") == null && text("status") == "pending")
        // A "lines" value that is not an array gives no lines, and any entry that is not an object
        // is dropped; an empty list still goes to the dispatcher and replaces the lines shown.
        val lines = order?.get("lines")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }
        ResultDispatcher(11, binding, this).accept(ArrayList(lines.orEmpty()))
    }
}
