/*
 * Fetches a drawable through ContextCompat, resolving it against the given context's theme.
 */
package app.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads drawables by id. */
object DrawableLoader {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
