package viewmodel

import io.reactivex.rxjava3.functions.Consumer

/** Inputs of the rename dialog: 0 the member's id from the arguments, 1 the confirm button. */
class ConfirmInputAction(private val viewModel: ConfirmInputViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> viewModel.userId.onNext(t as String)
            else -> viewModel.confirm()
        }
    }
}
