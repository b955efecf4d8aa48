/*
 * Maps the JSON key access_token to a nullable string for Gson to fill.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import app.util3.AppUtils

data class BindGoogleAccountResult(
    @SerializedName("access_token")
    val accessToken: String? = AppUtils.unscramble("")
)
