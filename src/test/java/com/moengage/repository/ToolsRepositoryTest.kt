/*
 * Checks that ToolsRepository keeps its last fetched sdkVersion when later fetches fail, either
 * through a connection failure or through an error status.
 */
package com.moengage.repository

import com.moengage.serveConfiguration
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

internal class ToolsRepositoryTest {

    @Test
    fun failedFetchKeepsTheEarlierVersion() {
        serveConfiguration(200, """{"sdkVersion": 990}""").let {
            ToolsRepository.fetchConfiguration()
            it.stop(0)
        }
        // Nothing listens on the stopped server's port.
        ToolsRepository.fetchConfiguration()
        // The connection failure leaves the 990 from the first fetch in place.
        assertEquals(990, ToolsRepository.latestSDKVersion())
        // A 500 reply is parsed as a failure, so it must not overwrite 990 either.
        serveConfiguration(500, "error").let {
            ToolsRepository.fetchConfiguration()
            it.stop(0)
        }
        assertEquals(990, ToolsRepository.latestSDKVersion())
    }

}
