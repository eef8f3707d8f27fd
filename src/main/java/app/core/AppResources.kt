package app.core

import android.content.Context
import android.util.TypedValue

/** Access to the app's resources through a context. */
class AppResources(val context: Context) {
    /** [dp] in pixels of this display. */
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
