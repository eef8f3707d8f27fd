package app.base

/** The positive button of the common dialog: closes it and tells its listener. */
class FragmentClickHandler(private val dialog: CommonDialogFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : C6.c_2<Unit> {
    override fun accept(t: Unit) {
        dialog.dismissAllowingStateLoss()
        dialog.navigator?.reset()
    }
}
