package com.moengage.validator

import com.moengage.MOENGAGE_DEPENDENCY_ARTIFACT_NAME
import com.moengage.MOENGAGE_DEPENDENCY_GROUP_ID
import com.moengage.repository.ToolsRepository
import org.gradle.api.Project
import org.gradle.api.artifacts.Dependency
import org.gradle.api.artifacts.DependencySet
import org.gradle.api.artifacts.ExternalDependency

const val DEPENDENCY_TYPE_IMPLEMENTATION = "implementation"

internal class SDKVersionValidator(private val project: Project, private val repository: ToolsRepository) {

    /**
     * True when the implementation dependency has no version or one at least the repository's
     * latest; false when it or the implementation configuration is absent.
     */
    fun isLatestSDKVersion(): Boolean {
        val implementationDependencySet =
            getDependenciesByType(DEPENDENCY_TYPE_IMPLEMENTATION) ?: return false
        val moeDependency = getMoEngageDependencyIfPresent(implementationDependencySet)
        if (null != moeDependency) {
            // A dependency declared without a version counts as up to date.
            if (null == moeDependency.version) {
                return true
            } else {
                val versionNumber = getVersionNumberFromString(moeDependency.version!!)
                return repository.latestSDKVersion() <= versionNumber
            }
        }
        return false
    }

    private fun getMoEngageDependencyIfPresent(dependencySet: DependencySet): Dependency? {
        // Returns the first matching external dependency; project and file dependencies are
        // skipped.
        for (dependency in dependencySet) {
            if (dependency is ExternalDependency) {
                if (isMoEngageDependency(dependency)) return dependency
            }
        }
        return null
    }

    private fun isMoEngageDependency(dependency: ExternalDependency): Boolean {
        return dependency.group == MOENGAGE_DEPENDENCY_GROUP_ID && dependency.name == MOENGAGE_DEPENDENCY_ARTIFACT_NAME
    }

    private fun getDependenciesByType(dependencyType: String): DependencySet? {
        // Null if the project has no configuration with that name.
        return project.configurations.findByName(dependencyType)?.allDependencies
    }

    // Drops the dots from the version's leading digits and dots, so that a version like "9.8.1"
    // or "9.8.1-SNAPSHOT" becomes the number 981; one that starts with neither becomes 0.
    private fun getVersionNumberFromString(versionString: String): Int {
        return versionString.takeWhile { it.isDigit() || it == '.' }.replace(".", "").toIntOrNull() ?: 0
    }

}
