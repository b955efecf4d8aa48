/*
 * Gson-mapped user identity with id and nickname, both defaulting to empty strings.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class UserBrief(
    @SerializedName("uid") val uid: String = "",
    @SerializedName("nickname") val nickname: String = ""
)
