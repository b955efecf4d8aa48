/*
 * Pairs a filename with the upload URL read from url_put.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CheckUpload(
    val filename: String?,
    @SerializedName("url_put")
    val urlPut: String?,
)
