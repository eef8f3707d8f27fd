/*
 * Robolectric tests cover the package checkout dialog and the package pages of one rank. checkout
 * shows a CheckoutFragment through DialogUtils and waits until the fragment found under its class
 * name has a view. Each checkout test then picks a rank row, taps proceed and, where the session
 * allows, confirms the common dialog. A guest, a signed-in user and an expired session each lead
 * to a different result.
 */
package com.evneren.amg4d.settings

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.CommonDialogFragment
import app.home.PackageFragment
import app.settings.CheckoutFragment
import app.settings.PackageDetailFragment
import app.util.DialogUtils
import com.evneren.amg4d.R
import com.evneren.amg4d.module.main.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The package checkout (ranks, their packages, the confirmed choice) and a rank's package pages. */
@RunWith(RobolectricTestRunner::class)
class PackageTest : SetTest() {

    /**
     * shown looks the dialog up by the tag "CheckoutFragment", its simple class name.
     */
    private fun checkout(main: MainActivity): CheckoutFragment {
        DialogUtils.showDialog(CheckoutFragment(), main.supportFragmentManager)
        return shown(main.supportFragmentManager, CheckoutFragment::class.java)
    }

    @Test
    fun theConfirmedRankBecomesTheUsersPackage() {
        val phone = "60111111111"
        // This user is flagged on the server and in the saved session as still having to choose a
        // package.
        server.user(phone)!!.selectPackageFlag = true
        signIn(server.tokenFor(phone), selectPackage = true)
        val main = main()
        val page = checkout(main)
        val ranks = page.binding.recyclerView
        assertEquals("gold Gold", ranks.row(1).text())
        ranks.row(1).performClick()
        val detail = shown(main.supportFragmentManager, PackageDetailFragment::class.java, null)
        // The parent row's text is its label and values joined with spaces by text(), so one row
        // reads "1st Big 5000 Small 7000 A 12000".
        assertEquals("1st Big 5000 Small 7000 A 12000", (detail.binding.labelThreeText.parent as View).text())
        assertEquals("Special Big 360", (detail.binding.valueSevenText.parent as View).text())
        page.binding.proceedButton.performClick()
        // The proceed button asks for confirmation in a CommonDialogFragment, and confirm taps its
        // positive button.
        confirm(page.childFragmentManager)
        // The choice is done once the server stores "gold" for the user and the checkout dialog is
        // gone.
        waitFor("the package choice") { server.user(phone)!!.packageName == "gold" && page.dialog == null }
        // The choice must clear the select-package flag both on the server and in the locally
        // saved user.
        assertFalse(server.user(phone)!!.selectPackageFlag || session.getUserCover()!!.selectPackageFlag!!)
    }

    @Test
    fun aGuestIsSentToLogIn() {
        val main = main()
        val page = checkout(main)
        // row(0) is called only to wait until the rank list has laid out its first row before
        // proceed is tapped.
        page.binding.recyclerView.row(0)
        page.binding.proceedButton.performClick()
        // A guest's proceed replaces mainContainer with the login fragment and sends no package
        // choice.
        waitFor("the login page") { main.supportFragmentManager.findFragmentById(R.id.mainContainer)?.javaClass?.name == MainActivity.LOGIN_FRAGMENT }
    }

    @Test
    fun anExpiredSessionIsRefusedWithTheServersMessage() {
        // The server treats the token "expired" as invalid and answers the package choice with a
        // message.
        signIn("expired")
        val main = main()
        val page = checkout(main)
        page.binding.recyclerView.row(0)
        page.binding.proceedButton.performClick()
        confirm(page.childFragmentManager)
        // The refusal is shown after the select request reaches the server, so the test waits for
        // that request before looking for the dialog.
        waitFor("the refusal") { server.lastRequest("api/content/packages/select") != null }
        val message = shown(main.supportFragmentManager, CommonDialogFragment::class.java)
        assertEquals("Unauthenticated.", message.requireView().findViewById<TextView>(R.id.dialogMessageText).text.toString())
    }

    @Test
    fun aRanksPackagesShowOnePageEach() {
        val main = main()
        // The rank name goes in the "STRING" argument, and the fragment loads that rank's
        // packages.
        DialogUtils.showDialog(PackageFragment().apply { arguments = bundleOf("STRING" to "silver") }, main.supportFragmentManager)
        val page = shown(main.supportFragmentManager, PackageFragment::class.java)
        waitFor("the silver packages") { page.binding.tabLayout.tabCount == 2 }
        assertEquals("Silver B", page.binding.tabLayout.getTabAt(1)!!.text)
        // Each package page has seven sections.
        assertEquals(7, shown(page.childFragmentManager, PackageDetailFragment::class.java, null).binding.sectionLayout.childCount)
    }
}
