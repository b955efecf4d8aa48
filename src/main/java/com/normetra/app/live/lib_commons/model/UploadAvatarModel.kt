package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The answer to an avatar upload (ApiService.uploadAvatar): the stored picture's address. */
data class UploadAvatarModel(
    @SerializedName("avatar_url")
    var avatarUrl: String? = null,
)
