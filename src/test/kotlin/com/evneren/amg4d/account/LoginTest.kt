/*
 * Exercises the login page opened from Main's drawer: phone and password login, form validation
 * and a server refusal, the WhatsApp card, and Facebook login through the SDK. Taps go through
 * AccountTest.tap, so the throttle's test clock moves one second before each click. The Facebook
 * test never shows the SDK's page. facebookAnswers takes the FacebookActivity intent that the card
 * started and returns a token result to the activity. The test then checks the stub server's
 * recorded register and login calls and the saved session.
 */
package com.evneren.amg4d.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.binding.FormSpinnerBinding2
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.stubserver.FacebookGraph
import com.evneren.amg4d.stubserver.Store
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import login.HomeFragment
import login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AccountTest() {

    @Test
    fun aUserLogsInWithPhoneAndPasswordAndMainOpens() {
        val (main, form) = openLogin()
        form.mobileInput.type(PHONE)
        form.typeInput.type(Store.DEMO_PASSWORD)
        tap(form.loginButton)
        assertEquals(MainActivity::class.java.name, nextStarted(main).component?.className)
        assertEquals("demo", session.getUserCover()?.username)
        // The form was typed with PHONE, but the request is checked against Store.DEMO_PHONE, and
        // its fcm_token must equal the token the session holds.
        val login = server.lastRequest("api/auth/login")!!
        assertEquals(Store.DEMO_PHONE, login["phone"])
        assertEquals(session.getFcmToken(), login["fcm_token"])
    }

    @Test
    fun emptyFieldsStayOnTheFormAndAWrongPasswordShowsTheServersMessage() {
        val (main, form) = openLogin()
        // Idling the main looper lets the validation errors land before they are read; no login
        // request may have been sent.
        tap(form.loginButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.phone_required), form.mobileInput.error)
        assertEquals(app.getString(R.string.password_required), form.typeInput.error)
        assertNull(server.lastRequest("api/auth/login"))

        form.mobileInput.type(PHONE)
        form.typeInput.type("wrong999")
        tap(form.loginButton)
        // wrong999 passes the form checks, but the server refuses it; its message shows in the
        // common dialog and no user cover is saved.
        assertTrue(dialog(main).view!!.text().contains("Invalid phone number or password."))
        assertNull(session.getUserCover())
    }

    @Test
    fun theWhatsAppCardOpensTheBotChatTheSavedContactsName() {
        // The app saves the contacts when Contact Us loads them.
        session.preference.save("""{"contact_us":[{"key":"whatsapp_bot","value":"https://wa.me/60100000001"}]}""", "CMS")
        // The card opens the whatsapp_bot value from the saved CMS entry as an ACTION_VIEW intent.
        val (main, form) = openLogin()
        tap(form.innerBinding.whatsappCardView)
        val chat = nextStarted(main)
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://wa.me/60100000001", chat.dataString)
    }

    @Test
    fun anUnknownFacebookAccountGoesThroughTheSdkOnToRegister() {
        FacebookGraph.install()
        val (main, form) = openLogin()
        // The graph token from the stub server is what facebookAnswers hands back as the logged-in
        // account.
        val fay = server.facebookToken("Fay Book")
        tap(form.innerBinding.facebookCardView)
        facebookAnswers(main, fay)
        // Waiting for HomeFragment shows the unknown account was taken to the register page before
        // Main was started.
        fragment<HomeFragment>(main)
        val signedIn = nextStarted(main)
        assertEquals(MainActivity::class.java.name, signedIn.component?.className)
        assertEquals("Fay Book", server.lastRequest("api/auth/register/social")!!["first_name"])
        assertEquals("facebook", server.lastRequest("api/auth/login/social")!!["platform"])
        assertEquals(server.store.users.last().username, session.getUserCover()?.username)

        // The drawer's log out ends the SDK's session too, so the card signs the same user in again.
        val again = launch(signedIn) as MainActivity
        // Once signed in, the first drawerLogin click logs out and must clear the SDK's current
        // token; the second opens the login page again.
        again.findViewById<View>(R.id.drawerLogin).performClick()
        assertNull(AccessToken.getCurrentAccessToken())
        again.findViewById<View>(R.id.drawerLogin).performClick()
        tap((fragment<LoginFragment>(again).binding as FormSpinnerBinding2).innerBinding.facebookCardView)
        // The user count taken before the second Facebook login must not change, so the known
        // account signs in without registering again.
        val users = server.store.users.size
        facebookAnswers(again, fay)
        assertEquals(MainActivity::class.java.name, nextStarted(again).component?.className)
        assertEquals(users, server.store.users.size)
        assertEquals(server.store.users.last().username, session.getUserCover()?.username)
    }

    /** The Facebook page the card started answers with the account's [graphToken]. */
    private fun facebookAnswers(main: Activity, graphToken: String) {
        // The card must have started FacebookActivity; its intent carries the SDK's login request.
        val facebook = shadowOf(main).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, facebook.component?.className)
        // The token is built from the SDK's own request, reusing its application id and
        // permissions.
        val request = facebook.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val token = AccessToken(graphToken, request.applicationId, "fb-user", request.permissions, null, null, null, null, null, null)
        // RESULT_OK with a token result is delivered to the activity as if the user had finished
        // on the Facebook page.
        shadowOf(main).receiveResult(facebook, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
    }
}
