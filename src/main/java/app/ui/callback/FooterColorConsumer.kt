/*
 * Applies emitted ThemeColors to one row of the screen-detail binding. Kind 0 styles the third
 * icon, value text, fourth row and second separator; any other kind styles the fifth icon, footer
 * text, sixth row and fourth separator. Both paths then pass the colors to the activity.
 */
package app.ui.callback

import android.graphics.PorterDuff
import app.theme.ThemeColors
import app.ui.binding.ScreenDetailBinding
import app.util.DialogUtils
import com.evneren.amg4d.module.main.ui.activity.MainActivity

class FooterColorConsumer(
    val binding: ScreenDetailBinding,
    val activity: MainActivity,
    val kind: Int
) : C6.c_2<Any?> {
    override fun accept(value: Any?) {
        // The cast runs before the kind check, so every kind requires a ThemeColors emission.
        val t = value as ThemeColors
        when (kind) {
            0 -> {
                binding.iconThree.setColorFilter(t.iconColor, PorterDuff.Mode.SRC_IN)
                binding.valueText.setTextColor(t.textColor)
                binding.rowFour.setBackground(t.background)
                DialogUtils.setVisible(binding.separatorTwo, t.showIndicator, true)
                activity.updateTheme(t)
            }
            else -> {
                binding.iconFive.setColorFilter(t.iconColor, PorterDuff.Mode.SRC_IN)
                binding.footerText.setTextColor(t.textColor)
                binding.rowSix.setBackground(t.background)
                DialogUtils.setVisible(binding.separatorFour, t.showIndicator, true)
                activity.updateTheme(t)
            }
        }
    }
}
