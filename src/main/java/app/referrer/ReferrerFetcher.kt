package app.referrer

/** Reads the install referrer; [Callback] hears the referrer URL once it is known. */
class ReferrerFetcher {
    companion object {
        fun interface Callback {
            fun onReferrerReceived(referrerUrl: String?)
        }
    }
}
