package com.moengage

import org.gradle.api.Plugin
import org.gradle.api.Project

class MoEToolsPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        print("Testing plugin")
        // Constructing the controller triggers the remote configuration fetch during plugin apply.
        val toolController = MoEToolsController(project)
        if (!toolController.isLatestSDKVersion()) {
            print("Not using latest version")
        } else print("using latest version")
    }

}
