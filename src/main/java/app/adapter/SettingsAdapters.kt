package app.adapter

import android.content.Context
import app.settings.DisplayFontScale
import app.settings.LauncherIcons
import com.evneren.amg4d.server.response.ContactUs
import com.evneren.amg4d.server.response.Language
import com.evneren.amg4d.server.response.PromotionCover
import java.util.Locale

/** The languages of the change language screen. */
class LanguageAdapter : OptionListAdapter() {
    override fun title(item: Any?): CharSequence? = (item as Language?)?.name

    override fun subtitle(item: Any?): CharSequence? = (item as Language?)?.id?.uppercase(Locale.ROOT)
}

/** The launcher entries (by index into [LauncherIcons]) of the app icon screen. */
class AppIconAdapter(private val context: Context) : OptionListAdapter() {
    override fun title(item: Any?): CharSequence? = context.getString(LauncherIcons.labels[item as Int])

    override fun icon(item: Any?): Any? = LauncherIcons.icons[item as Int]
}

/** The text sizes (by index into [DisplayFontScale]) of the font size screen. */
class FontSizeAdapter(private val context: Context) : OptionListAdapter() {
    override fun title(item: Any?): CharSequence? = context.getString(DisplayFontScale.labels[item as Int])
}

/** The promotions: title and picture; a tap opens the promotion's content. */
class PromotionAdapter : OptionListAdapter() {
    override fun title(item: Any?): CharSequence? = (item as PromotionCover?)?.title

    override fun icon(item: Any?): Any? = (item as PromotionCover?)?.image?.takeIf { it.isNotEmpty() }
}

/** The contact channels: the channel's name and its link or number. */
class ContactAdapter : OptionListAdapter() {
    override fun title(item: Any?): CharSequence? =
        (item as ContactUs?)?.key?.split('_')?.joinToString(" ") { part -> part.replaceFirstChar { it.titlecase(Locale.ROOT) } }

    override fun subtitle(item: Any?): CharSequence? = (item as ContactUs?)?.value
}
