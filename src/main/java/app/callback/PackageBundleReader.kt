@file:JvmName("PackageBundleReader")

package app.callback

import android.os.Bundle
import com.evneren.amg4d.server.response.Package

/** The Package under "OBJECT", read with the typed API of Android 13 and later. */
fun Bundle.getPackageFromBundle(): Package? = ParcelableReaders.getPackageFromBundle(this) as Package?
