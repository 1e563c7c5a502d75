/*
 * Parsed remote configuration holding the SDK version read from the response.
 */
package com.moengage.model

internal data class Configuration(
    val currentSDKVersion: Int
)
