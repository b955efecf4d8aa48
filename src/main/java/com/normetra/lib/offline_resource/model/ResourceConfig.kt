/*
 * The top-level payload pairs a list of strings to delete with the Project list; either is null
 * when absent.
 */
package com.normetra.lib.offline_resource.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResourceConfig(
    // 需要删除的列表
    @SerializedName("deletes")
    var deletes: List<String>? = null,
    // 项目包列表
    @SerializedName("projects")
    var projects: MutableList<Project>? = null,
) : Serializable
