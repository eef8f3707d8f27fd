package com.evneren.amg4d.affiliate

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import app.commission.ui.InviteLinkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invite link as a QR code, to copy and share. */
@RunWith(RobolectricTestRunner::class)
class InviteLinkTest : AffiliateScreens() {

    @Test
    fun theQrPageShowsTheLinkAsAQrCodeToCopyAndShare() {
        // Nothing in the app opens this page yet: the test hosts it on the signed-in main screen.
        openMain()
        val fragment = InviteLinkFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val page = fragment.binding!!
        val link = "${server.baseUrl}r/DEMO88"
        waitFor("the link") { page.labelTextView.text.toString() == link }
        assertTrue(page.iconImageView.drawable is BitmapDrawable)
        page.copyButton.performClick()
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        page.shareImageView.performClick()
        assertEquals(link, nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
