@file:JvmName("ResourceConfigKt")

package com.normetra.lib.offline_resource.model

/** A package that is not marked in its extension as another package's sub package. */
fun isMainPackage(project: Project): Boolean = project.extend?.isSubPackage != 1

@JvmName("isMainPackageOf")
fun Project.isMainPackage(): Boolean = isMainPackage(this)

/** The project's id and update time, as it is logged. */
fun getUTime(project: Project): String = "${project.id}:${project.uTime}"

/** The update times of all the config's projects, joined with commas, as they are sent. */
fun getResourceUTimes(config: ResourceConfig): String =
    config.projects.orEmpty().joinToString(",") { getUTime(it) }

@JvmName("resourceUTimesOf")
fun ResourceConfig.getResourceUTimes(): String = getResourceUTimes(this)
