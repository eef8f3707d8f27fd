/*
 * Asks the Credential Manager for a Google ID token credential and maps each handled outcome to
 * one of two callbacks: onAccount with a registration model built from the account, or onError
 * with a localized message. Failures of other kinds are not caught and propagate to the caller.
 */
package login

import android.content.Intent
import android.provider.Settings
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.fragment.app.Fragment
import com.evneren.amg4d.R
import com.evneren.amg4d.module.authenticate.model.SocialRegisterModel
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

/**
 * Google sign-in through the Credential Manager, as the register form uses it (the login screen
 * has its own copy): the account's email and name, or the message of what went wrong.
 */
object GoogleSignIn {
    private const val WEB_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID"

    /**
     * getCredential suspends while the system sign-in sheet is open, so this must run in a
     * coroutine, and the fragment must be attached because requireContext runs first.
     */
    suspend fun signIn(
        fragment: Fragment,
        nonce: String?,
        onAccount: (SocialRegisterModel) -> Unit,
        onError: (String) -> Unit,
    ) {
        val context = fragment.requireContext()
        try {
            val option = GetGoogleIdOption.Builder().setServerClientId(WEB_CLIENT_ID).setNonce(nonce).build()
            val result = CredentialManager.create(context).getCredential(context, GetCredentialRequest(listOf(option)))
            // A credential of any other type is reported as an authentication failure, not parsed.
            if (result.credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                onError(context.getString(R.string.fail_to_authenticate))
                return
            }
            val credential = GoogleIdTokenCredential.createFrom(result.credential.data)
            val name = credential.displayName
            // Both the account id and a non-empty display name are required; if either is missing,
            // the result is a bad-request message and no account is passed on.
            if (credential.id.isNotEmpty() && !name.isNullOrEmpty()) {
                onAccount(SocialRegisterModel("", credential.id, name, "google"))
            } else {
                onError(context.getString(R.string.bad_request))
            }
        } catch (e: GoogleIdTokenParsingException) {
            onError(context.getString(R.string.google_login_went_wrong))
        } catch (e: NoCredentialException) {
            onError(context.getString(R.string.no_google_account_linked_msg))
            // After the message is shown, opens the system add-account screen limited to Google
            // accounts, so the user can add one and try again.
            fragment.startActivity(Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google")))
        } catch (e: GetCredentialException) {
            onError(context.getString(R.string.fail_to_authenticate))
        }
    }
}
