/*
 * Fetches remote configuration into the shared ToolsRepository when constructed, then hands the
 * project and repository to SDKVersionValidator for the version check.
 */
package com.moengage

import com.moengage.repository.ToolsRepository
import com.moengage.validator.SDKVersionValidator
import org.gradle.api.Project

internal class MoEToolsController(private val project: Project) {

    private val repository = ToolsRepository

    init {
        repository.fetchConfiguration()
    }

    fun isLatestSDKVersion(): Boolean {
        return SDKVersionValidator(project, repository).isLatestSDKVersion()
    }


}
