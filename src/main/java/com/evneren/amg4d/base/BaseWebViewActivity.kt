/*
 * Shows a web page in a screen. onCreate reads the page from the launching intent, sets up the web
 * view's settings and clients, then loads the URL, or shows a message and closes when there is
 * none. Link taps go through openOutside, which keeps http and https pages in the web view and
 * hands any other scheme to the system. Back steps through the web view's history first. open
 * builds the launching intent from any context.
 */
package com.evneren.amg4d.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseListFragment
import app.ui.binding.WebLoadingBinding
import com.evneren.amg4d.R

/**
 * A web page inside the app: the page of a [BaseWebViewModel] ("OBJECT"), or a "URL" with its
 * "TITLE". Links to other apps (phone, WhatsApp, ...) open in those apps; back goes back through
 * the page's history first.
 */
class BaseWebViewActivity : BaseListFragment() {

    lateinit var binding: WebLoadingBinding

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getParcelableExtra; older versions only have the untyped
        // one.
        val page: BaseWebViewModel? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("OBJECT", BaseWebViewModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("OBJECT")
        }
        // The model's url comes before the "URL" extra; with neither, url is null.
        val url = page?.url ?: intent.getStringExtra("URL")
        // The title comes from the string resource, then the model's name, then the "TITLE" extra,
        // then empty; e.g. nameRes null and name "Help" gives "Help".
        title = page?.nameRes?.let { getString(it) } ?: page?.name ?: intent.getStringExtra("TITLE") ?: ""

        binding = WebLoadingBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                openOutside(request.url)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // A null or empty URL loads nothing: the message is shown and the screen finishes.
        if (url.isNullOrEmpty()) {
            showMessage(getString(R.string.page_not_available))
            finish()
        } else {
            binding.webView.loadUrl(url)
        }
    }

    /** Web pages stay here; any other link goes to the app that handles it. */
    private fun openOutside(uri: Uri): Boolean {
        // Returning false lets the web view load the page itself.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            showMessage(getString(R.string.page_not_available))
        }
        // This is true even when no app was found, so the web view never tries to load a non-web
        // scheme itself.
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun getScreenTitle(): String = title

    companion object {
        /** Opens [page] from [context]. */
        @JvmStatic
        fun open(context: Context, page: BaseWebViewModel) {
            val intent = Intent(context, BaseWebViewActivity::class.java)
            intent.putExtra("OBJECT", page)
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
