/*
 * Shows a message in a single text view. onCreate reads the text, an optional body and an optional
 * top icon from the arguments, and onViewCreated renders them. The text passes through
 * DateFormatter.format. When a body exists, it replaces the plain text with the text wrapped in
 * <b> tags, then <br/> and the body, all formatted together. LinkMovementMethod makes links in the
 * result respond to taps.
 */
package app.settings

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.ui.binding.LabelRowBinding2
import app.util.DateFormatter
import com.evneren.amg4d.R

class MessageDialogFragment : BaseFragment<LabelRowBinding2>() {

    /**
     * Message text from the "STRING" argument. If it is null, the view's text stays null unless a
     * body is present.
     */
    var text: String? = null

    /** A push message's body ("STRING2"), shown under its title; null for a plain message. */
    var body: String? = null

    /** A push message's icon ("INT"), shown above the text; 0 for none. */
    var iconRes: Int = 0

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LabelRowBinding2 {
        return inflater.inflate(R.layout.label_row_2, container, false).let {
            LabelRowBinding2(
                it as LinearLayout,
                it.findViewById<TextView>(R.id.labelText)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.labelText))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            text = args.getString("STRING")
            body = args.getString("STRING2")
            // getInt returns 0 when "INT" is absent, and 0 leaves the icon off.
            iconRes = args.getInt("INT")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        binding.labelText.let { tv ->
            tv.text = text?.let { DateFormatter.format(it) }
            // With a body but null text, orEmpty yields an empty bold part, so the body follows an
            // empty <b></b> and the break.
            body?.let { tv.text = DateFormatter.format("<b>${text.orEmpty()}</b><br/>$it") }
            // The icon goes in the top compound-drawable slot at its intrinsic size, above the
            // text.
            if (iconRes != 0) tv.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            tv.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}
