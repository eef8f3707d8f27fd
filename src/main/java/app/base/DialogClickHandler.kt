package app.base

import io.reactivex.rxjava3.functions.Consumer

/** The negative button of the common dialog: closes it and tells its listener. */
class DialogClickHandler(private val dialog: CommonDialogFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : Consumer<Unit> {
    override fun accept(t: Unit) {
        dialog.dismissAllowingStateLoss()
        dialog.navigator?.onDismiss()
    }
}
