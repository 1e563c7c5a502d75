/*
 * Turns a nullable Response into a ConfigurationResult: null becomes IO_EXCEPTION, a non-200 code
 * keeps its mapped result, and a 200 body is read as JSON for the SDK version.
 */
package com.moengage.repository.remote

import com.moengage.model.ApiResult
import com.moengage.model.Configuration
import com.moengage.model.ConfigurationResult
import com.moengage.rest.Response
import org.json.JSONObject
import java.net.HttpURLConnection

internal class ResponseParser {

    fun parseConfigurationResponse(response: Response?): ConfigurationResult {
        if (response == null) return ConfigurationResult(ApiResult.IO_EXCEPTION)

        val apiResult = apiResultFromResponseCode(response.responseCode)
        if (apiResult != ApiResult.SUCCESS) {
            return ConfigurationResult(apiResult)
        }

        // A 200 with no body cannot carry a version, so it is reported as SOMETHING_WENT_WRONG.
        if (response.responseBody == null) {
            return ConfigurationResult(ApiResult.SOMETHING_WENT_WRONG)
        }

        return ConfigurationResult(apiResult, configurationFromResponse(response.responseBody))
    }

    private fun apiResultFromResponseCode(responseCode: Int): ApiResult {
        // For example, 500 maps to SERVICE_UNAVAILABLE, while 404 falls through to
        // SOMETHING_WENT_WRONG.
        return when (responseCode) {
            HttpURLConnection.HTTP_OK -> ApiResult.SUCCESS
            HttpURLConnection.HTTP_UNAUTHORIZED -> ApiResult.UNAUTHORIZED
            HttpURLConnection.HTTP_FORBIDDEN -> ApiResult.FORBIDDEN
            HttpURLConnection.HTTP_INTERNAL_ERROR -> ApiResult.SERVICE_UNAVAILABLE
            else -> ApiResult.SOMETHING_WENT_WRONG
        }
    }

    private fun configurationFromResponse(responseBody: String): Configuration {
        // A body that is not JSON, or that lacks the key, makes JSONObject or getInt throw, and
        // the exception leaves this method.
        val responseJson = JSONObject(responseBody)

        return Configuration(
            responseJson.getInt(RESPONSE_ATTRIBUTE_LATEST_SDK_VERSION)
        )
    }

}
