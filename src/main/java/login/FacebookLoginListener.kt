/*
 * Handles the outcome of a Facebook login. A cancel or an error shows a message and emits on the
 * fragment's loginErrorEvent. A success starts an async Graph "me" request, and
 * FacebookProfileCallback handles its response.
 */
package login

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

internal class FacebookLoginListener(private val owner: LoginFragment) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        owner.showError(owner.getString(com.evneren.amg4d.R.string.bad_request))
        owner.loginErrorEvent.onNext(Unit)
    }

    override fun onError(error: FacebookException) {
        owner.showError(error.message)
        owner.loginErrorEvent.onNext(Unit)
    }

    override fun onSuccess(result: LoginResult) {
        GraphRequest.newMeRequest(
            result.accessToken,
            FacebookProfileCallback(owner, 2)
        ).apply {
            parameters = Bundle().apply {
                // Requests only id and name, the two fields the profile callback reads.
                putString("fields", "id, name")
            }
        }.executeAsync()
    }
}
