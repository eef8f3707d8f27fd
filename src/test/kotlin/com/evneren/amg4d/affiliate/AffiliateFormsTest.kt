/*
 * Tests the affiliate add-member and add-plan forms and the how-to-earn page. The forms are
 * activities launched from the hub's pages, and the tests read their inputs through field as
 * CustomSpinnerEditText. Each form test submits first to check the field errors the form sets
 * itself. It then checks the errors the stub server returns at those fields. Last, it checks the
 * stub server's store and the hub's list, which must update without being reopened.
 */
package com.evneren.amg4d.affiliate

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.commission.ui.ReferralListFragment
import app.ui.binding.SearchListBinding2
import com.evneren.amg4d.R
import com.evneren.amg4d.common.view.CustomSpinnerEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Add member, add plan and how to earn. */
@RunWith(RobolectricTestRunner::class)
class AffiliateFormsTest : AffiliateScreens() {

    private fun Activity.field(id: Int) = findViewById<CustomSpinnerEditText>(id)

    private fun addMemberForm(): Pair<ReferralListFragment, Activity> {
        openHub()
        val page = tab<ReferralListFragment>(2)
        (page.binding as SearchListBinding2).addMemberLayout.performClick()
        val form = launch(nextStarted(main))
        // Default must be preselected in the group field before the test touches the form.
        waitFor("the default group") { form.field(R.id.inputEditText).editTextText.toString() == "Default" }
        return page to form
    }

    private fun Activity.fill(mobile: String, password: String, confirm: String) {
        field(R.id.mobileEditText).editTextText = mobile
        field(R.id.passwordEditText).editTextText = password
        field(R.id.confirmPasswordEditText).editTextText = confirm
    }

    @Test
    fun anAddedMemberJoinsTheDownlineInThePickedGroupAndTheReferralList() {
        val (page, form) = addMemberForm()
        form.fill("0198765432", "secret12", "secret12")
        form.field(R.id.inputEditText).performClick()
        // Clicking the group field launches a picker list; its row 1 is VIP, as the wait below
        // confirms.
        launch(nextStarted(form)).findViewById<RecyclerView>(R.id.itemList).tap(1)
        waitFor("VIP picked") { form.field(R.id.inputEditText).editTextText.toString() == "VIP" }
        form.findViewById<View>(R.id.submitButton).performClick()
        waitFor("the form to close") { form.isFinishing }
        // The typed 0198765432 is stored as 60198765432, with its leading 0 dropped and 60 in
        // front, and the member must have referrer id 1 and group VIP.
        val member = server.user("60198765432")!!
        assertEquals(1, member.referrerId)
        assertEquals("VIP", member.groupName)
        // The referral list page must show the new member's username without the test reopening
        // it.
        waitFor("the member in the list") { member.username in (page.binding as SearchListBinding2).toolbarBinding.itemList.titles() }
    }

    @Test
    fun addMemberChecksItsFieldsAndShowsTheServersErrorsAtThem() {
        val form = addMemberForm().second
        val submit = form.findViewById<View>(R.id.submitButton)
        // An empty submit sets the required errors on all three fields.
        submit.performClick()
        assertEquals(app.getString(R.string.phone_required), form.field(R.id.mobileEditText).error)
        assertEquals(app.getString(R.string.password_required), form.field(R.id.passwordEditText).error)
        assertEquals(app.getString(R.string.confirm_password_required), form.field(R.id.confirmPasswordEditText).error)
        // abc and abd differ, so the form stops at the mismatch before any request.
        form.fill("0123456789", "abc", "abd")
        again(submit)
        assertEquals(app.getString(R.string.password_not_match), form.field(R.id.confirmPasswordEditText).error)
        // With abc on both, the form lets a three-letter password through, and the server then
        // returns errors on two fields at once. The phone is taken and the password is under six
        // characters, and the store still holds 4 users.
        form.field(R.id.confirmPasswordEditText).editTextText = "abc"
        again(submit)
        waitFor("the server's errors") { form.field(R.id.mobileEditText).error == "The phone number has already been taken." }
        assertEquals("The password must be at least 6 characters.", form.field(R.id.passwordEditText).error)
        assertEquals(4, server.store.users.size)
    }

    @Test
    fun anAddedPlanIsCheckedAndThenJoinsThePlans() {
        openHub()
        val invite = tab<app.commission.ui.InviteFragment>(0).binding!!
        // The invite page starts with two plans, Default and VIP, as the last assertion's list
        // shows.
        waitFor("the plans") { invite.itemList.titles().size == 2 }
        invite.addPlanImage.performClick()
        val form = launch(nextStarted(main))
        val name = form.field(R.id.planEditText)
        val submit = form.findViewById<View>(R.id.submitButton)
        // The rates list must load two rows before the slider is nudged once with DPAD_LEFT; the
        // stored Gold plan's rates end as 0.7 and 0.5.
        waitFor("the rates") { form.findViewById<RecyclerView>(R.id.rateList).adapter!!.itemCount == 2 }
        form.findViewById<View>(R.id.slider).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        submit.performClick()
        assertEquals(app.getString(R.string.plan_name_required), name.error)
        // vip is refused against the existing VIP, so the server compares plan names without
        // regard to case.
        name.editTextText = "vip"
        again(submit)
        waitFor("the server's error") { name.error == "This group name already exists." }
        name.editTextText = "Gold"
        again(submit)
        waitFor("the form to close") { form.isFinishing }
        assertEquals(listOf(BigDecimal("0.7"), BigDecimal("0.5")), server.store.groups.single { it.name == "Gold" }.rates)
        // Gold is appended after the existing two plans in the invite list.
        waitFor("the new plan") { invite.itemList.titles() == listOf("Default", "VIP", "Gold") }
    }

    @Test
    fun howToEarnOpensFromTheSettingsAndCloses() {
        openMain()
        main.binding.tabSettings.performClick()
        // The test waits for the how-to-earn link to be shown after the settings tab is clicked,
        // before clicking it.
        waitFor("the settings") { main.findViewById<View>(R.id.howToEarnLinearLayout)?.isShown == true }
        main.findViewById<View>(R.id.howToEarnLinearLayout).performClick()
        val page = launch(nextStarted(main))
        assertTrue(app.getString(R.string.how_to_earn_text) in page.window.decorView.texts())
        page.findViewById<View>(R.id.closeButton).performClick()
        waitFor("the page to close") { page.isFinishing }
    }
}
