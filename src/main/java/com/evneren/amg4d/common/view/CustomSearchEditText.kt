/*
 * Wraps a search field and a search icon in one view, exposing the field's text and throttled icon
 * clicks.
 */
package com.evneren.amg4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.evneren.amg4d.R
import databinding.CommissionPlanDetailViewModel
import extensions.throttleClicks
import io.reactivex.rxjava3.core.Observable

class CustomSearchEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: CommissionPlanDetailViewModel

    /**
     * Reads and writes the EditText directly; the view keeps no copy of the text.
     */
    var editTextText: CharSequence
        get() = binding.searchText.text
        set(value) {
            binding.searchText.setText(value)
        }

    /**
     * Each read calls throttleClicks(500L) again, so subscribe to one read rather than reading the
     * property per use.
     */
    val throttleClick: Observable<Unit>
        get() = binding.searchImageView.throttleClicks(500L)

    init {
        // Inflating with this as root attaches the layout's views directly to this LinearLayout,
        // so the lookups and the binding use this as their root.
        LayoutInflater.from(context).inflate(R.layout.custom_search_edit_text, this)
        val searchText: EditText? = ViewBindings.findChildViewById(this, R.id.searchText)
        val searchImageView: ImageView? = ViewBindings.findChildViewById(this, R.id.searchImageView)
        val missingId = when {
            searchText == null -> R.id.searchText
            searchImageView == null -> R.id.searchImageView
            else -> null
        }
        if (missingId != null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = CommissionPlanDetailViewModel(
            this,
            searchText = searchText!!,
            searchImageView = searchImageView!!,
        )
    }
}
