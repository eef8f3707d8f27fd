package app.register

import android.os.CountDownTimer

/**
 * The countdown before a registration OTP can be asked for again: it writes the seconds left to
 * [RegisterViewModel.countdownText] each second and an empty text when the wait is over.
 */
class DialogFragmentBase(private val viewModel: RegisterViewModel) : CountDownTimer(WAIT_MILLIS, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.countdownText.onNext("${(millisUntilFinished + 999) / 1000}s")
    }

    override fun onFinish() {
        viewModel.countdownText.onNext("")
    }

    companion object {
        const val WAIT_MILLIS = 60_000L
    }
}
