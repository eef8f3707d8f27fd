/*
 * Robolectric tests cover the blog, promotions, contact channels, partners, daily announcements,
 * web pages and push messages. Each test reaches its screen through the main activity, the
 * settings tab or a direct intent, then waits through shown for the dialog or page fragment it
 * expects. Started intents are read back with nextStarted and checked for their target, action or
 * link. The push test delivers a message straight to the registered messaging service and checks
 * the popup that the main activity shows for it.
 */
package com.evneren.amg4d.settings

import android.content.Intent
import android.widget.TextView
import app.backend.AnnouncementsFragment
import app.backend.BetTabsFragment
import app.backend.PartnershipFragment
import app.settings.ArticleDialogFragment
import app.settings.BlogPageFragment
import app.settings.ContactUsDialog
import app.settings.MessageDialogFragment
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.common.service.AppMessagingService
import com.evneren.amg4d.module.main.ui.activity.BlogActivity
import com.evneren.amg4d.module.main.ui.activity.PromotionActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Blog, promotions, contact us, partners, announcements, web pages and push messages. */
@RunWith(RobolectricTestRunner::class)
class ContentTest : SetTest() {

    @Test
    fun theBlogShowsItsCategoriesAndAnArticleOpensInItsDialog() {
        val main = main()
        settings(main).second.blogLinearLayout.performClick()
        val blog = launch(nextStarted(main)) as BlogActivity
        // The blog's category tabs load after the screen starts; the second tab, at index 1, is
        // "News".
        waitFor("the category tabs") { blog.binding.tabLayout.tabCount == 2 }
        assertEquals("News", blog.binding.tabLayout.getTabAt(1)!!.text)
        // A null tag makes shown take the first BlogPageFragment found by type, because pager
        // pages are not looked up by tag here.
        val page = shown(blog.supportFragmentManager, BlogPageFragment::class.java, null)
        // Tapping the second article opens its ArticleDialogFragment as a child of the page, which
        // is found under its simple class name.
        page.binding.recyclerView.row(1).performClick()
        assertEquals(2, page.binding.recyclerView.adapter!!.itemCount)
        val article = shown(page.childFragmentManager, ArticleDialogFragment::class.java)
        assertEquals("Big and Small bets", article.binding.titleText.text)
    }

    @Test
    fun aTappedPromotionShowsItsContent() {
        // Promotions are opened directly by intent, with no sign-in.
        val screen = launch(Intent(app, PromotionActivity::class.java)) as PromotionActivity
        val list = screen.options
        assertEquals("Weekly rebate", list.row(1).text())
        list.row(1).performClick()
        val message = shown(screen.supportFragmentManager, MessageDialogFragment::class.java)
        // trim() drops any surrounding whitespace in the label before the promotion text is
        // compared.
        assertEquals("Up to 1% rebate on every bet.", message.binding.labelText.text.toString().trim())
    }

    @Test
    fun contactUsListsTheActiveChannelsAndOpensOne() {
        val main = main()
        val (page, rows) = settings(main)
        rows.contactUsLinearLayout.performClick()
        val dialog = shown(page.childFragmentManager, ContactUsDialog::class.java)
        val list = dialog.binding.recyclerView
        // Tapping the first channel starts an ACTION_VIEW intent for that channel's link, and the
        // list holds two active channels.
        list.row(0).performClick()
        assertEquals(2, list.adapter!!.itemCount)
        val chat = nextStarted(main)
        assertEquals(Intent.ACTION_VIEW to "https://t.me/amg4d_support", chat.action to chat.dataString)
    }

    @Test
    fun partnersOpenFromTheDrawerAndAPartnerOpensItsSite() {
        val main = main()
        // The drawer's partners entry switches to the lobby, and the lobby shows the partners list
        // as a child dialog.
        main.binding.drawerPartners.performClick()
        val home = shown(main.supportFragmentManager, BetTabsFragment::class.java, null)
        val dialog = shown(home.childFragmentManager, PartnershipFragment::class.java)
        val list = dialog.binding!!.recyclerView
        assertEquals("Golden Dragon", list.row(1).text())
        list.row(1).performClick()
        val site = nextStarted(main)
        // The second partner row opens the server's partner page for id 2 in a browser intent.
        assertEquals(Intent.ACTION_VIEW to server.baseUrl + "web/partner/2", site.action to site.dataString)
    }

    @Test
    fun theDailyAnnouncementsShowOnePagePerAnnouncement() {
        // The daily announcements are shown only to a signed-in user, so the session is saved
        // first.
        signIn()
        val home = shown(main().supportFragmentManager, BetTabsFragment::class.java, null)
        val popup = shown(home.childFragmentManager, AnnouncementsFragment::class.java)
        // The pager is filled after the announcements load; each announcement gets one page, and
        // the second title in the list is "Maintenance".
        waitFor("two pages") { popup.binding.viewPager.adapter?.itemCount == 2 }
        assertEquals("Maintenance", popup.binding.recyclerView.row(1).text())
    }

    @Test
    fun aWebPageLoadsItsLinkAndOneWithoutALinkCloses() {
        // The page loads the link from the "URL" extra, which the shadow WebView reports as its
        // last loaded URL.
        val page = launch(Intent(app, BaseWebViewActivity::class.java).putExtra("URL", server.baseUrl + "web/terms").putExtra("TITLE", "Terms")) as BaseWebViewActivity
        assertEquals(server.baseUrl + "web/terms", shadowOf(page.binding.webView).lastLoadedUrl)
        // Without a "URL" extra the activity finishes at once and shows the page_not_available
        // toast.
        val empty = launch(Intent(app, BaseWebViewActivity::class.java))
        assertTrue(empty.isFinishing)
        assertEquals(app.getString(R.string.page_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPushMessageShowsItsPopupWithTheIconOfItsType() {
        val main = main()
        // The data payload gives a type, a title and a body; the type picks the popup icon.
        val push = RemoteMessage(mapOf("type" to "deposit_approved", "title" to "Deposit approved", "body" to "Your deposit of 50.00 is credited."))
        // single() makes the test fail unless exactly one service in the app's package handles the
        // messaging event action, and that service must be AppMessagingService.
        val receivers = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(AppMessagingService::class.java.name, receivers.single().serviceInfo.name)
        // The message is delivered by calling onMessageReceived on a created service, without a
        // real push.
        Robolectric.buildService(AppMessagingService::class.java).create().get().onMessageReceived(push)
        val popup = shown(main.supportFragmentManager, MessageDialogFragment::class.java)
        val text: TextView = popup.binding.labelText
        // The popup text is the title and the body joined by a newline.
        assertEquals("Deposit approved\nYour deposit of 50.00 is credited.", text.text.toString().trim())
        assertEquals(R.drawable.ic_deposit_approved_dialog, popup.iconRes)
        // compoundDrawables[1] is the drawable above the text, so the type's icon is drawn there
        // as well as being stored in iconRes.
        assertNotNull(text.compoundDrawables[1])
    }
}
