/*
 * Exercises RestClient against the local configuration server. One case checks that the method, a
 * custom header, the content type and the body all reach the server, and that a 200 returns the
 * body. The other checks that an error status returns the error stream's text in place of a body.
 */
package com.moengage.rest

import com.moengage.CONFIG_PATH
import com.moengage.serveConfiguration
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.net.URI

internal class RestClientTest {

    @Test
    fun postSendsMethodHeadersContentTypeAndBody() {
        // Filled in by the server's handler, which runs before the reply is sent.
        var received = ""
        val server = serveConfiguration(200, "ok") { exchange ->
            val headers = exchange.requestHeaders
            received = "${exchange.requestMethod} ${headers.getFirst("X-Id")} ${headers.getFirst(HEADER_CONTENT_TYPE)} " +
                exchange.requestBody.bufferedReader().readText()
        }
        val request = Request(configUri(server), RequestType.POST, mapOf("X-Id" to "7"), "{\"a\":1}", "text/plain")
        assertEquals(Response(200, "ok", null), RestClient(request).execute())
        server.stop(0)
        // Checked only after execute has returned, when the handler has already recorded the
        // request.
        assertEquals("POST 7 text/plain {\"a\":1}", received)
    }

    @Test
    fun errorAnswerComesBackWithItsText() {
        val server = serveConfiguration(404, "no such config")
        // The 404's text comes from the error stream, and the body stays null.
        assertEquals(Response(404, null, "no such config"), RestClient(Request(configUri(server), RequestType.GET)).execute())
        server.stop(0)
    }

    private fun configUri(server: HttpServer) = URI("http://127.0.0.1:${server.address.port}$CONFIG_PATH")

}
