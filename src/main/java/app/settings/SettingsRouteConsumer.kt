package app.settings

import android.content.Intent
import android.widget.Toast
import app.ui.binding.SettingsBinding
import com.bumptech.glide.Glide
import com.evneren.amg4d.R
import com.evneren.amg4d.base.BaseWebViewActivity
import com.evneren.amg4d.base.BaseWebViewModel
import com.evneren.amg4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.amg4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.amg4d.module.main.ui.activity.BlogActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Outputs of the settings page, by kind: 0 shows the language in use, 1 opens the currency
 * screen, 2 the terms page, 3 says the cache was cleared, 4 opens how to earn, 5 the blog.
 */
class SettingsRouteConsumer(val fragment: SettingsFragment, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val context = fragment.requireContext()
        when (kind) {
            0 -> (fragment.binding as SettingsBinding).languageText.text = value as String
            1 -> fragment.startActivity(Intent(context, CurrencyActivity::class.java))
            2 -> BaseWebViewActivity.open(context, value as BaseWebViewModel)
            3 -> {
                Glide.get(context).clearMemory()
                Toast.makeText(context, R.string.cache_cleared, Toast.LENGTH_SHORT).show()
            }
            4 -> fragment.startActivity(Intent(context, HowToEarnActivity::class.java))
            5 -> fragment.startActivity(Intent(context, BlogActivity::class.java))
            else -> throw IllegalArgumentException("SettingsRouteConsumer has no kind $kind")
        }
    }
}
