/*
 * Group and artifact names that identify the SDK dependency in a build.
 */
package com.moengage

const val MOENGAGE_DEPENDENCY_GROUP_ID = "com.moengage"

const val MOENGAGE_DEPENDENCY_ARTIFACT_NAME = "moe-android-sdk"
