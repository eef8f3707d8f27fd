/*
 * Backs two unrelated callbacks with the same three captured values. As an ObservableOnSubscribe
 * it downloads an APK from a URL into the amg4d folder of the DownloadHelper's file manager,
 * emitting progress fractions from 0 to 1 and then completing or erroring. As a
 * TabConfigurationStrategy it builds each deposit tab from a DepositActivity, a DepositBinding and
 * a list of DepositOption. The constructor arguments must therefore be in the order that the
 * interface in use expects, or the casts throw ClassCastException.
 */
package app.wallet.ui

import android.database.Cursor
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.ui.binding.DepositBinding
import app.ui.binding.EmptyRowBinding
import app.util.DownloadHelper
import app.wallet.model.DepositOption
import com.bumptech.glide.Glide
import com.evneren.amg4d.module.wallet.ui.activity.DepositActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Collections

/**
 * Callback holding three captured values; each implemented interface reads them as its own arguments.
 */
class CallbackAdapter(val first: Any?, val second: Any?, val third: Any?) :
    TabLayoutMediator.TabConfigurationStrategy,
    ObservableOnSubscribe<Float> {

    override fun subscribe(emitter: ObservableEmitter<Float>) {
        val helper = first as DownloadHelper
        val fileName = second as String?
        val fileUrl = third as String?
        try {
            helper.fileManager.getFile("/amg4d", true, true)
            val extension = ".apk"
            // A name already ending in .apk, in any letter case, is kept as it is, and "app"
            // becomes "app.apk".
            val finalFileName =
                if (fileName != null && fileName.endsWith(extension, ignoreCase = true)) fileName
                else "$fileName$extension"
            // Rejecting slashes, backslashes and NUL keeps the name a single entry inside /amg4d.
            // A failure lands in the catch and reaches the subscriber as an error.
            require(finalFileName.none { it == '/' || it == '\\' || it == '\u0000' }) {
                "Invalid file name: $finalFileName"
            }

            val file = helper.fileManager.getFile("/amg4d/$finalFileName/", false, false)

            val url = URL(fileUrl)

            val connection = url.openConnection()

            connection.connect()

            // URLConnection reports -1 here when the server sends no length.
            val fileLength = connection.contentLength

            val input = BufferedInputStream(url.openStream(), 8192)

            val output = FileOutputStream(file)

            val data = ByteArray(1024)
            var total: Long = 0

            // Copy the download into the file, reporting progress as a fraction
            while (true) {
                val count = input.read(data)
                if (count == -1) {
                    break
                }
                // For example, 512 of 1000 bytes gives 100*512/1000 = 51 in Long division, emitted
                // as 0.51, so progress moves in whole-percent steps.
                total += count.toLong()
                output.write(data, 0, count)
                // An unknown (-1) or zero length reports no progress.
                if (fileLength > 0) emitter.onNext((100 * total / fileLength).toFloat() / 100)
            }

            output.flush()
            output.close()
            input.close()
            // Completion is skipped once the subscriber has disposed, but the copy itself still
            // runs to the end.
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                // Only the message is carried over, and the original exception type and stack
                // trace are not.
                emitter.onError(Throwable(e.message))
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity: BaseActivity = first as DepositActivity
        val binding = second as DepositBinding
        @Suppress("UNCHECKED_CAST")
        val options = third as ArrayList<DepositOption?>
        val view = LayoutInflater.from(activity.activityContext()).inflate(2131427480, binding.tabLayout, false)
        // missingId names whichever of the two lookups failed, for the exception thrown below.
        var missingId = 2131231213
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131231213)
        if (imageView != null) {
            val layout = view as LinearLayout
            val textView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131231690)
            if (textView != null) {
                EmptyRowBinding(layout, imageView, textView)
                val option = options[position]
                textView.text = option?.title
                val selected = options[position]
                // A bank transfer option uses a bundled drawable tinted with a fixed colour, and
                // every other option loads its icon through Glide.
                if (selected?.type == "BANK_TRANSFER") {
                    val drawable = ContextCompat.getDrawable(activity.resourceProvider().context, 2131165511)
                    drawable?.setTint(ContextCompat.getColor(activity.resourceProvider().context, 2131034194))
                    imageView.setImageDrawable(drawable)
                } else {
                    val context = binding.root.context
                    val icon = options[position]?.icon
                    Glide.with(context).asDrawable().load(icon).into(imageView)
                }
                // The custom view replaces the tab's default text and icon.
                tab.setCustomView(layout)
                return
            }
            missingId = 2131231690
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
