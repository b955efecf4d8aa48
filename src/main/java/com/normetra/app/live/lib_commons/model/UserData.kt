/*
 * Holds the result of a user lookup: the new-user marker, the gender-edit flag and the user's
 * info.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("is_new") val isNew: String?,
    // 性别是否需要编辑
    @SerializedName("register_process_gender")
    var isNeedEditGender: Boolean = true,
    val userInfo: UserInfo?
) {
    /**
     * Compares the raw marker exactly, so only "yes" counts. A null value, "YES" or "true" all
     * return false.
     */
    fun getIsNew(): Boolean{
        return isNew == "yes"
    }
}
