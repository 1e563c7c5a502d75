package com.moengage.repository.remote

/**
 * Host only, without a scheme; ApiManager adds https.
 */
internal const val AUTHORITY = "api.devtools.example"

/**
 * Relative config path appended after AUTHORITY by ApiManager's URI builder.
 */
internal const val PATH = "v1/devtools/android/config"

/**
 * System properties that point the configuration fetch at another scheme and authority.
 */
internal const val PROPERTY_CONFIG_SCHEME = "moengage.config.scheme"
internal const val PROPERTY_CONFIG_AUTHORITY = "moengage.config.authority"
