/*
 * Checks what the com.moengage.tools plugin prints after evaluation, given the sdkVersion served
 * by a local configuration server and the moe-android-sdk dependency that is declared. Each case
 * starts a server and builds a fresh Gradle project. It captures System.out while applying plugins
 * and firing afterEvaluate, then compares the captured text.
 */
package com.moengage

import org.gradle.api.internal.project.ProjectInternal
import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

internal class MoEToolsPluginTest {

    @Test
    fun printsWhetherTheBuildUsesTheLatestSDKVersion() {
        // A served 990 against a declared 9.8.1 is not latest. A served 981 matches 9.8.1 with or
        // without the -SNAPSHOT suffix.
        assertEquals("Testing pluginNot using latest version", applyPlugin(990, "com.moengage:moe-android-sdk:9.8.1"))
        assertEquals("Testing pluginusing latest version", applyPlugin(981, "com.moengage:moe-android-sdk:9.8.1"))
        assertEquals("Testing pluginusing latest version", applyPlugin(981, "com.moengage:moe-android-sdk:9.8.1-SNAPSHOT"))
    }

    @Test
    fun missingDependencyIsNotLatestAndOneWithoutVersionIs() {
        // With no dependency, a served 1 is still not latest, with or without the java plugin. A
        // dependency without a version counts as latest even against 99999.
        assertEquals("Testing pluginNot using latest version", applyPlugin(1, null))
        assertEquals("Testing pluginusing latest version", applyPlugin(99999, "com.moengage:moe-android-sdk"))
        assertEquals("Testing pluginNot using latest version", applyPlugin(1, null, java = false))
    }

    // Applies the plugin before the build declares its dependencies, then ends its evaluation.
    private fun applyPlugin(servedVersion: Int, dependency: String?, java: Boolean = true): String {
        val server = serveConfiguration(200, """{"sdkVersion": $servedVersion}""")
        val project = ProjectBuilder.builder().build()
        val stdout = System.out
        val printed = ByteArrayOutputStream()
        // System.out is replaced for the whole JVM, so finally restores it even when applying a
        // plugin throws.
        System.setOut(PrintStream(printed))
        try {
            project.pluginManager.apply("com.moengage.tools")
            if (java) project.pluginManager.apply("java")
            // The java plugin creates the implementation configuration, so callers pass a
            // dependency only when java is true.
            dependency?.let { project.dependencies.add("implementation", it) }
            (project as ProjectInternal).projectEvaluationBroadcaster.afterEvaluate(project, project.state)
        } finally {
            System.setOut(stdout)
            server.stop(0)
        }
        return printed.toString()
    }

}
