/*
 * Wraps a status code read by Gson, where only 1 means uploaded.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class VideoUploadStatus(
    @SerializedName("status")
    var status: Int = 0,
) {
    fun isAlreadyUploaded() = status == 1
}
