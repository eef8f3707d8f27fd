/*
 * Tests the profile screen, reached by tapping the drawer's user text, and the edit screen opened
 * from its row3. openProfile signs in before Main starts and waits until Demo Player is in the
 * visible text, so each test starts from loaded content. Assertions compare the screen with the
 * stub server's record of the demo user.
 */
package com.evneren.amg4d.account

import android.os.Looper
import android.view.View
import com.evneren.amg4d.R
import com.evneren.amg4d.module.account.ui.activity.EditProfileActivity
import com.evneren.amg4d.module.account.ui.activity.ProfileActivity
import com.evneren.amg4d.stubserver.Store
import com.evneren.amg4d.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile and bank. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AccountTest() {
    /**
     * A getter rather than a stored value, so each read looks the user up on whichever server
     * instance is current, including one restarted in the retry test.
     */
    private val user get() = server.user(Store.DEMO_PHONE)!!

    private fun openProfile(): ProfileActivity {
        // signIn runs before openMain, so Main is built with the session already saved.
        signIn()
        val main = openMain()
        tap(main.findViewById(R.id.drawerUserText))
        val profile = launch(nextStarted(main)) as ProfileActivity
        waitFor("the profile") { profile.binding.root.text().contains("Demo Player") }
        return profile
    }

    private fun openEdit(profile: ProfileActivity): EditProfileActivity {
        tap(profile.binding.row3)
        return launch(nextStarted(profile)) as EditProfileActivity
    }

    @Test
    fun theProfileShowsTheUserAndTheirBankWhichTheyCanRemove() {
        val profile = openProfile()
        assertTrue(profile.binding.root.text().contains("Maybank"))
        // row5 removes the bank once the dialog is confirmed; the add-bank row4 then shows and the
        // server's user has no banks left.
        tap(profile.binding.row5)
        dialog(profile).view!!.findViewById<View>(R.id.dialogPositiveButton).performClick()
        waitFor("the add bank row") { profile.binding.row4.visibility == View.VISIBLE }
        assertTrue(user.banks.isEmpty())
    }

    @Test
    fun anEditedNameIsSavedAndTheProfileShowsIt() {
        val profile = openProfile()
        val edit = openEdit(profile)
        edit.binding.nameEditText.type("Demo Renamed")
        tap(edit.binding.submitButton)
        // The edit screen finishes itself on success, and the profile must then show the new name
        // without the test reloading it.
        waitFor("the edit screen to close") { edit.isFinishing }
        assertEquals("Demo Renamed", user.name)
        waitFor("the new name") { profile.binding.root.text().contains("Demo Renamed") }
    }

    @Test
    fun anEmptyNameIsRefusedOnTheFormAndABadEmailByTheServer() {
        val edit = openEdit(openProfile())
        // A name of one space must be refused the same way as an empty one.
        edit.binding.nameEditText.type(" ")
        tap(edit.binding.submitButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.full_name_required), edit.binding.nameEditText.error)
        edit.binding.nameEditText.type("Demo Player")
        // The email goes in fieldTwo; the form lets not-an-email through, the server's message
        // shows in a dialog, and the stored email stays unchanged.
        edit.binding.fieldTwo.type("not-an-email")
        tap(edit.binding.submitButton)
        assertTrue(dialog(edit).view!!.text().contains("Please enter a valid email."))
        assertEquals("demo@example.com", user.email)
    }

    @Test
    fun retryLoadsTheProfileOnceTheServerIsBack() {
        val profile = openProfile()
        val port = server.port
        server.stop()
        // refreshTrigger forces a reload while the server is down, which must end on the error
        // layout.
        profile.refreshTrigger.onNext(Unit)
        waitFor("the error") { profile.errorLayout!!.visibility == View.VISIBLE }
        server = StubServer.start(port)
        // signIn runs again against the new server so the saved token is one it issued before
        // retry fetches the profile.
        signIn()
        profile.retryButton!!.performClick()
        waitFor("the profile again") { server.lastRequest("api/user/profile") != null && profile.contentLayout!!.visibility == View.VISIBLE }
    }
}
