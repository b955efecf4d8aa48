package com.normetra.app.live.lib_commons.model

import app.prefs2.JsonUtil
import com.google.gson.annotations.SerializedName

/**
 * The answer to an avatar upload (ApiService.uploadAvatar): the stored picture's address, and the
 * picture check's answer when the server ran one (AvatarUploadCoroutine keeps the whole answer as
 * JSON then). The check's key is the snake case of the name.
 */
data class UploadAvatarModel(
    @SerializedName("avatar_url")
    var avatarUrl: String = "",
    @SerializedName("check_pic_rsp")
    var checkPicRsp: String = "",
) {
    /** This answer as JSON text. */
    fun toJsonString(): String = JsonUtil.toJson(this)
}
