package app.util

import android.content.Context
import java.io.File

/**
 * Where downloads (the app update's APK) are written: [fileManager] resolves paths under the
 * app's external files folder, or its internal files folder when there is no external storage.
 */
class DownloadHelper(context: Context) {
    val fileManager = FileManager(context)

    class FileManager(private val context: Context) {
        private val baseDir: File get() = context.getExternalFilesDir(null) ?: context.filesDir

        /**
         * The file or folder at [path] (relative to the base folder). A folder ([isDirectory]) is
         * created with its parents when [create]; a file is only resolved, its folder created.
         */
        fun getFile(path: String, isDirectory: Boolean, create: Boolean): File {
            val file = File(baseDir, path.trim('/'))
            if (isDirectory) {
                if (create) file.mkdirs()
            } else {
                file.parentFile?.mkdirs()
                if (create) file.createNewFile()
            }
            return file
        }
    }
}
