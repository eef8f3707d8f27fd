package callback

/** The shared input and output dispatcher under the name the referral dialogs give it. */
typealias ObjectConsumer = app.dispatch.InputCommitDispatcher
