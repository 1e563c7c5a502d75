/*
 * Builds the configuration URL and runs a GET through RestClient, returning its Response or null.
 */
package com.moengage.repository.remote

import com.moengage.rest.Request
import com.moengage.rest.RequestType
import com.moengage.rest.Response
import com.moengage.rest.RestClient
import com.moengage.rest.SCHEME_HTTPS
import com.moengage.rest.UriBuilder

internal class ApiManager {

    fun fetchConfiguration(): Response? {
        try {
            val urlBuilder = UriBuilder()
            // Scheme and authority default to HTTPS and AUTHORITY unless the system properties
            // override them.
            urlBuilder.setScheme(System.getProperty(PROPERTY_CONFIG_SCHEME, SCHEME_HTTPS))
                .setAuthority(System.getProperty(PROPERTY_CONFIG_AUTHORITY, AUTHORITY))
                .appendPath(PATH)

            val request = Request(urlBuilder.build(), RequestType.GET)

            val restClient = RestClient(request)
            return restClient.execute()
        } catch (e: Exception) {
            return null
        }
    }

}
