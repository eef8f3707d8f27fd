package register

import app.base.LoadState
import app.register.BaseErrorFragmentViewModel
import io.reactivex.rxjava3.functions.Consumer
import runner.RunnerInput

/**
 * Login inputs: 0 the phone text, 1 a tap on register, 2 back from adding a Google account,
 * 3 (made with a [RunnerInput]) a tap on forgot password.
 */
class ViewModelCallback(val viewModel: BaseErrorFragmentViewModel, val kind: Int) : Consumer<Any> {

    constructor(viewModel: BaseErrorFragmentViewModel, @Suppress("UNUSED_PARAMETER") input: RunnerInput) :
        this(viewModel, FORGOT_PASSWORD)

    override fun accept(t: Any) {
        when (kind) {
            0 -> viewModel.phoneNumber.onNext(t.toString())

            1 -> viewModel.registerEvent.onNext(Unit)

            2 -> viewModel.loadingState.onNext(LoadState.SUCCESS)

            else -> viewModel.resetPasswordEvent.onNext(Unit)
        }
    }

    companion object {
        const val FORGOT_PASSWORD = 3
    }
}
