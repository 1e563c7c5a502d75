package com.moengage

import org.gradle.api.Plugin
import org.gradle.api.Project

class MoEToolsPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        print("Testing plugin")
        // Constructing the controller triggers the remote configuration fetch once the build
        // script, and so its dependencies, have been evaluated.
        project.afterEvaluate {
            val toolController = MoEToolsController(project)
            if (!toolController.isLatestSDKVersion()) {
                print("Not using latest version")
            } else print("using latest version")
        }
    }

}
