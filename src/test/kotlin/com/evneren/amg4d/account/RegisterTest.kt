/*
 * Tests registration with a texted code on the page reached from the login form's register link.
 * fill types a name, a local number and matching passwords into the form. sendCode taps the phone
 * field's extra button and reads the code the stub server last sent. The tests check the form's
 * own errors, the server's refusals shown under their fields, and the user record the server ends
 * up holding.
 */
package com.evneren.amg4d.account

import android.os.Looper
import android.widget.TextView
import app.ui.binding.FormScrollBinding
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import login.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Register with OTP. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : AccountTest() {
    /**
     * The stored form of the typed 187654321: the mobile_code 60 of the chosen currency followed
     * by the local number.
     */
    private val phone = "60187654321"

    private fun openRegister(): Pair<MainActivity, FormScrollBinding> {
        val (main, login) = openLogin()
        tap(login.registerTextView!!)
        return main to fragment<HomeFragment>(main).binding
    }

    private fun FormScrollBinding.fill(number: String) {
        fieldOne.type("New Player")
        fieldFour.type(number)
        fieldTwo.type("abc12345")
        fieldSix.type("abc12345")
    }

    /**
     * The code is looked up for the phone above, not for the typed number, so this only works
     * after 187654321 was entered.
     */
    private fun FormScrollBinding.sendCode(): String {
        tap(fieldFour.extra)
        waitFor("the code") { server.lastOtpFor(phone) != null }
        return server.lastOtpFor(phone)!!
    }

    @Test
    fun aNewUserRegistersWithTheTextedCodeAndMainOpens() {
        val (main, form) = openRegister()
        form.fill("187654321")
        form.fieldFive.type(form.sendCode())
        tap(form.submitButton)
        assertEquals(MainActivity::class.java.name, nextStarted(main).component?.className)
        val user = server.user(phone)!!
        assertEquals("New Player", user.name)
        // No date of birth is entered, and the new user is stored with none.
        assertNull(user.dob)
        assertEquals(user.username, session.getUserCover()?.username)
    }

    @Test
    fun anEmptyFormShowsEachFieldsErrorAndMismatchedPasswordsAreCaught() {
        val (_, form) = openRegister()
        // An empty submit sets errors on the name, phone and password fields.
        tap(form.submitButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.full_name_required), form.fieldOne.error)
        assertEquals(app.getString(R.string.phone_required), form.fieldFour.error)
        assertEquals(app.getString(R.string.password_required), form.fieldTwo.error)
        form.fill("187654321")
        // Changing only the confirmation after fill makes the passwords differ; the error lands on
        // fieldSix and no register request has gone out.
        form.fieldSix.type("abc12399")
        tap(form.submitButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.password_not_match), form.fieldSix.error)
        assertFalse(server.requests().any { it.path == "api/auth/register" })
    }

    @Test
    fun theServersRefusalsShowUnderTheirFields() {
        val (_, form) = openRegister()
        // PHONE belongs to the demo user, so asking for a code for it puts the server's taken
        // message on the phone field.
        form.fill(PHONE)
        tap(form.fieldFour.extra)
        waitFor("the phone error") { form.fieldFour.error == "The phone number has already been taken." }
        form.fieldFour.type("187654321")
        form.fieldFive.type(form.sendCode())
        // After a code is sent, the extra button counts down from 60s and stays disabled.
        waitFor("the countdown") { (form.fieldFour.extra as TextView).text == "60s" && !form.fieldFour.extra.isEnabled }
        // An unknown referral code in fieldThree is refused by the server at submit, and no user
        // with the new number is created.
        form.fieldThree.type("NOSUCH")
        tap(form.submitButton)
        waitFor("the referral error") { form.fieldThree.error == "The referral code is invalid." }
        assertNull(server.user(phone))
    }
}
