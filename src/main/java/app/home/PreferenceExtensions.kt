package app.home

import app.manager.Preference
import app.manager.SessionManager
import com.evneren.amg4d.server.response.UserCover

/** The session's key-value store under the name the home handlers use. */
internal val SessionManager.preferences: Preference get() = preference

/** The signed-in user, as a call. */
internal fun SessionManager.userCover(): UserCover? = getUserCover()

/**
 * The value stored under [key], read as the type of [default] (a Boolean or a String); [default]
 * when nothing is stored.
 */
internal fun Preference.read(default: Any?, key: String): Any? {
    val stored = getString(key) ?: return default
    return if (default is Boolean) stored.toBooleanStrictOrNull() ?: default else stored
}

/** Stores [value] as text under [key]; null removes it. */
internal fun Preference.write(value: Any?, key: String) = save(value?.toString(), key)
