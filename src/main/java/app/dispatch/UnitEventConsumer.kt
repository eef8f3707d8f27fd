package app.dispatch

import C6.c_2

class UnitEventConsumer(private val viewModel: ProfileViewModel, private val action: Int) :
    c_2<Unit> {
    override fun accept(t: Unit) {
        when (action) {
            0 -> viewModel.reloadData()
            1 -> viewModel.reloadData()
            2 -> {
                // Nothing is sent unless a user is loaded. Codes 0 and 1 both just reload.
                val user = viewModel.user.value ?: return
                viewModel.userEvent.onNext(user)
            }
            else -> viewModel.navigateEvent.onNext(Unit)
        }
    }
}
