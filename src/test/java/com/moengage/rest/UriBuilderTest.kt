/*
 * Pins UriBuilder's output and its checks. Paths join with slashes, query values are form-encoded
 * in call order, and build rejects a builder that lacks a scheme or an authority.
 */
package com.moengage.rest

import com.moengage.exceptions.InvalidUrlException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

internal class UriBuilderTest {

    @Test
    fun joinsPathsAndEncodedQueryParams() {
        val uri = UriBuilder().setScheme(SCHEME_HTTP).setAuthority("127.0.0.1:8765")
            .appendPath("v1").appendPath("config")
            .appendQueryParam("a", "x y").addQueryParams(mapOf("b" to "1&2", "c" to "é"))
            .build()
        // A space becomes +, & becomes %26, and é becomes its two UTF-8 bytes percent-encoded.
        assertEquals("http://127.0.0.1:8765/v1/config?a=x+y&b=1%262&c=%C3%A9", uri.toString())
    }

    @Test
    fun buildNeedsSchemeAndAuthority() {
        // Either missing part alone is enough to throw.
        assertThrows<InvalidUrlException> { UriBuilder().setAuthority("127.0.0.1").build() }
        assertThrows<InvalidUrlException> { UriBuilder().setScheme(SCHEME_HTTP).build() }
    }

}
