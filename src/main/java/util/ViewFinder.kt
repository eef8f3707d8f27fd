package util

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx ViewBindings under the name some bindings give it. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
