package app.settings

import android.content.Context
import android.content.res.Configuration
import app.manager.Preference
import com.evneren.amg4d.R

/**
 * The text sizes the user can choose on the font size screen, kept under "FONT_SCALE". A screen
 * shows them by wrapping its base context with [wrap] (in attachBaseContext).
 */
object DisplayFontScale {
    const val KEY = "FONT_SCALE"

    val scales = listOf(0.85f, 1.0f, 1.15f, 1.3f)

    val labels = listOf(R.string.font_size_small, R.string.font_size_normal, R.string.font_size_large, R.string.font_size_extra_large)

    /** The index of the saved scale; the normal size when none is saved. */
    fun savedIndex(preference: Preference): Int {
        val saved = preference.getString(KEY)?.toFloatOrNull() ?: return 1
        return scales.indexOfFirst { it == saved }.takeIf { it >= 0 } ?: 1
    }

    /** [base] with the saved text size applied. */
    fun wrap(base: Context): Context {
        val scale = scales[savedIndex(Preference(base))]
        if (scale == base.resources.configuration.fontScale) return base
        val configuration = Configuration(base.resources.configuration)
        configuration.fontScale = scale
        return base.createConfigurationContext(configuration)
    }
}
