package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds the child view of a binding's root by id. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
