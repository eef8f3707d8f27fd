/*
 * Maps Unit signals onto a profile view model: codes 0 and 1 reload, code 2 re-emits the current
 * user if present, and every other code emits navigateEvent.
 */
package app.dispatch

import io.reactivex.rxjava3.functions.Consumer


class UnitEventConsumer(private val viewModel: ProfileViewModel, private val action: Int) :
    Consumer<Unit> {
    override fun accept(t: Unit) {
        when (action) {
            0 -> viewModel.reloadData()
            1 -> viewModel.reloadData()
            2 -> {
                val user = viewModel.user.value ?: return
                viewModel.userEvent.onNext(user)
            }
            else -> viewModel.navigateEvent.onNext(Unit)
        }
    }
}
