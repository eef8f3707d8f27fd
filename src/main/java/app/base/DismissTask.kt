package app.base

/** Mode 0 shows the pull-to-refresh spinner; any other mode closes the loading dialog. */
internal class DismissTask internal constructor(
    private val host: HostActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> host.swipeRefreshLayout?.isRefreshing = true
            else -> {
                (host.loadingDialog as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
                host.loadingDialog = null
            }
        }
    }
}
