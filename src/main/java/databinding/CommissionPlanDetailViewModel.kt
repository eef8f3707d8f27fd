package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of CustomSearchEditText (layout custom_search_edit_text): the search text and its
 * icon. The view inflates its children into itself, so [root] is the view.
 */
class CommissionPlanDetailViewModel(
    val root: LinearLayout,
    val searchText: EditText,
    val searchImageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
