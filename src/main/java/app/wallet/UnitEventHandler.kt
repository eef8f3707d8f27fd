package app.wallet

class UnitEventHandler(private val viewModel: HomeViewModel, private val kind: Int) : C6.c_2<Unit> {
    override fun accept(input: Unit) {
        when (kind) {
            // Kind 0 feeds loadingEvent. Every other kind feeds navigateEvent.
            0 -> viewModel.loadingEvent.onNext(Unit)
            else -> viewModel.navigateEvent.onNext(Unit)
        }
    }
}
