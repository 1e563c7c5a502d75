/*
 * Describes one HTTP call; headers, body and content type fall back to defaults when omitted.
 */
package com.moengage.rest

import java.net.URI

internal data class Request(
    val uri: URI,
    val requestType: RequestType,
    val headersMap: Map<String, String> = emptyMap(),
    val requestBody: String? = null,
    val contentType: String = DEFAULT_CONTENT_TYPE
)
