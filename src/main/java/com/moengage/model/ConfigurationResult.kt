/*
 * Pairs an ApiResult with a configuration, which is left null unless parsing succeeded.
 */
package com.moengage.model

internal data class ConfigurationResult(
    val apiResult: ApiResult,
    val configuration: Configuration? = null
)
