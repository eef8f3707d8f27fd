package app.bet

import android.os.CountDownTimer

/**
 * Counts down to the time the Bet One master data goes stale (the next draw closes), then reloads
 * it keeping the slip: the first open date is selected again.
 */
class BindingObserver(private val viewModel: BetOneViewModel, millis: Long) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.countDownText.onNext(BetOneViewModel.formatCountDown(millisUntilFinished))
    }

    override fun onFinish() {
        viewModel.countDownText.onNext("")
        viewModel.loadMasterData(true)
    }
}
