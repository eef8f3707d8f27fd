package app.util

import app.base.HostActivity

/** Ends every loading indicator of [host] and leaves its layout as it is. */
class ShowErrorTask(private val host: HostActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        host.swipeRefreshLayout?.isRefreshing = false
        app.base.DismissTask(host, 1).run()
        host.setInteractionEnabled(true)
    }
}
