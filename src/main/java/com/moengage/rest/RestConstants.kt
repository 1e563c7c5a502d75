/*
 * Shared REST constants: JSON content type, URL schemes and header name.
 */
package com.moengage.rest

const val DEFAULT_CONTENT_TYPE = "application/json"
const val SCHEME_HTTPS = "https"
const val SCHEME_HTTP = "http"

const val HEADER_CONTENT_TYPE = "Content-Type"
