/*
 * Routes ReferralUserFragment's view-model events to dialogs and runnables, selected by kind. Kind
 * 0 replaces the referral sheet with a ConfirmInputFragment carrying the emitted string. Kind 1
 * maps each LoadState to a runnable posted on the activity's UI thread. Every other kind posts a
 * DialogMessageTask for a DialogMessageModel. The load-state branches share one pattern: check the
 * activity, post through requireActivity, and log any exception with ViewHelper.logException
 * rather than letting it escape accept.
 */
package app.commission.ui

import android.os.Bundle
import base.DialogRunnable
import base.DialogUiRunnable
import app.base.LoadState
import com.evneren.amg4d.base.DialogMessageModel
import extension.show
import helper.ViewHelper
import io.reactivex.rxjava3.functions.Consumer
import popup.DialogMessageTask
import task.FragmentTask

class ReferralEventConsumer(
    private val owner: ReferralUserFragment,
    private val kind: Int,
): Consumer<Any?> {
    override fun accept(value: Any?) {
        when(kind) {
            0 -> {
                // value must be a non-null String, since the cast throws on null even though
                // address is declared nullable.
                var address: String? = value as String
                val mDialog = ConfirmInputFragment()
                val bundle = Bundle()
                // Stored under "STRING" with putSerializable; ConfirmInputFragment reads that key
                // back with getString in its onCreate.
                bundle.putSerializable("STRING", address)
                mDialog.arguments = bundle
                // Shown on the owner's parent manager so the confirm dialog is not torn down by
                // the dismissal that follows.
                mDialog.show(owner.parentFragmentManager)
                owner.dismissAllowingStateLoss()
            }
            1 -> {
                val loadState = value as LoadState?
                when (loadState) {
                    // ERROR and NO_NETWORK, unlike the states below, leave the swipeRefreshLayout
                    // refreshing flag as it is.
                    LoadState.ERROR -> try {
                        if (owner.activity != null) {
                            owner.requireActivity().runOnUiThread(
                                DialogRunnable(
                                    owner,
                                    2
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // The catch covers requireActivity, which throws IllegalStateException if
                        // the fragment detaches between the null check and the call. It also
                        // covers any error raised while posting.
                        ViewHelper.logException(null, null, 7, e.message)
                    }

                    LoadState.NO_NETWORK -> try {
                        if (owner.activity != null) {
                            owner.requireActivity().runOnUiThread(
                                DialogRunnable(
                                    owner,
                                    0
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ViewHelper.logException(null, null, 7, e.message)
                    }

                    LoadState.RESPONSE_ERROR -> {
                        // From here on, each state first stops the refresh indicator, which is
                        // skipped when swipeRefreshLayout is null, and then posts its own
                        // runnable. RESPONSE_ERROR posts a FragmentTask, SESSION_EXPIRED and
                        // MAINTENANCE post a DialogUiRunnable with 0 and 1, and FORCE_UPDATE posts
                        // a DialogRunnable with 1.
                        owner.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (owner.activity != null) {
                                owner.requireActivity().runOnUiThread(
                                    FragmentTask(
                                        owner,
                                        8
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ViewHelper.logException(null, null, 7, e.message)
                        }
                    }

                    LoadState.SESSION_EXPIRED -> {
                        owner.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (owner.activity != null) {
                                owner.requireActivity().runOnUiThread(
                                    DialogUiRunnable(
                                        owner,
                                        0
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ViewHelper.logException(null, null, 7, e.message)
                        }
                    }

                    LoadState.MAINTENANCE ->{
                        owner.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (owner.activity != null) {
                                owner.requireActivity().runOnUiThread(
                                    DialogUiRunnable(
                                        owner,
                                        1
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ViewHelper.logException(null, null, 7, e.message)
                        }
                    }

                    LoadState.FORCE_UPDATE -> {
                        owner.swipeRefreshLayout?.setRefreshing(false)
                        try {
                            if (owner.activity != null) {
                                owner.requireActivity().runOnUiThread(
                                    DialogRunnable(
                                        owner,
                                        1
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ViewHelper.logException(null, null, 7, e.message)
                        }
                    }

                    else -> {}
                }
            }
            else -> {
                // Kind 2 and any unknown kind end up here. Posting is skipped while the activity
                // is finishing or the fragment is detached from it.
                val aMessage = value as DialogMessageModel?
                if (owner.activity?.isFinishing == false) {
                    owner.requireActivity().runOnUiThread(DialogMessageTask(6, owner, aMessage))
                }
            }
        }
    }
}
