@file:JvmName("ApiManagerKt")

package com.moengage.repository.remote

/**
 * Host only, without a scheme; ApiManager adds https.
 */
internal const val AUTHORITY = "api.devtools.example"

/**
 * Relative config path appended after AUTHORITY by ApiManager's URI builder.
 */
internal const val PATH = "v1/devtools/android/config"
