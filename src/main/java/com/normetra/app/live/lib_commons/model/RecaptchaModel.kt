package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** The captcha the phone login asks for: its key and the captcha itself. */
data class RecaptchaModel(
    @SerializedName("key") val key: String? = null,
    @SerializedName("recaptcha") val recaptcha: String? = null,
)
