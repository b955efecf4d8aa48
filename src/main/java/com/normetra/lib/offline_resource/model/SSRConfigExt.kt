@file:JvmName("SSRConfigKt")

package com.normetra.lib.offline_resource.model

/**
 * The file a server-rendered project's page is cached in: its id and update time, so a new
 * version of the page gets a new file while the old file keeps the old content.
 */
fun getFileName(project: SSRProject): String = "${project.id}_${project.uTime}"

@JvmName("fileNameOf")
fun SSRProject.getFileName(): String = getFileName(this)

/** The project's id and update time, as it is logged and sent. */
fun getUTimes(project: SSRProject): String = "${project.id}:${project.uTime}"

/** The update times of all the config's projects, joined with commas. */
val SSRConfig.uTimes: String
    get() = projects.orEmpty().joinToString(",") { getUTimes(it) }
