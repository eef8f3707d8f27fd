/*
 * Shows a list of integers as selectable cards. Each row is inflated from a card layout, wrapped
 * in a CardRowBinding and a DigitViewHolder, and filled by the Int extension below. The base class
 * supplies items and selectedPosition, and the row whose adapter position equals selectedPosition
 * gets the alternate card and text colours.
 */
package app.bet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.ListAdapterHolder
import app.bet.holder.DigitViewHolder
import app.ui.binding.CardRowBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class DigitListAdapter : ListAdapterHolder<Int>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(2131427496, parent, false)
        // The title view is required, so a layout without it fails at creation with the resource
        // name in the message rather than failing later on a null view.
        val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131231416)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131231416)
            )
        val card = view as MaterialCardView
        // The card root is passed twice, serving as both the binding's root and its second card.
        val binding = CardRowBinding(card, titleText, card)
        return DigitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val digitHolder = holder as DigitViewHolder
        val item = items[position]
        item.onBind(digitHolder, selectedPosition)


    }


}


fun Int?.onBind(holder: DigitViewHolder, selectedPosition: Int?) {
    holder.binding.apply {
        secondCard.setCardBackgroundColor(
            holder.appResources().colorOf(
                2131034168,
                selectedPosition == holder.bindingAdapterPosition,
                2131034179
            )
        )
        titleText.apply {
            setTextColor(
                holder.appResources().colorOf(
                    2131034175,
                    selectedPosition == holder.bindingAdapterPosition,
                    2131034228
                )
            )
            // A value of 7 shows as "7D", and a null item shows as "nullD", because toString on a
            // nullable Int yields "null".
            text = this@onBind.toString() + "D"
        }
    }
}
