/*
 * Holds one ranking entry read by Gson from the uid, avatar_url, nickname and show_rank keys. Its
 * companion can also build an entry from the current session's user info.
 */
package com.normetra.app.live.lib_commons.model.user

import app.data.UserSession
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.UserInfo

data class UserRankItem(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("show_rank")
    val showRank: Boolean = false
) {

    companion object {

        /**
         * Copies uid, avatar and nickname from the session user. If no user info is returned, all
         * three stay null, and showRank keeps its default of false in every case.
         */
        fun addTest(): UserRankItem {
            val userInfo: UserInfo? = UserSession.getUserInfo2()
            return UserRankItem(
                uid = userInfo?.uid,
                avatarUrl = userInfo?.avatarUrl,
                nickname = userInfo?.nickName,
            )
        }

    }

}
