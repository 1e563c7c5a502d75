/*
 * Outcomes of a remote call, which ResponseParser sets from status codes or failures.
 */
package com.moengage.model

internal enum class ApiResult {
    SUCCESS,
    UNAUTHORIZED,
    IO_EXCEPTION,
    SERVICE_UNAVAILABLE,
    SOMETHING_WENT_WRONG,
    FORBIDDEN,
    RESOURCE_NOT_FOUND,
    BAD_REQUEST
}
