package task

import base.BaseBottomSheetDialogFragment

/** Ends the loading indicators of [fragment] (run on the UI thread); [kind] names the caller's case. */
class FragmentTask(private val fragment: BaseBottomSheetDialogFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Runnable {
    override fun run() = fragment.hideLoading()
}
