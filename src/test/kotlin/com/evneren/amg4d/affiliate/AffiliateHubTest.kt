/*
 * Drives the affiliate hub on the signed-in main screen against the stub server, checking what
 * each tab shows and what it sends. Each test calls openHub, then selects a page by position with
 * tab. Dialogs and sheets a page opens are found with opened among that page's child fragments.
 * Data is prepared or checked directly on server: join times, nicknames, groups and the recorded
 * requests. A button pressed a second time goes through again so the click throttle does not
 * swallow it, and picker activities are launched by hand from nextStarted(main).
 */
package com.evneren.amg4d.affiliate

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.commission.ui.AffiliateGroupFragment
import app.commission.ui.BonusCommissionDetailFragment
import app.commission.ui.BonusCommissionListFragment
import app.commission.ui.ConfirmInputFragment
import app.commission.ui.DateRangeFragment
import app.commission.ui.InviteFragment
import app.commission.ui.ReferralDetailDialog
import app.commission.ui.ReferralListFragment
import app.commission.ui.ReferralListFragment2
import app.commission.ui.ReferralUserFragment
import login.LoginFragment
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.FormSpinnerBinding
import app.ui.binding.FragmentBinding
import app.ui.binding.SearchListBinding2
import databinding.DialogConfirmInputBinding
import com.evneren.amg4d.R
import com.evneren.amg4d.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

/** The affiliate hub and its tabs. */
@RunWith(RobolectricTestRunner::class)
class AffiliateHubTest : AffiliateScreens() {

    /**
     * Selects tab 0 and polls until the link text carries an affiliate_group query, so callers
     * read the link only after it has arrived; calling it again reselects the same tab and returns
     * its fragment.
     */
    private fun invitePage(): InviteFragment = tab<InviteFragment>(0).also { page ->
        waitFor("the invite link") { page.binding!!.labelTextView.text.contains("affiliate_group=") }
    }

