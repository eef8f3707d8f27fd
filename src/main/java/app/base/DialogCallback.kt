package app.base

/** The buttons of a common dialog: [reset] for the positive one, [onDismiss] for the other. */
interface DialogCallback {
    fun reset()

    fun onDismiss()
}
