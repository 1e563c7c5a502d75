/*
 * Runs the API call and passes its possibly null Response straight to ResponseParser, returning
 * the parsed result.
 */
package com.moengage.repository.remote

import com.moengage.model.ConfigurationResult

internal class RemoteRepository {

    private val apiManager = ApiManager()
    private val responseParser = ResponseParser()

    fun fetchConfiguration(): ConfigurationResult {
        return responseParser.parseConfigurationResponse(apiManager.fetchConfiguration())
    }

}
