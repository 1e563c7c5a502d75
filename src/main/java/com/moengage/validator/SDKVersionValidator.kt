package com.moengage.validator

import com.moengage.repository.ToolsRepository
import org.gradle.api.Project
import org.gradle.api.artifacts.Dependency
import org.gradle.api.artifacts.DependencySet
import org.gradle.api.artifacts.ExternalDependency

const val DEPENDENCY_TYPE_IMPLEMENTATION = "implementation"

internal class SDKVersionValidator(private val project: Project, private val repository: ToolsRepository) {

    /**
     * True when the implementation dependency has no version or one at least the repository's
     * latest; false when it is absent.
     */
    fun isLatestSDKVersion(): Boolean {
        val implementationDependencySet = getDependenciesByType(DEPENDENCY_TYPE_IMPLEMENTATION)
        val moeDependency = getMoEngageDependencyIfPresent(implementationDependencySet)
        if (null != moeDependency) {
            // A dependency declared without a version counts as up to date.
            if (null == moeDependency.version) {
                return true
            } else {
                val version = moeDependency.version
                val versionNumber = getVersionNumberFromString(version!!)
                return repository.latestSDKVersion() <= versionNumber
            }
        }
        return false
    }

    private fun getMoEngageDependencyIfPresent(dependencySet: DependencySet): Dependency? {
        // Returns the first matching external dependency; project and file dependencies are
        // skipped.
        for (o in dependencySet) {
            if (o is ExternalDependency) {
                if (isMoEngageDependency(o)) return o
            }
        }
        return null
    }

    private fun isMoEngageDependency(dependency: ExternalDependency): Boolean {
        return dependency.group == "com.moengage" && dependency.name == "moe-android-sdk"
    }

    private fun getDependenciesByType(dependencyType: String): DependencySet {
        // getByName throws if the project has no configuration with that name.
        val byName = project.configurations.getByName(dependencyType)
        return byName.allDependencies
    }

    // Drops the dots so that a version like "9.8.1" becomes the number 981.
    private fun getVersionNumberFromString(versionString: String): Int {
        return versionString.replace(".", "").toInt()
    }

}
