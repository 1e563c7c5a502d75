/*
 * JSON key in the configuration response that holds the latest SDK version.
 */
package com.moengage.repository.remote

internal const val RESPONSE_ATTRIBUTE_LATEST_SDK_VERSION = "sdkVersion"
