package com.evneren.amg4d.common.model

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize

/**
 * A number sent by the server (amounts, ids, counts, timestamps). The server writes some of them
 * as JSON numbers and some as numeric strings, so [Adapter] reads both; it always writes a JSON
 * number. A whole value prints without a fraction ("5", not "5.0"), because ids and counts are
 * printed and sent on as text.
 */
@Parcelize
@JsonAdapter(Num.Adapter::class)
class Num(private val value: Double) : Number(), Parcelable, Comparable<Num> {

    override fun toDouble(): Double = value

    override fun toFloat(): Float = value.toFloat()

    override fun toLong(): Long = value.toLong()

    override fun toInt(): Int = value.toInt()

    override fun toShort(): Short = value.toInt().toShort()

    override fun toByte(): Byte = value.toInt().toByte()

    override fun compareTo(other: Num): Int = value.compareTo(other.value)

    // Double.compare semantics, so equals agrees with hashCode (NaN equals NaN, 0.0 is not -0.0).
    override fun equals(other: Any?): Boolean =
        other is Num && java.lang.Double.compare(value, other.value) == 0

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = if (isWhole()) value.toLong().toString() else value.toString()

    private fun isWhole(): Boolean = value % 1.0 == 0.0 && Math.abs(value) < 1e15

    /** Reads a JSON number or a numeric string (commas allowed); anything else reads as null. */
    class Adapter : TypeAdapter<Num>() {
        override fun write(out: JsonWriter, value: Num?) {
            when {
                value == null -> out.nullValue()
                value.isWhole() -> out.value(value.toLong())
                else -> out.value(value.toDouble())
            }
        }

        override fun read(reader: JsonReader): Num? =
            when (reader.peek()) {
                JsonToken.NUMBER -> Num(reader.nextDouble())
                JsonToken.STRING ->
                    reader.nextString().trim().replace(",", "").toDoubleOrNull()?.let { Num(it) }
                JsonToken.NULL -> {
                    reader.nextNull()
                    null
                }
                else -> {
                    reader.skipValue()
                    null
                }
            }
    }
}
