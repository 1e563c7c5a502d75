/*
 * Pins how ResponseParser maps a Response to a ConfigurationResult. A 200 whose body holds an
 * integer sdkVersion yields SUCCESS with a Configuration. Every other outcome yields only an
 * ApiResult chosen by the status. A 200 body that is not such JSON throws JSONException instead of
 * returning a failure.
 */
package com.moengage.repository.remote

import com.moengage.model.ApiResult
import com.moengage.model.Configuration
import com.moengage.model.ConfigurationResult
import com.moengage.rest.Response
import org.json.JSONException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

internal class ResponseParserTest {

    private val parser = ResponseParser()

    @Test
    fun successCarriesTheSdkVersion() {
        assertEquals(
            ConfigurationResult(ApiResult.SUCCESS, Configuration(990)),
            parser.parseConfigurationResponse(Response(200, """{"sdkVersion": 990}""", null))
        )
    }

    @Test
    fun failuresCarryOnlyTheirApiResult() {
        // 401, 403 and 500 each get their own result, while 404 falls to SOMETHING_WENT_WRONG. A
        // 200 with a null body also gives SOMETHING_WENT_WRONG, and a null response maps to
        // IO_EXCEPTION.
        val expected = mapOf(
            Response(200, null, null) to ApiResult.SOMETHING_WENT_WRONG,
            Response(401, null, "") to ApiResult.UNAUTHORIZED,
            Response(403, null, "") to ApiResult.FORBIDDEN,
            Response(500, null, "") to ApiResult.SERVICE_UNAVAILABLE,
            Response(404, null, "") to ApiResult.SOMETHING_WENT_WRONG,
            null to ApiResult.IO_EXCEPTION
        )
        for ((response, apiResult) in expected) {
            assertEquals(ConfigurationResult(apiResult), parser.parseConfigurationResponse(response))
        }
    }

    @Test
    fun malformedBodyThrows() {
        // Covers text that is not JSON, an object without sdkVersion, and an sdkVersion that is
        // not a number.
        for (body in listOf("not json", "{}", """{"sdkVersion": "latest"}""")) {
            assertThrows<JSONException> { parser.parseConfigurationResponse(Response(200, body, null)) }
        }
    }

}
