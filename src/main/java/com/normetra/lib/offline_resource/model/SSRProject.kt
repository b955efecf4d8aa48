/*
 * Serializable project record whose uTime and commonParam are read from JSON keys utime and
 * common_param through Gson's SerializedName.
 */
package com.normetra.lib.offline_resource.model

import util.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SSRProject(
    var id: String? = AppUtils.unscramble(""),
    @SerializedName("utime")
    var uTime: Long = 0,
    var web: String? = AppUtils.unscramble(""),
    @SerializedName("common_param")
    var commonParam: List<String>? = null
) : Serializable
