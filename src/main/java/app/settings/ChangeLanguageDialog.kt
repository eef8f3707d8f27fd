/*
 * Offers a newer app version, taken from the "OBJECT" argument, and on a download tap fetches its
 * APK into the cache's updates folder. The fetch runs on an IO thread, and the result comes back
 * on the main thread, where the file goes to ActionCallback kind 2. onCreate reads the argument
 * and onViewCreated builds the buttons from it, so the argument must be set before the dialog is
 * shown.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.ui.binding.UpdateDialogBinding
import app.ui.callback.ActionCallback
import app.util.DialogUtils
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.AppVersionCover
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * The app update dialog (under the name ActionCallback 2 gives it): offers the newer version
 * ("OBJECT", an AppVersionCover), downloads its APK into the cache and hands the file to the
 * package installer (ActionCallback 2).
 */
class ChangeLanguageDialog : BaseBindingFragment<UpdateDialogBinding>() {

    var version: AppVersionCover? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): UpdateDialogBinding =
        UpdateDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        version = arguments?.let {
            // The typed getParcelable overload exists only from API 33, so older systems use the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("OBJECT", AppVersionCover::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("OBJECT")
            }
        }
        // Only forceUpdate == true blocks dismissing. A missing version, or a null or false flag,
        // leaves the dialog cancelable.
        isCancelable = version?.forceUpdate != true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click lambdas capture this local snapshot rather than the mutable property.
        val version = version
        binding.messageText.text = getString(R.string.update_message, version?.versionName.orEmpty())
        DialogUtils.setVisible(binding.laterButton, version?.forceUpdate != true, false)
        // isNullOrEmpty is true for a null version too, so without a URL the button stays hidden.
        DialogUtils.setVisible(binding.downloadButton, !version?.downloadUrl.isNullOrEmpty(), false)
        observeOutput(LiveDataFactory.clicks(binding.laterButton, 500L)) { dismissAllowingStateLoss() }
        // A null URL ends the tap here without downloading.
        observeOutput(LiveDataFactory.clicks(binding.downloadButton, 500L)) { download(version?.downloadUrl ?: return@observeOutput) }
    }

    private fun download(url: String) {
        // Disabling the button keeps a second download from writing the same file at once; both
        // outcomes below enable it again.
        binding.downloadButton.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        // The file name is fixed, so each download overwrites the previous APK; mkdirs creates the
        // folder on first use.
        val target = File(File(requireContext().cacheDir, "updates").apply { mkdirs() }, "amg4d-update.apk")
        observeOutput(
            Observable.fromCallable { fetch(url, target) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // On failure the UI is restored and a message shown, then onErrorResumeNext
                    // swaps the error for an empty stream, so the success block below never runs.
                    binding.progressBar.visibility = View.GONE
                    binding.downloadButton.isEnabled = true
                    showError(getString(R.string.update_failed))
                }
                .onErrorResumeNext { Observable.empty() },
        ) { file ->
            binding.progressBar.visibility = View.GONE
            binding.downloadButton.isEnabled = true
            ActionCallback(this, 2).accept(file)
        }
    }

    /** Writes the file at [url] to [target]. */
    private fun fetch(url: String, target: File): File {
        // execute blocks, which is acceptable only because fromCallable is subscribed on
        // Schedulers.io; use closes the response afterwards.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            // A non-2xx reply, for example 404, throws IOException("HTTP 404"), which reaches
            // doOnError.
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
            target.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return target
    }
}
