/*
 * Sends one HTTP request built from a Request through HttpURLConnection and turns the answer into
 * a Response. A 2xx status carries the body text and a null error. Any other status carries a null
 * body and the error stream's text, or the status line's reason phrase when there is no error
 * stream.
 */
package com.moengage.rest

import java.net.HttpURLConnection

internal class RestClient(private val request: Request) {

    /**
     * IOExceptions pass through to the caller.
     */
    fun execute(): Response {
        val connection = request.uri.toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.requestType.name
            for ((key, value) in request.headersMap) {
                connection.setRequestProperty(key, value)
            }
            // Set after the custom headers, so a Content-Type entry in headersMap is replaced by
            // request.contentType.
            connection.setRequestProperty(HEADER_CONTENT_TYPE, request.contentType)
            if (request.requestBody != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(request.requestBody.toByteArray()) }
            }
            // Reading responseCode sends the request and waits for the status line.
            val responseCode = connection.responseCode
            if (responseCode in 200..299) {
                return Response(responseCode, connection.inputStream.bufferedReader().use { it.readText() }, null)
            }
            val errorMessage = connection.errorStream?.bufferedReader()?.use { it.readText() }
                ?: connection.responseMessage
            return Response(responseCode, null, errorMessage)
        } finally {
            // Runs on both returns and when an IOException is thrown.
            connection.disconnect()
        }
    }

}
