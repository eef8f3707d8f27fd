/*
 * Builds a row with a title, a subtitle and an optional icon from the text_item layout, filling
 * them from the CustomTextView XML attributes at inflation. Callers can later change the title's
 * text, visibility and color.
 */
package com.evneren.amg4d.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.evneren.amg4d.R
import com.google.android.material.textview.MaterialTextView
import databinding.TextItemBinding

class CustomTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: TextItemBinding

    fun setTextViewValue(value: String?) {
        binding.titleText.text = value
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE; only the title changes, while
     * the subtitle and icon keep theirs.
     */
    fun setTextViewValueVisibility(value: Int) {
        binding.titleText.visibility = value
    }

    /**
     * Takes a color resource ID that ContextCompat resolves; a raw ARGB value would be looked up
     * as a resource ID instead.
     */
    fun setTextColor(color: Int) {
        binding.titleText.setTextColor(ContextCompat.getColor(context, color))
    }

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.text_item, this, false)
        addView(container)

        val titleText: MaterialTextView? = ViewBindings.findChildViewById(container, R.id.titleText)
        val iconImage: ImageView? = ViewBindings.findChildViewById(container, R.id.iconImage)
        val iconLayout: RelativeLayout? = ViewBindings.findChildViewById(container, R.id.iconLayout)
        val subtitleText: MaterialTextView? = ViewBindings.findChildViewById(container, R.id.subtitleText)

        // Throws, naming the first missing view in this order, so a layout without these views
        // fails at inflation rather than on first use.
        val missingId = when {
            titleText == null -> R.id.titleText
            iconImage == null -> R.id.iconImage
            iconLayout == null -> R.id.iconLayout
            subtitleText == null -> R.id.subtitleText
            else -> null
        }
        if (missingId != null) {
            val resourceName = container.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = TextItemBinding(
            container as LinearLayout,
            titleText = titleText!!,
            iconImage = iconImage!!,
            iconLayout = iconLayout!!,
            subtitleText = subtitleText!!,
        )

        // Reads attributes by styleable index: 0 sets the title, 2 the subtitle and 1 the icon.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextView,
            0, 0
        ).apply {
            if (hasValue(0)) {
                binding.titleText.text = getString(0)
            }
            if (hasValue(2)) {
                binding.subtitleText.text = getString(2)
            }
            // An icon attribute that resolves to no drawable hides the icon layout; with no icon
            // attribute at all, the layout keeps the visibility set in XML.
            if (hasValue(1)) {
                getDrawable(1)?.let { drawable ->
                    binding.iconImage.setImageDrawable(drawable)
                    binding.iconLayout.visibility = View.VISIBLE
                } ?: run {
                    binding.iconLayout.visibility = View.GONE
                }
            }
            // Returns the TypedArray to the system; it must not be read after this.
            recycle()
        }
    }
}
