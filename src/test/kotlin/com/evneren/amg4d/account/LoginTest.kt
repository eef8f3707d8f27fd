package com.evneren.amg4d.account

import android.os.Looper
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J4: log in. */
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
        val login = server.lastRequest("api/auth/login")!!
        assertEquals(Store.DEMO_PHONE, login["phone"])
        assertEquals(session.getFcmToken(), login["fcm_token"])
    }

    @Test
    fun emptyFieldsStayOnTheFormAndAWrongPasswordShowsTheServersMessage() {
        val (main, form) = openLogin()
        tap(form.loginButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.phone_required), form.mobileInput.error)
        assertEquals(app.getString(R.string.password_required), form.typeInput.error)
        assertNull(server.lastRequest("api/auth/login"))

        form.mobileInput.type(PHONE)
        form.typeInput.type("wrong999")
        tap(form.loginButton)
        assertTrue(dialog(main).view!!.text().contains("Invalid phone number or password."))
        assertNull(session.getUserCover())
    }
}
