package com.moengage.rest

import com.moengage.exceptions.InvalidUrlException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

private const val ENCODING_CHARSET_UTF8 = "UTF-8"
private const val URL_PARAM_SEPARATOR = "&"
private const val URL_PARAM_ASSIGNER = "="
private const val URL_QUERY_PARAM_SEPARATOR = "?"
private const val PATH_SEPARATOR = "/"
private const val SCHEME_SEPARATOR = "://"

class UriBuilder {

    private var scheme: String? = null
    private var authority: String? = null
    /**
     * Segments keep their insertion order and are appended verbatim, each after a "/".
     */
    private val pathList = mutableListOf<String>()
    /**
     * A repeated key replaces the earlier value; mutableMapOf keeps insertion order for output.
     */
    private val queryParamsMap = mutableMapOf<String, String>()

    fun setScheme(scheme: String): UriBuilder {
        this.scheme = scheme
        return this
    }

    fun setAuthority(authority: String): UriBuilder {
        this.authority = authority
        return this
    }

    fun appendPath(path: String): UriBuilder {
        pathList.add(path)
        return this
    }

    fun appendQueryParam(key: String, value: String): UriBuilder {
        queryParamsMap[key] = value
        return this
    }

    fun addQueryParams(queryParamsMap: Map<String, String>): UriBuilder {
        this.queryParamsMap.putAll(queryParamsMap)
        return this
    }

    @Throws(URISyntaxException::class)
    fun build(): URI {
        scheme ?: throw InvalidUrlException("Url Scheme cannot be null")
        authority ?: throw InvalidUrlException("Url authority cannot be null")
        val urlBuilder = StringBuilder()
        urlBuilder.append(scheme).append(SCHEME_SEPARATOR).append(authority)
        for (path in pathList) {
            // Segments are not encoded, so a space in one makes the URI constructor throw
            // URISyntaxException.
            urlBuilder.append(PATH_SEPARATOR).append(path)
        }
        appendQueryParams(urlBuilder)
        return URI(urlBuilder.toString())
    }

    private fun appendQueryParams(urlBuilder: StringBuilder): StringBuilder {
        if (queryParamsMap.isNotEmpty()) {
            urlBuilder.append(URL_QUERY_PARAM_SEPARATOR)
            val size = queryParamsMap.size
            var index = 0
            for (param in queryParamsMap.entries) {
                try {
                    urlBuilder.append(param.key)
                    // Only the value is encoded, as UTF-8 with a space becoming '+'; the key is
                    // appended raw.
                    urlBuilder.append(URL_PARAM_ASSIGNER).append(URLEncoder.encode(param.value, ENCODING_CHARSET_UTF8))
                    // This adds "&" after every entry but the last: with 3 params, indices 0 and 1
                    // pass.
                    if (index <= size - 2) {
                        urlBuilder.append(URL_PARAM_SEPARATOR)
                    }
                    index++
                } catch (_: Exception) {
                    //ignore
                }
            }
        }

        return urlBuilder
    }

}
