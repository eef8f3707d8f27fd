/*
 * Tests password reset from the login page and the forced password change after login. openReset
 * follows the login form's forgot-password link into ResetPasswordActivity. openChangePassword
 * sets the demo user's changePasswordFlag on the stub server before logging in, so the login leads
 * to ChangePasswordActivity instead of Main. Each test checks the stub server's user record as
 * well as the screen, so a change shown but not sent fails, and so does one sent but not shown.
 */
package com.evneren.amg4d.account

import android.os.Looper
import com.evneren.amg4d.R
import com.evneren.amg4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.amg4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reset and change password. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest : AccountTest() {

    private fun openReset(): ResetPasswordActivity {
        val (main, login) = openLogin()
        tap(login.forgetPasswordTextView)
        return launch(nextStarted(main)) as ResetPasswordActivity
    }

    @Test
    fun aForgottenPasswordIsResetFromTheLoginPage() {
        val reset = openReset()
        reset.binding.inputEditText.type(PHONE)
        tap(reset.binding.resetPasswordButton)
        // A successful reset returns to Main with a toast. The stored user must now accept the
        // password the server last issued for this phone and must be flagged to change it.
        assertEquals(MainActivity::class.java.name, nextStarted(reset).component?.className)
        assertEquals("A new password has been sent to your phone.", ShadowToast.getTextOfLatestToast())
        val user = server.user(Store.DEMO_PHONE)!!
        assertTrue(user.checkPassword(server.lastResetPasswordFor(Store.DEMO_PHONE)) && user.changePasswordFlag)
    }

    @Test
    fun aResetNeedsAKnownPhone() {
        val reset = openReset()
        // An empty phone fails on the form, checked after idling the looper, and never reaches the
        // reset endpoint.
        tap(reset.binding.resetPasswordButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.phone_required), reset.binding.inputEditText.error)
        assertNull(server.lastRequest("api/auth/password/reset"))
        // A well-formed but unknown number gets past the form; the server's refusal then appears
        // as that same field's error, so the test polls for it.
        reset.binding.inputEditText.type("199999999")
        tap(reset.binding.resetPasswordButton)
        waitFor("the phone error") { reset.binding.inputEditText.error == "This phone number is not registered." }
    }

    private fun openChangePassword(): ChangePasswordActivity {
        server.user(Store.DEMO_PHONE)!!.changePasswordFlag = true
        val (main, login) = openLogin()
        login.mobileInput.type(PHONE)
        login.typeInput.type(Store.DEMO_PASSWORD)
        tap(login.loginButton)
        return launch(nextStarted(main)) as ChangePasswordActivity
    }

    @Test
    fun aUserFlaggedAtLoginChangesThePasswordAndGoesOnToMain() {
        val screen = openChangePassword()
        // The old password is the current demo one, and fresh2024 is given twice so the new and
        // confirm fields agree.
        screen.binding.inputEditText.type(Store.DEMO_PASSWORD)
        screen.binding.newPasswordEditText.type("fresh2024")
        screen.binding.confirmPasswordEditText.type("fresh2024")
        tap(screen.binding.submitButton)
        assertEquals(MainActivity::class.java.name, nextStarted(screen).component?.className)
        val user = server.user(Store.DEMO_PHONE)!!
        assertTrue(user.checkPassword("fresh2024"))
        // The flag must be cleared both on the server's record and in the saved user cover.
        assertFalse(user.changePasswordFlag)
        assertEquals(false, session.getUserCover()?.changePasswordFlag)
    }

    @Test
    fun aChangeIsCheckedOnTheFormAndAWrongOldPasswordIsRefused() {
        val screen = openChangePassword()
        // With the old password empty, a five-letter new one and a different confirmation, the
        // form sets a separate error on each of the three fields.
        screen.binding.newPasswordEditText.type("short")
        screen.binding.confirmPasswordEditText.type("other")
        tap(screen.binding.submitButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.password_required), screen.binding.inputEditText.error)
        assertEquals(app.getString(R.string.password_format_invalid), screen.binding.newPasswordEditText.error)
        assertEquals(app.getString(R.string.password_not_match), screen.binding.confirmPasswordEditText.error)
        screen.binding.inputEditText.type("notmine99")
        screen.binding.newPasswordEditText.type("fresh2024")
        screen.binding.confirmPasswordEditText.type("fresh2024")
        tap(screen.binding.submitButton)
        // A wrong old password passes the form; the server's message shows in the dialog and the
        // stored password stays the demo one.
        assertTrue(dialog(screen).view!!.text().contains("The old password is incorrect."))
        assertTrue(server.user(Store.DEMO_PHONE)!!.checkPassword(Store.DEMO_PASSWORD))
    }
}
