/*
 * Reacts to emitted ThemeColors on the screen-detail binding, choosing its action by kind. Kinds 0
 * and 1 tint one row's icon, text, background and separator. Any other kind leaves the colors
 * unused and instead starts a pulse on the live-chat layout. Every path then passes the colors to
 * the activity.
 */
package app.ui.callback

import android.graphics.PorterDuff
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.theme.ThemeColors
import app.ui.binding.ScreenDetailBinding
import app.util.DialogUtils
import com.evneren.amg4d.module.main.ui.activity.MainActivity

class LiveChatThemeConsumer(
    val binding: ScreenDetailBinding,
    val activity: MainActivity,
    val kind: Int
) : C6.c_2<Any?> {

    /**
     * This constructor fixes kind at 2, which selects the live-chat pulse branch.
     */
    constructor(activity: MainActivity, binding: ScreenDetailBinding) : this(binding, activity, 2)

    override fun accept(value: Any?) {
        // The pulse branch ignores these colors, but the value must still be ThemeColors or this
        // cast throws.
        val t = value as ThemeColors
        when (kind) {
            0 -> {
                binding.iconOne.setColorFilter(t.iconColor, PorterDuff.Mode.SRC_IN)
                binding.titleText.setTextColor(t.textColor)
                binding.rowOne.setBackground(t.background)
                DialogUtils.setVisible(binding.headerSeparator, t.showIndicator, true)
                activity.updateTheme(t)
            }
            1 -> {
                binding.iconSix.setColorFilter(t.iconColor, PorterDuff.Mode.SRC_IN)
                binding.captionText.setTextColor(t.textColor)
                binding.rowSeven.setBackground(t.background)
                DialogUtils.setVisible(binding.separatorFive, t.showIndicator, true)
                activity.updateTheme(t)
            }
            else -> {
                val liveChatLayout: View = binding.liveChatLayout
                // endless pulsing scale around the view's centre
                val animation: Animation = ScaleAnimation(
                    1.0f,
                    1.2f,
                    1.0f,
                    1.2f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // Each pass lasts 350 ms, growing to 1.2 times the size and, in reverse mode,
                // shrinking back, so one full pulse takes 700 ms and repeats without end.
                animation.setDuration(350L)
                animation.setRepeatCount(Animation.INFINITE)
                animation.setRepeatMode(Animation.REVERSE)
                animation.setInterpolator(AccelerateDecelerateInterpolator())
                // Clearing first means a later emission replaces the running pulse instead of
                // starting over it.
                liveChatLayout.clearAnimation()
                liveChatLayout.startAnimation(animation)
                activity.updateTheme(t)
            }
        }
    }
}
