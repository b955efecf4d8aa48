/*
 * Gson wrapper for a list of UserInfo3 entries and the time the show list was last updated.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class ShowList(
    @SerializedName("list")
    val list: List<UserInfo3>?=null,
    @SerializedName("show_update_at")
    val showUpdateAt: String?=null,
)
