/*
 * Serves LoginFragment in two roles. As a Graph callback it turns a Facebook profile response into
 * a SocialRegisterModel on socialRegisterEvent. As an Rx consumer it opens the next activity and
 * finishes the current one. mode is read only in accept, where it picks the activity.
 */
package login

import android.content.Intent
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import io.reactivex.rxjava3.functions.Consumer
import logging.log
import org.json.JSONException
import org.json.JSONObject

internal class FacebookProfileCallback(private val owner: LoginFragment, private val mode: Int) : Consumer<Unit>,
    GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        try {
            if (jsonObject != null) {
                // getString throws JSONException when a key is absent, and the catch below then
                // shows bad_request. A present but empty id or name only emits loginErrorEvent,
                // with no message.
                if (jsonObject.getString("id").isNotEmpty() && jsonObject.getString("name").isNotEmpty()) {
                    log(
                        value = jsonObject.getString("id"),
                        tag = "facebook id: "
                    )
                    // Facebook fills the id and name, leaves the email slot empty and tags the
                    // provider "facebook".
                    owner.socialRegisterEvent.onNext(
                        SocialRegisterModel(
                            jsonObject.getString("id"),
                            "",
                            jsonObject.getString("name"),
                            "facebook"
                        )
                    )
                } else {
                    owner.loginErrorEvent.onNext(Unit)
                }
            } else owner.loginErrorEvent.onNext(Unit)
        } catch (e: JSONException) {
            owner.showError(owner.getString(com.evneren.amg4d.R.string.bad_request))
            owner.loginErrorEvent.onNext(Unit)
        }
    }

    override fun accept(t: Unit?) {
        // Mode 0 leads to MainActivity. Every other mode, such as the 1 used for
        // changePasswordEvent, leads to ChangePasswordActivity.
        when (mode) {
            0 -> {
                owner.startActivity(Intent(owner.requireContext(), MainActivity::class.java))
                owner.requireActivity().finish()
            }

            else -> {
                owner.startActivity(Intent(owner.requireContext(), ChangePasswordActivity::class.java))
                owner.requireActivity().finish()
            }
        }
    }
}
