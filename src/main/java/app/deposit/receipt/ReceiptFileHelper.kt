package app.deposit.receipt

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * Finds the local copy of a picked receipt: the page copies each picked document into the app's
 * download folder under its display name, and [resolvePath] gives that copy's path.
 */
class ReceiptFileHelper(val context: Context) {
    fun resolvePath(uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == "file") return uri.path
        val name = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex("_display_name")
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        } ?: return null
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null
        return File(directory, File(name).name).takeIf { it.exists() }?.path
    }
}
