package checkin

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.base.BaseBindingFragment
import app.ui.callbacks.ResultDispatcher
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.base.DailyCheckInModel
import databinding.DialogWebBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The daily check-in page ("OBJECT", a DailyCheckInModel) in a dialog. ResultDispatcher 9 sets up
 * the web view and its script bridge ([WebAppInterface] as "jsInterface"); the header's box hides
 * the dialog for the rest of the day (the date is kept under "CHECK_IN_HIDDEN_DATE").
 */
class WebDialog : BaseBindingFragment<DialogWebBinding>() {

    val config: R6.a_2<DailyCheckInModel> = LiveDataFactory.create()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWebBinding =
        app.ui.binding.WebLoadingBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
        val model: DailyCheckInModel? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("OBJECT", DailyCheckInModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("OBJECT")
            }
        }
        model?.let { config.e(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            requireContext().getSharedPreferences("amg4d", android.content.Context.MODE_PRIVATE).edit()
                .apply { if (checked) putString(HIDDEN_DATE_KEY, today) else remove(HIDDEN_DATE_KEY) }
                .putString("SHOWN_DAILY_CHECK_IN", checked.toString()).apply() // the home's once-a-day check reads it
        }
        observeOutput(config, ResultDispatcher(9, binding, this))
    }

    /** Closes the dialog; the page may ask for it through the script bridge. */
    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Shows how far the page has loaded. */
    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
        }
    }

    /** Hides the progress bar once the page is there. */
    inner class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        const val HIDDEN_DATE_KEY = "CHECK_IN_HIDDEN_DATE"
    }
}
