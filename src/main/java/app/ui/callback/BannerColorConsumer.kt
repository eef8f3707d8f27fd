/*
 * Applies emitted ThemeColors to one row of the screen-detail binding. Kind 0 styles the second
 * icon, subtitle, second row and first separator; any other kind styles the fourth icon, label,
 * fifth row and third separator. Both paths then pass the colors to the activity.
 */
package app.ui.callback

import android.graphics.PorterDuff
import app.theme.ThemeColors
import app.ui.binding.ScreenDetailBinding
import app.util.DialogUtils
import com.evneren.amg4d.module.main.ui.activity.MainActivity

class BannerColorConsumer(
    val binding: ScreenDetailBinding,
    val activity: MainActivity,
    val kind: Int
) : C6.c_2<Any?> {
    override fun accept(value: Any?) {
        // Any emitted value that is not ThemeColors fails this cast before any view changes.
        val t = value as ThemeColors
        when (kind) {
            0 -> {
                binding.iconTwo.setColorFilter(t.iconColor, PorterDuff.Mode.SRC_IN)
                binding.subtitleText.setTextColor(t.textColor)
                binding.rowTwo.setBackground(t.background)
                DialogUtils.setVisible(binding.separatorOne, t.showIndicator, true)
                activity.updateTheme(t)
            }
            else -> {
                binding.iconFour.setColorFilter(t.iconColor, PorterDuff.Mode.SRC_IN)
                binding.labelText.setTextColor(t.textColor)
                binding.rowFive.setBackground(t.background)
                DialogUtils.setVisible(binding.separatorThree, t.showIndicator, true)
                activity.updateTheme(t)
            }
        }
    }
}
