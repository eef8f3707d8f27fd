/*
 * Lists bet rounds in swipeable rows whose edit and remove actions, plus a tappable A total,
 * report to a RoundActionListener. onCreateViewHolder looks up every required child and builds a
 * ViewBinding and a RoundViewHolder. onBindViewHolder ties each row's swipe state to the round
 * number through one shared ViewBinderHelper, then hands the RoundData to the extension onBind,
 * which fills texts, colours and click handlers. Swipe state survives recreation only if the host
 * calls saveStates and then restoreStates with its Bundle.
 */
package app.bet.adapter

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.ListAdapterHolder
import app.bet.callback.HolderClickAction
import app.bet.callback.RoundActionListener
import app.bet.holder.RemoveClickAction
import app.bet.holder.RoundViewHolder
import app.bet.holder.RowClickAction
import app.ext.mRMClicks
import app.ext.toRM
import app.ext.txt
import app.ui.binding.ViewBinding
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.evneren.amg4d.server.response.RoundData
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class RoundListAdapter(val listener: RoundActionListener) :
    ListAdapterHolder<RoundData>() {


    /**
     * One helper per adapter keeps the open or closed state of every row keyed by round number, so
     * that state follows the item rather than the recycled view.
     */
    val swipeHelper = ViewBinderHelper()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131427466, parent, false)
        // Id of the first child view that could not be found
        var missingId = 2131230763
        // Each lookup first records its id in missingId, so when a nested check fails the thrown
        // message names the first absent view.
        val aTotalAmountTotalTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131230763)
        if (aTotalAmountTotalTextView != null) {
            missingId = 2131230908
            val bigTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131230908)
            if (bigTextView != null) {
                missingId = 2131231093
                val editLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131231093)
                if (editLayout != null) {
                    missingId = 2131231414
                    val sNBTextView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131231414)
                    if (sNBTextView != null) {
                        missingId = 2131231533
                        val removeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131231533)
                        if (removeLayout != null) {
                            missingId = 2131231548
                            // This card is only checked for presence, and the binding does not
                            // receive it.
                            if (ViewBindings.findChildViewById<MaterialCardView>(view, 2131231548) != null) {
                                missingId = 2131231549
                                val bg = ViewBindings.findChildViewById<LinearLayout>(view, 2131231549)
                                if (bg != null) {
                                    missingId = 2131231606
                                    val smallTextView =
                                        ViewBindings.findChildViewById<MaterialTextView>(view, 2131231606)
                                    if (smallTextView != null) {
                                        missingId = 2131231661
                                        val swipeRevealLayout =
                                            ViewBindings.findChildViewById<SwipeRevealLayout>(view, 2131231661)
                                        if (swipeRevealLayout != null) {
                                            missingId = 2131231747
                                            val typeTextView =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, 2131231747)
                                            if (typeTextView != null) {
                                                val root = view as LinearLayout
                                                val binding = ViewBinding(
                                                    root, aTotalAmountTotalTextView, bigTextView, editLayout,
                                                    sNBTextView, removeLayout, bg, smallTextView,
                                                    swipeRevealLayout, typeTextView
                                                )
                                                return RoundViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val roundHolder = holder as RoundViewHolder
        val item = items[position]
        // Keying by number restores a row's open state when the same round scrolls back into view,
        // and two rounds sharing a number share that state.
        swipeHelper.bind(roundHolder.binding.swipeRevealLayout, item?.number)
        // With only one row allowed open, swiping a row open closes any other open row.
        swipeHelper.setOpenOnlyOne(true)
        item.onBind(roundHolder, listener, this)
    }

    /**
     * Pairs with saveStates, reading back the row states that were written to the Bundle there.
     */
    fun restoreStates(inState: Bundle?) {
        swipeHelper.restoreStates(inState)
    }

    fun saveStates(outState: Bundle?) {
        swipeHelper.saveStates(outState)
    }
}


/**
 * Holders are recycled, so every bind overwrites the text, colours, listeners and paint flags left
 * behind by the previous round.
 */
fun RoundData?.onBind(holder: RoundViewHolder, listener: RoundActionListener, adapter: RoundListAdapter) {
    val data = this
    holder.binding.apply {

        // Rows alternate background by position parity: positions 0, 2 and 4 pass true to colorOf,
        // and odd positions pass false.
        bg.setBackgroundColor(
            holder.appResources().colorOf(2131034166, holder.bindingAdapterPosition % 2 == 0, 2131034211)
        )

        // The selected row cannot be dragged open, while every other row stays swipeable.
        swipeRevealLayout.setLockDrag(adapter.selectedPosition == holder.bindingAdapterPosition)

        sNBTextView.text = data?.number.txt("-")
        bigTextView.text = data?.betType?.big.toRM()
        smallTextView.text = data?.betType?.small.toRM()

        // A recycled row starts without the underline and click that only a non-zero A total gets.
        aTotalAmountTotalTextView.paintFlags = aTotalAmountTotalTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        aTotalAmountTotalTextView.setOnClickListener(null)
        // A null bet type or null A amounts show "-" with no underline or click.
        val amounts = data?.betType?.a
        val priceText = if (amounts != null) {
            // Sum every filled-in A amount
            var total = 0.0
            val a1 = amounts.a1
            if (!a1.isNullOrEmpty()) total += a1.toDouble()
            val a2 = amounts.a2
            if (!a2.isNullOrEmpty()) total += a2.toDouble()
            val a3 = amounts.a3
            if (!a3.isNullOrEmpty()) total += a3.toDouble()
            val a4 = amounts.a4
            if (!a4.isNullOrEmpty()) total += a4.toDouble()
            val a5 = amounts.a5
            if (!a5.isNullOrEmpty()) total += a5.toDouble()
            val a6 = amounts.a6
            if (!a6.isNullOrEmpty()) total += a6.toDouble()
            val abc = amounts.abc
            if (!abc.isNullOrEmpty()) total += abc.toDouble()
            aTotalAmountTotalTextView.setTextColor(
                holder.appResources().colorOf(2131034230, total == 0.0, 2131034163)
            )
            // For example, a1 = "2", a3 = "1.5" and the rest empty give 3.5, so "3.5" goes through
            // toRM and the text is underlined and clickable. All fields empty give 0.0 and "-".
            if (total != 0.0) {
                aTotalAmountTotalTextView.paintFlags =
                    aTotalAmountTotalTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                aTotalAmountTotalTextView.mRMClicks(null, HolderClickAction(1, listener, holder), 3)
                total.toString().toRM()
            } else {
                "-"
            }
        } else {
            "-"
        }
        aTotalAmountTotalTextView.text = priceText

        // Flags are checked in the order box, ibox, rv, so a round with both box and rv set shows
        // the box label.
        typeTextView.text = when {
            data?.box == true -> root.context.getString(2131820666)
            data?.ibox == true -> root.context.getString(2131820841)
            data?.rv == true -> root.context.getString(2131821090)
            else -> ""
        }.txt("-")
        // Both actions receive this round and the holder so the listener can act on the tapped
        // row, and the edit action is given 0.
        editLayout.mRMClicks(null, RowClickAction(this, listener, holder, 0), 3)
        removeLayout.mRMClicks(null, RemoveClickAction(this, listener, holder), 3)
    }
}
