package app.theme

import android.graphics.drawable.Drawable

/**
 * The colours of one navigation row of the main screen: its icon tint, text colour, background
 * and whether its indicator shows.
 */
data class ThemeColors(
    val iconColor: Int,
    val textColor: Int,
    val background: Drawable?,
    val showIndicator: Boolean,
)
