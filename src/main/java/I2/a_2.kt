package I2

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx ViewBindings under the name the code gives it: j = findChildViewById. */
object a_2 {
    @JvmStatic
    fun <T : View> j(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
