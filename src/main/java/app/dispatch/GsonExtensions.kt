package app.dispatch

import com.google.gson.Gson

/** Gson.toJson under the name ActionEventConsumer calls it by. */
fun Gson.g(value: Any?): String = toJson(value)
