package app.compat

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.evneren.amg4d.common.model.CommonDialogModel

/** The typed read of a common dialog's "OBJECT" argument (API 33 and up). */
object ParcelableReader {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getParcelableObject(bundle: Bundle): CommonDialogModel? = bundle.getParcelable("OBJECT", CommonDialogModel::class.java)
}
