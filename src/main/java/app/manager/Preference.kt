package app.manager

import android.content.Context

/** The app's key-value store (one SharedPreferences file); values are strings, often JSON. */
class Preference(context: Context) {
    private val preferences = context.getSharedPreferences("amg4d", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    /** Stores [value] under [key]; a null value removes the key. */
    fun save(value: String?, key: String) {
        preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    fun setString(value: String?, key: String) = save(value, key)

    fun write(value: String?, key: String) = save(value, key)

    fun remove(key: String) = save(null, key)
}
