package app.settings

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.evneren.amg4d.R

/**
 * The launcher entries the app can show itself as (UiEventDispatcher switches between them): the
 * default splash entry and the three aliases of the manifest, in the order of their index.
 */
object LauncherIcons {
    val components = listOf(
        "com.evneren.amg4d.module.authenticate.ui.activity.SplashScreenActivity",
        "com.evneren.amg4d.CustomGmailLauncherActivity",
        "com.evneren.amg4d.CustomCameraLauncherActivity",
        "com.evneren.amg4d.CustomGameLauncherActivity",
    )

    val icons = listOf(R.drawable.ic_launcher, R.drawable.ic_launcher_gmail, R.drawable.ic_launcher_camera, R.drawable.ic_launcher_game)

    val labels = listOf(R.string.app_name, R.string.launcher_gmail, R.string.launcher_camera, R.string.launcher_game)

    /** The entry the launcher shows now: the first alias that is switched on, else the default. */
    fun currentIndex(context: Context): Int {
        val pm = context.packageManager
        for (index in 1 until components.size) {
            val state = pm.getComponentEnabledSetting(ComponentName(context, components[index]))
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return index
        }
        return 0
    }
}
