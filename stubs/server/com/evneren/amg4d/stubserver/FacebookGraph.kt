package com.evneren.amg4d.stubserver

import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

/**
 * STAND-IN for the network path to Facebook: the Facebook SDK's Graph calls
 * (https://graph.facebook.com/...) go to the running stand-in server's graph/ routes (the base URL
 * in the system property "amg4d.baseUrl"). Other https hosts cannot be reached from here and fail
 * at once. Installed once per JVM by [install].
 */
object FacebookGraph : URLStreamHandler() {
    override fun openConnection(u: URL): URLConnection {
        val base = System.getProperty("amg4d.baseUrl")
        if (!u.host.startsWith("graph.") || base == null) throw IOException("No network to ${u.host} here")
        // The SDK streams its requests in chunks; the JVM's connection (unlike Android's) then
        // writes a body, which it allows only with doOutput (it sends the GET as a POST).
        return URL(base + "graph" + u.file).openConnection().apply { doOutput = true }
    }

    @JvmStatic
    fun install() {
        if (System.getProperty("amg4d.graph") != null) return
        System.setProperty("amg4d.graph", "on")
        URL.setURLStreamHandlerFactory { if (it == "https") this else null }
    }
}
