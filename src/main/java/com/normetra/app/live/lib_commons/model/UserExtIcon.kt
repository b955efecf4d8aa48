/*
 * Holds optional extra icon URLs for a user, currently just the weekly star icon.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserExtIcon(
    @SerializedName("weekly_star")
    var weeklyStarIcon: String? = null, // 周星头像
)
