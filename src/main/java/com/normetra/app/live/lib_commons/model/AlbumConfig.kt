/*
 * Gson fills two album counts from snake_case JSON keys; absent keys stay zero.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AlbumConfig(
    @SerializedName("need_upload_count")
    val needUploadCount: Int = 0,

    @SerializedName("cur_album_count")
    val curAlbumCount: Int = 0
)
