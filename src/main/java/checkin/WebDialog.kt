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
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The daily check-in page ("OBJECT", a DailyCheckInModel) in a dialog. ResultDispatcher 9 sets up
 * the web view and its script bridge ([WebAppInterface] as "jsInterface"); the header's box hides
 * the dialog for the rest of the day ("SHOWN_DAILY_CHECK_IN", beside the home's date of the day).
 */
class WebDialog : BaseBindingFragment<DialogWebBinding>() {

    val config: BehaviorSubject<DailyCheckInModel> = LiveDataFactory.create()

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
        model?.let { config.onNext(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home's once-a-day check reads this flag.
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            requireContext().getSharedPreferences("amg4d", android.content.Context.MODE_PRIVATE).edit()
                .putString("SHOWN_DAILY_CHECK_IN", checked.toString()).apply()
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
}