    /**
     * The default link ends in the Default group and each plan row shows its two rates. Copy must
     * put exactly the shown link on the clipboard, and share must carry that same text.
     */
    @Test
    fun theInvitePageShowsThePlansWithTheirRatesAndTheLinkToCopyAndShare() {
        openHub()
        val page = invitePage().binding!!
        assertEquals("${server.baseUrl}r/DEMO88?affiliate_group=Default", page.labelTextView.text.toString())
        assertEquals(listOf("Default", "VIP"), page.itemList.titles())
        assertEquals(listOf("0.50% · 0.30%", "0.80% · 0.50%"), page.itemList.subtitles())
        page.copyButton.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(page.labelTextView.text.toString(), clip)
        page.shareImageView.performClick()
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT extra,
        // which is where the text is checked.
        val shared = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(clip, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPlanGroupPickedForTheLinkGoesIntoIt() {
        openHub()
        invitePage().binding!!.planSpinner.performClick()
        // The spinner opens the list picker as an activity, so the started intent is launched by
        // hand; row 1 is the VIP plan, and the link must then end with that group.
        val picker = launch(nextStarted(main))
        val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemList)
        assertEquals(listOf("Default", "VIP"), list.titles())
        list.tap(1)
        waitFor("the VIP link") { invitePage().binding!!.labelTextView.text.endsWith("affiliate_group=VIP") }
    }

    @Test
    fun referralsFilterByJoinDateAndNameAndOpenAMembersDetail() {
        // Gives the three referred members join times on the 10th of months one, two and three;
        // each is looked up by the mobile code 60 followed by its number.
        listOf("111111111" to 1, "122222222" to 2, "133333333" to 3).forEach { (no, month) ->
            server.user("60$no")!!.createdAt = ZonedDateTime.of(2024, month, 10, 12, 0, 0, 0, Store.ZONE)
        }
        openHub()
        val page = tab<ReferralListFragment>(2)
        val view = page.binding as SearchListBinding2
        val list = view.toolbarBinding.itemList
        waitFor("three members") { list.titles().size == 3 }
        // A range covering only the second month keeps just the member who joined in it, which the
        // check below confirms by that member's username.
        pickDate(view.dateFilterLayout.fromDateCardView, 2024, 2, 1)
        pickDate(view.dateFilterLayout.toDateCardView, 2024, 2, 29)
        view.dateFilterLayout.searchButton.performClick()
        waitFor("Bob only") { list.titles() == listOf(server.user("60122222222")!!.username) }
        // The picked start date reaches the server as the from_date query parameter in
        // year-month-day form.
        assertEquals("2024-02-01", server.lastRequest("api/affiliate/downlines")!!.query["from_date"])
        // Reset clears the date range, so the name filter alone decides; again is used because the
        // search button was pressed already.
        view.dateFilterLayout.resetButton.performClick()
        view.customSearchEditText.editTextText = "alice"
        again(view.dateFilterLayout.searchButton)
        val alice = server.user("60111111111")!!.username
        waitFor("Alice only") { list.titles() == listOf(alice) }
        // Row 0 is the only row left; its detail dialog must show the member's username, group,
        // join time and a zero amount in MYR.
        list.tap(0)
        val detail = page.opened<ReferralDetailDialog>().dialog!!.window!!.decorView.texts()
        assertTrue(detail.containsAll(listOf(alice, "Default", "2024-01-10 12:00:00", "MYR 0.00")))
    }

    /**
     * Opens tab 3, waits for all three members to be laid out, taps the row and returns the page
     * with the sheet it opened. The page is returned too because the sheet's follow-up dialogs are
     * found among the page's child fragments.
     */
    private fun memberSheet(row: Int): Pair<ReferralListFragment2, ButtonPanelBinding> {
        openHub()
        val page = tab<ReferralListFragment2>(3)
        waitFor("the members") { page.binding!!.contentBinding.itemList.titles().size == 3 }
        page.binding!!.contentBinding.itemList.tap(row)
        return page to page.opened<ReferralUserFragment>().binding as ButtonPanelBinding
    }

    @Test
    fun aMemberIsRenamedAfterTheNameIsChecked() {
        val (page, sheet) = memberSheet(0)
        assertTrue(sheet.root.texts().containsAll(listOf(server.user("60133333333")!!.username, "Default")))
        // Three tries follow. An empty name fails locally with referral_name_required. A
        // 31-character name gets past the app but comes back with the server's 30-character
        // message. A valid name renames the member on the server and in the list's first row, and
        // the dialog is then removing or gone.
        sheet.renameButton.performClick()
        val dialog = page.opened<ConfirmInputFragment>()
        val form = dialog.binding as DialogConfirmInputBinding
        form.confirmButton.performClick()
        assertEquals(app.getString(R.string.referral_name_required), form.spinnerEditText.error.toString())
        form.spinnerEditText.setText("x".repeat(31))
        again(form.confirmButton)
        waitFor("the server's error") { form.spinnerEditText.error?.toString() == "The name may not be longer than 30 characters." }
        form.spinnerEditText.setText("Big Boss")
        again(form.confirmButton)
        waitFor("the new name in the list") { page.binding!!.contentBinding.itemList.titles().first() == "Big Boss" }
        assertEquals("Big Boss", server.user("60133333333")!!.nickname)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aMemberSheetWhoseSessionEndedClosesAndAsksForALogin() {
        openHub()
        val page = tab<ReferralListFragment2>(3)
        waitFor("the members") { page.binding!!.contentBinding.itemList.titles().size == 3 }
        // Clearing the stored sessions ends the demo user's session on the stub server before the
        // row is tapped; it is done under the store's monitor so it does not interleave with other
        // code locked on the same store.
        synchronized(server.store) { server.store.sessions.clear() }
        page.binding!!.contentBinding.itemList.tap(0)
        // The refused request must lead to the LoginFragment on the main activity and leave no
        // live ReferralUserFragment on the page.
        waitFor("the login page") { main.supportFragmentManager.fragments.any { it is LoginFragment } }
        assertTrue(page.childFragmentManager.fragments.none { it is ReferralUserFragment && !it.isRemoving })
    }

    @Test
    fun aMemberMovesToTheGroupPickedForIt() {
        val (page, sheet) = memberSheet(2)
        // The change-group button is polled for because it may not be shown yet when the sheet
        // opens; the form then comes prefilled with the member's username and current group.
        waitFor("the change-group button") { sheet.changeAffiliateGroupButton.isShown }
        sheet.changeAffiliateGroupButton.performClick()
        val form = page.opened<AffiliateGroupFragment>().binding as FormSpinnerBinding
        waitFor("the member") { form.primarySpinnerEditText.editTextText.toString() == server.user("60111111111")!!.username }
        assertEquals("Default", form.secondarySpinnerEditText.editTextText.toString())
        // Confirming with no target group shows affiliate_group_required on the group field; the
        // group is then picked in the list picker activity, where row 1 is VIP.
        form.confirmButton.performClick()
        assertEquals(app.getString(R.string.affiliate_group_required), form.clickableSpinnerEditText.error)
        form.clickableSpinnerEditText.performClick()
        launch(nextStarted(main)).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemList).tap(1)
        waitFor("VIP picked") { form.clickableSpinnerEditText.editTextText.toString() == "VIP" }
        again(form.confirmButton)
        // Both the server's record and the last row's subtitle must change to VIP; row 2 is the
        // last of the three rows.
        waitFor("the move") { server.user("60111111111")!!.groupName == "VIP" }
        waitFor("the list") { page.binding!!.contentBinding.itemList.subtitles().last() == "VIP" }
    }

    @Test
    fun theCommissionSummaryAndTheBonusHistoryFollowTheDates() {
        openHub()
        val summary = (tab<DateRangeFragment>(1).binding as FragmentBinding)
        // The summary page on tab 1 is searched over a range wide enough for every record, and its
        // rows must then show 12.00 and 117.00.
        pickDate(summary.innerCommission.fromDateCardView, 2000, 1, 1)
        pickDate(summary.innerCommission.toDateCardView, 2099, 12, 31)
        summary.innerCommission.searchButton.performClick()
        waitFor("the summary of all records") { summary.transactionList.recyclerView.texts().containsAll(listOf("12.00", "117.00")) }
        val bonus = tab<BonusCommissionListFragment>(4)
        val list = bonus.binding!!.contentBinding.itemList
        // The bonus tab's first page holds 11 adapter items before any date filter.
        waitFor("the first page") { list.adapter!!.itemCount == 11 }
        list.tap(0)
        // Row 0's detail must show the record's type, amount and status; it is dismissed before
        // the dates are changed.
        val detail = bonus.opened<BonusCommissionDetailFragment>().requireView().texts()
        assertTrue(detail.containsAll(listOf("Bonus", "1.50", "approved")))
        (bonus.opened<BonusCommissionDetailFragment>() as DialogFragment).dismiss()
        pickDate(bonus.binding!!.innerBinding.fromDateCardView, 2000, 1, 1)
        pickDate(bonus.binding!!.innerBinding.toDateCardView, 2000, 1, 31)
        bonus.binding!!.innerBinding.searchButton.performClick()
        // With no records in the range, the list has no titled row, yet the adapter still reports
        // one item. The last request's from_date and to_date must both match the picked range.
        waitFor("no record") { list.titles().isEmpty() && list.adapter!!.itemCount == 1 }
        val query = server.lastRequest("api/affiliate/bonus-commission")!!.query
        assertEquals("2000-01-01 2000-01-31", "${query["from_date"]} ${query["to_date"]}")
    }
}
