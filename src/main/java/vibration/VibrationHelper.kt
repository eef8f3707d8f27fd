package vibration

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The short buzz of a custom keyboard key. */
object VibrationHelper {
    private const val CLICK_MILLIS = 10L

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun clickDuration(): VibrationEffect = VibrationEffect.createOneShot(CLICK_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE)
}
