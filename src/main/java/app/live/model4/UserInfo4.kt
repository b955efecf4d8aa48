/*
 * Gson-mapped user profile from which getters derive the avatar frame, user type and gender. Type
 * and gender compare exact, case-sensitive strings, so the empty defaults yield false.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import com.normetra.app.live.lib_commons.model.bag.PersonalDecorationsData

data class UserInfo4(
    @SerializedName("uid") val uid: String = "",
    @SerializedName("avatar_url") val avatarUrl: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("age") val age: Int = 0,
    @SerializedName("gender") val gender: String = "",
    @SerializedName("utype") val utype: String = "",
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("rank_status") val rankStatus: Int = 0,
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("display_coins") val displayCoins: Int = 0,
    @SerializedName("package_items") var packageItems: PersonalDecorationsData? = null,
) {
    /**
     * Read on each access from packageItems, the only mutable field, so reassigning it changes the
     * frame; null if either is missing.
     */
    val avatarFrame: BagResItem?
        get() = packageItems?.avatarFrame

    val isUser: Boolean
        get() = utype == "user"

    val isFemale: Boolean
        get() = gender == "F"
}
