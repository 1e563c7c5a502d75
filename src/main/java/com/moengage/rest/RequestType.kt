/*
 * HTTP methods a Request can carry; the configuration fetch uses GET.
 */
package com.moengage.rest

internal enum class RequestType {
    GET, PUT, POST, DELETE
}
