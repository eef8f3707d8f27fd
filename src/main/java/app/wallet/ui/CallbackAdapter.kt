package app.wallet.ui

import android.database.Cursor
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.logging.EventLog
import app.metrics.DroppedEvents
import app.metrics.SourceMetrics
import app.metrics.StorageSummary
import app.metrics.StorageUsage
import app.metrics.TimeRange
import app.metrics.UsageMetrics
import app.persistence.EventDatabase
import app.persistence.StoreConfig
import app.task.CacheTaskContinuation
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
import com.google.firebase.remoteconfig.internal.ConfigContainer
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
    Continuation<List<Task<*>>, Task<Boolean>>,
    TabLayoutMediator.TabConfigurationStrategy,
    EventDatabase.Function<Cursor, UsageMetrics>,
    ObservableOnSubscribe<Float> {

    override fun apply(cursor: Cursor): UsageMetrics {
        val store = first as EventDatabase
        @Suppress("UNCHECKED_CAST")
        val eventsBySource = second as HashMap<String, MutableList<DroppedEvents>>
        val builder = third as UsageMetrics.Builder
        while (cursor.moveToNext()) {
            val logSource = cursor.getString(0)
            val reasonCode = cursor.getInt(1)
            val reason = when (reasonCode) {
                0 -> DroppedEvents.Reason.REASON_UNKNOWN
                1 -> DroppedEvents.Reason.MESSAGE_TOO_OLD
                2 -> DroppedEvents.Reason.CACHE_FULL
                3 -> DroppedEvents.Reason.PAYLOAD_TOO_BIG
                4 -> DroppedEvents.Reason.MAX_RETRIES_REACHED
                5 -> DroppedEvents.Reason.INVALID_PAYLOD
                6 -> DroppedEvents.Reason.SERVER_ERROR
                else -> {
                    EventLog.debug(
                        "SQLiteEventStore",
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                        reasonCode
                    )
                    DroppedEvents.Reason.REASON_UNKNOWN
                }
            }
            val count = cursor.getLong(2)
            if (!eventsBySource.containsKey(logSource)) {
                eventsBySource[logSource] = ArrayList()
            }
            eventsBySource[logSource]!!.add(DroppedEvents(count, reason))
        }
        for (entry in eventsBySource.entries) {
            builder.sourceMetrics.add(SourceMetrics(entry.key, Collections.unmodifiableList(entry.value)))
        }

        val now = store.clock.getTime()
        val database = store.getDatabase()
        database.beginTransaction()
        val timeRange = try {
            val windowCursor = database.rawQuery(
                "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                emptyArray<String>()
            )
            val range = try {
                windowCursor.moveToNext()
                TimeRange(windowCursor.getLong(0), now)
            } finally {
                windowCursor.close()
            }
            database.setTransactionSuccessful()
            range
        } finally {
            database.endTransaction()
        }
        builder.window = timeRange

        val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val byteSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        val maxSize = StoreConfig.DEFAULT.maxStorageSize
        builder.storage = StorageSummary(StorageUsage(byteSize, maxSize))
        builder.namespace = store.namespaceProvider.get()
        return UsageMetrics(
            builder.window,
            Collections.unmodifiableList(builder.sourceMetrics),
            builder.storage,
            builder.namespace
        )
    }

    override fun subscribe(emitter: ObservableEmitter<Float>) {
        val helper = first as DownloadHelper
        val fileName = second as String?
        val fileUrl = third as String?
        try {
            helper.fileManager.getFile("/amg4d", true, true)
            val extension = ".apk"
            val finalFileName =
                if (fileName != null && fileName.endsWith(extension, ignoreCase = true)) fileName
                else "$fileName$extension"
            require(finalFileName.none { it == '/' || it == '\\' || it == '\u0000' }) {
                "Invalid file name: $finalFileName"
            }

            val file = helper.fileManager.getFile("/amg4d/$finalFileName/", false, false)

            val url = URL(fileUrl)

            val connection = url.openConnection()

            connection.connect()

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
                total += count.toLong()
                output.write(data, 0, count)
                emitter.onNext((100 * total / fileLength).toFloat() / 100)
            }

            output.flush()
            output.close()
            input.close()
            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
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
                if (selected?.type == "BANK_TRANSFER") {
                    val drawable = ContextCompat.getDrawable(activity.resourceProvider().context, 2131165511)
                    drawable?.setTint(ContextCompat.getColor(activity.resourceProvider().context, 2131034194))
                    imageView.setImageDrawable(drawable)
                } else {
                    val context = binding.root.context
                    val icon = options[position]?.icon
                    Glide.with(context).asDrawable().load(icon).into(imageView)
                }
                tab.setCustomView(layout)
                return
            }
            missingId = 2131231690
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun then(task: Task<List<Task<*>>>): Task<Boolean> {
        val remoteConfig = first as RemoteConfig
        val fetchedTask = second as Task<*>
        val activatedTask = third as Task<*>
        if (fetchedTask.isSuccessful && fetchedTask.result != null) {
            val fetched = fetchedTask.result as ConfigContainer
            if (activatedTask.isSuccessful) {
                val activated = activatedTask.result as ConfigContainer?
                // Nothing to activate when the active config has the same fetch time
                if (activated != null && fetched.fetchTime == activated.fetchTime) {
                    return Tasks.forResult(false)
                }
            }
            val cache = remoteConfig.activatedConfigs
            val executor = cache.executor
            return Tasks.call(executor, ConfigCallable(1, cache, fetched))
                .onSuccessTask(executor, CacheTaskContinuation(7, cache, fetched))
                .continueWith(remoteConfig.executor, ActivationContinuation(remoteConfig))
        }
        return Tasks.forResult(false)
    }
}
