package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The binding of one CustomTextView row (layout text_item): the value ([titleText]), its label
 * ([subtitleText]) and an optional icon.
 */
class TextItemBinding(
    val root: LinearLayout,
    val titleText: MaterialTextView,
    val iconImage: ImageView,
    val iconLayout: RelativeLayout,
    val subtitleText: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
