package com.normetra.app.live.lib_commons.model.bag

import com.google.gson.annotations.SerializedName

/** The user's bag settings, as the package-config requests answer them. */
data class UserPackageConfig(
    /** Whether a newly received decoration is worn at once: 1 on, anything else off. */
    @SerializedName("auto_wear_switch") val autoWearSwitch: Int = 0,
) {
    fun isAutoWear(): Boolean = autoWearSwitch == 1
}
