package logging

import android.util.Log

/** Writes [value] to the debug log, after [tag] (the Facebook id on sign-in, for instance). */
fun log(value: String?, tag: String) {
    Log.d("AMG4D", tag + value)
}
