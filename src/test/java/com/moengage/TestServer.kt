/*
 * Starts a local HTTP server that answers the configuration path with a fixed status and body. It
 * points the plugin's configuration fetch at that server through system properties. The caller
 * owns the returned server and must stop it.
 */
package com.moengage

import com.moengage.repository.remote.PROPERTY_CONFIG_AUTHORITY
import com.moengage.repository.remote.PROPERTY_CONFIG_SCHEME
import com.moengage.rest.SCHEME_HTTP
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

internal const val CONFIG_PATH = "/v1/devtools/android/config"

/**
 * Serves [code] and [body] on 127.0.0.1 at the configuration path and points the plugin's fetch at it.
 */
internal fun serveConfiguration(code: Int, body: String, onRequest: (HttpExchange) -> Unit = {}): HttpServer {
    // Port 0 lets the OS choose a free port, which is read back from server.address.
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext(CONFIG_PATH) { exchange ->
        onRequest(exchange)
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    // System properties are global to the JVM, so the most recently started server receives every
    // later fetch.
    System.setProperty(PROPERTY_CONFIG_SCHEME, SCHEME_HTTP)
    System.setProperty(PROPERTY_CONFIG_AUTHORITY, "127.0.0.1:${server.address.port}")
    return server
}
