package app.util

import com.google.gson.Gson

/** The one Gson of the app, for the preference store and request fields that carry JSON. */
object GsonHolder {
    private val gson = Gson()

    @JvmStatic
    fun getInstance(): Gson = gson

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson
}
