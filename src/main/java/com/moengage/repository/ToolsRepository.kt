/*
 * A process-wide singleton that caches the remote configuration, shared by every controller.
 */
package com.moengage.repository

import com.moengage.model.ApiResult
import com.moengage.model.Configuration
import com.moengage.repository.remote.RemoteRepository

internal object ToolsRepository {

    private var hasSyncedConfig = false
    private var configuration: Configuration? = null
    private val remoteRepository = RemoteRepository()

    /**
     * Returns 0 until a fetch has succeeded, so callers cannot tell "not fetched" from a real
     * version of 0.
     */
    fun latestSDKVersion(): Int {
        return if (!hasSyncedConfig) 0
        else configuration?.currentSDKVersion ?: 0
    }

    /**
     * A failed fetch leaves earlier values in place, so one success stays in effect through later
     * failures.
     */
    fun fetchConfiguration() {
        val configFetchResponse = remoteRepository.fetchConfiguration()
        if (configFetchResponse.apiResult == ApiResult.SUCCESS) {
            configuration = configFetchResponse.configuration
            hasSyncedConfig = true
        }
    }

}
