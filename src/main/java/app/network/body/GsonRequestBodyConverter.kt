/*
 * Serializes a value through the Gson TypeAdapter into an in-memory buffer, then turns what was
 * written into an OkHttp request body typed as UTF-8 application/json.
 */
package app.network.body

import A7.f_2
import Z5.c_2
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import y7.g_2
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class GsonRequestBodyConverter<T>(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>
) : f_2 {

    override fun a(value: Any?): Any {
        val buffer = y7.f_2()
        val writer = OutputStreamWriter(g_2(buffer), UTF_8)
        val jsonWriter: c_2 = gson.newJsonWriter(writer)
        @Suppress("UNCHECKED_CAST")
        adapter.write(jsonWriter, value as T)
        // The writer is closed before the buffer is read, so any output still held in the writers
        // reaches the buffer.
        jsonWriter.close()
        return buffer.j(buffer.b).toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()

        @JvmField
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
