/*
 * Shows one article from the fragment arguments as a full-screen dialog. onCreate reads the
 * parcelable before any view exists, and onViewCreated then fills the title, date, picture and
 * body. When no article arrived, the view stays empty except for a working close button.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.base.BaseBindingFragment
import app.ui.binding.ArticleDialogBinding
import app.util.DateFormatter
import app.util.DialogUtils
import com.bumptech.glide.Glide
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.Article

/** One blog article ("OBJECT") in full: title, date, picture and its text with working links. */
class ArticleDialogFragment : BaseBindingFragment<ArticleDialogBinding>() {

    var article: Article? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ArticleDialogBinding =
        ArticleDialogBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog's title bar, and the style resource sets the full-screen
        // look.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
        article = arguments?.let {
            // The typed getParcelable overload exists only from API 33, so older releases use the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("OBJECT", Article::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("OBJECT")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImage.setOnClickListener { dismissAllowingStateLoss() }
        // The close listener is set before this return, so the dialog can still be dismissed
        // without an article.
        val article = article ?: return
        binding.titleText.text = article.title
        binding.dateText.text = article.date
        DialogUtils.setVisible(binding.imageView, !article.image.isNullOrEmpty(), false)
        Glide.with(binding.imageView).load(article.image).into(binding.imageView)
        binding.contentText.text = article.content?.let { DateFormatter.format(it) }
        // Without this movement method, the link spans in the formatted body would not respond to
        // taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }
}
