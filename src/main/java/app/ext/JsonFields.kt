package app.ext

import app.util.GsonHolder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The server fields of a model as JSON (the names it is sent with), so a screen can show fields
 * that a model class carries without knowing its Kotlin shape. Null for a null model.
 */
fun Any?.jsonFields(): JsonObject? {
    if (this == null) return null
    val tree = GsonHolder.getInstance().toJsonTree(this)
    return if (tree.isJsonObject) tree.asJsonObject else null
}

/** The text of the server field [name] of this model, or null when it is absent or not a value. */
fun Any?.jsonText(name: String): String? = jsonFields()?.get(name)?.valueText()

/** A JSON value as text: a string or number as is, true/false, null for objects, arrays and null. */
fun JsonElement.valueText(): String? = if (isJsonPrimitive) asJsonPrimitive.asString else null
