/*
 * Applies a Double to the slider: kind 0 sets its range from 0 to that value, and any other kind
 * sets the slider's current value.
 */
package app.ui.callbacks

import databinding.ActivityAddCommissionPlanBinding
import io.reactivex.rxjava3.functions.Consumer

class SliderValueConsumer(
    @JvmField val binding: ActivityAddCommissionPlanBinding,
    @JvmField val kind: Int
) : Consumer<Double> {

    override fun accept(t: Double) {
        when (kind) {
            0 -> {
                binding.slider.valueFrom = 0.0f
                binding.slider.valueTo = t.toFloat()
            }
            else -> {
                binding.slider.value = t.toFloat()
            }
        }
    }
}
