/*
 * Bundles static file, image-size, error and coroutine helpers with an instance type whose
 * interface callbacks do nothing or return fixed results. The static helpers share no state beyond
 * the mutable INSTANCE slot. deleteRecursively and walkFiles both descend depth first through
 * File.listFiles. invokeAllSuspend hands an empty block list to a MigrationBlock, lets the scope
 * update with it, then runs the collected blocks.
 */
package app.runner

import app.base.BaseListFragment

import app.errors.SourceException

import app.files.FileWalker

import app.hook.StartHook

import app.listener.CompletionListener

import app.migration.MigrationBlock
import app.migration.UpdateScope

import app.nativelib.LibraryLoader

import app.setup.SetupConfig

import app.source.ErrorSource

import com.google.gson.internal.j_2

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet

open class TaskHelper : StartHook, LibraryLoader, j_2, CompletionListener {

    constructor()

    constructor(owner: Any?, config: SetupConfig?)

    constructor(fragment: BaseListFragment?)

    constructor(capacity: Int) {
        // The set is created and discarded.
        LinkedHashSet<Any>(capacity)
    }

    override fun onStart() {
        // No-op
    }

    /**
     * System.loadLibrary throws UnsatisfiedLinkError when the library can't be loaded, so this
     * either returns true or throws, never returning false.
     */
    override fun loadLibrary(libraryName: String): Boolean {
        System.loadLibrary(libraryName)
        return true
    }

    override fun onComplete() {
        // No-op
    }

    /**
     * Each call returns a new empty list.
     */
    override fun f(): Any {
        return ArrayList<Any>()
    }

    companion object {
        @JvmField
        var INSTANCE: TaskHelper? = null

        @JvmStatic
        fun wrapException(source: ErrorSource, msg: String, err: SourceException): Exception {
            // Builds a new SourceException from source and msg.
            return SourceException(source, msg)
        }

        @JvmStatic
        suspend fun invokeAllSuspend(actions: List<Any?>, scope: UpdateScope) {
            val deferredBlocks = mutableListOf<suspend () -> Unit>()
            // deferredBlocks is handed to MigrationBlock before update, and whatever blocks it
            // holds afterwards run in list order.
            scope.update(MigrationBlock(actions, deferredBlocks, null))
            var exception: Throwable? = null
            for (block in deferredBlocks) {
                // Every block runs even after an earlier one throws. The first Throwable is kept
                // and later ones are attached with addSuppressed, and it is rethrown once all
                // blocks have run.
                try {
                    block()
                } catch (t: Throwable) {
                    if (exception == null) {
                        exception = t
                    } else {
                        exception.addSuppressed(t)
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun deleteRecursively(f: File): Boolean {
            // Children go first because File.delete fails on a non-empty directory. A null
            // listFiles skips them, and only f's own delete result is returned.
            if (f.isDirectory) {
                f.listFiles()?.forEach { child ->
                    deleteRecursively(child)
                }
            }
            return f.delete()
        }

        @JvmStatic
        fun isLargeImage(width: Int, height: Int): Boolean {
            // Each side is scaled by 1.3333334 and truncated, and both sides must reach 2048. For
            // example, 1536 gives 2048 and passes, while 1535 gives 2046 and fails.
            val scaledWidth = (width * 1.3333334f).toInt()
            val scaledHeight = (height * 1.3333334f).toInt()
            return scaledWidth >= 2048.0f && scaledHeight >= 2048
        }

        @JvmStatic
        fun walkFiles(f: File, walker: FileWalker) {
            // onEnter and onExit bracket each directory's children, and onFile is called only for
            // non-directory children. A plain file passed as f therefore only gets onEnter and
            // onExit.
            walker.onEnter(f)
            val children = f.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.isDirectory) {
                        walkFiles(child, walker)
                    } else {
                        walker.onFile(child)
                    }
                }
            }
            walker.onExit(f)
        }
    }
}
