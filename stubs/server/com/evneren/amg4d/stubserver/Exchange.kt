package com.evneren.amg4d.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8

/** A business refusal: HTTP 200 with status 0 and [message]. */
class Refused(message: String, val code: Int = 400) : RuntimeException(message)

/** A validation error: HTTP 422 with the messages per request field. */
class Invalid(val fields: Map<String, String>, message: String = fields.values.first()) : RuntimeException(message)

/** No or bad session token on a protected call: HTTP 401. */
class Unauthorized : RuntimeException("Unauthenticated.")

class NotFound(message: String = "Not found.") : RuntimeException(message)

/** A successful answer with its message; a handler that returns anything else gets "Success". */
class Reply(val message: String, val data: Any?)

/** An uploaded file of a multipart request. */
class Upload(val fileName: String?, val contentType: String?, val bytes: ByteArray)

/**
 * One received request: method, path (without the leading slash), headers, the raw body and the
 * parameters merged from the query string and a JSON, form or multipart body (JSON values that are
 * not plain become their JSON text).
 */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val params: Map<String, String>,
    val files: Map<String, Upload>,
) {
    /** The signed-in user, set by the server when the Authorization token is valid. */
    var user: StubUser? = null

    fun auth(): StubUser = user ?: throw Unauthorized()

    operator fun get(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }

    fun int(name: String, default: Int): Int = this[name]?.toIntOrNull() ?: default

    /** [name] as an amount, or a 422 on [field]. */
    fun amount(name: String, field: String = name): BigDecimal {
        val text = this[name]?.replace(",", "") ?: throw Invalid(mapOf(field to "The amount field is required."))
        val value = text.toBigDecimalOrNull() ?: throw Invalid(mapOf(field to "The amount must be a number."))
        if (value.signum() <= 0) throw Invalid(mapOf(field to "The amount must be greater than 0."))
        return value.setScale(2, java.math.RoundingMode.HALF_UP)
    }

    override fun toString() = "$method /$path $params"

    companion object {
        fun read(ex: HttpExchange): Req {
            val uri = ex.requestURI
            val query = parseForm(uri.rawQuery)
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val bytes = ex.requestBody.readBytes()
            val type = headers["content-type"] ?: ""
            val params = LinkedHashMap(query)
            val files = LinkedHashMap<String, Upload>()
            val body: String
            when {
                type.startsWith("multipart/") -> {
                    body = "(multipart, ${bytes.size} bytes)"
                    parseMultipart(bytes, type, params, files)
                }
                else -> {
                    body = String(bytes, UTF_8)
                    if (type.contains("json") || body.trimStart().startsWith("{")) {
                        runCatching { JsonParser.parseString(body) }.getOrNull()?.takeIf { it.isJsonObject }
                            ?.asJsonObject?.entrySet()?.forEach { (k, v) -> text(v)?.let { params[k] = it } }
                    } else if (body.isNotEmpty()) {
                        params.putAll(parseForm(body))
                    }
                }
            }
            return Req(ex.requestMethod, uri.path.trimStart('/'), query, headers, body, params, files)
        }

        private fun text(v: JsonElement): String? = when {
            v.isJsonNull -> null
            v.isJsonPrimitive -> v.asString
            else -> v.toString()
        }

        fun parseForm(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(k, UTF_8) to URLDecoder.decode(v, UTF_8)
            }
        }

        /** Splits a multipart/form-data body: parts with a filename become [files], others [params]. */
        private fun parseMultipart(bytes: ByteArray, type: String, params: MutableMap<String, String>, files: MutableMap<String, Upload>) {
            val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return
            val all = String(bytes, ISO_8859_1) // one char per byte, so offsets are byte offsets
            val parts = all.split("--$boundary")
            for (part in parts) {
                if (part.isBlank() || part.startsWith("--")) continue
                val p = part.removePrefix("\r\n")
                val end = p.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
                val head = p.substring(0, end).split("\r\n")
                val content = p.substring(end + 4).removeSuffix("\r\n")
                val disposition = head.firstOrNull { it.lowercase().startsWith("content-disposition") } ?: continue
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val partType = head.firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(':')?.trim()
                val raw = content.toByteArray(ISO_8859_1)
                if (fileName != null) files[name] = Upload(fileName, partType, raw) else params[name] = String(raw, UTF_8)
            }
        }
    }
}

internal fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }

internal fun ByteArrayOutputStream.text() = toString(UTF_8)
