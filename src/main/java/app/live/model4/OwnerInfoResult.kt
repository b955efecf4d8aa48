/*
 * Gson-mapped response holding an optional owner summary and a message.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class OwnerInfoResult(
    @SerializedName("owner_info") val ownerInfo: UserSummary? = null,
    @SerializedName("msg") val msg: String? = null
)
