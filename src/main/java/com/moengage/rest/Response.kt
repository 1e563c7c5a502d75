/*
 * Status code, body and error text returned from executing a Request.
 */
package com.moengage.rest

internal data class Response(
    val responseCode: Int,
    val responseBody: String?,
    val errorMessage: String?
)
