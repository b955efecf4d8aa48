/*
 * Wraps a follow-tab list row whose type picks a user, suggestion, title, empty or loading row;
 * helpers read the user's roomType.
 */
package com.normetra.app.live.lib_commons.model.followtab

import com.normetra.app.live.lib_commons.model.UserInfo

class FollowItemInfo(
    var type: Int = TYPE_NORMAL,
    var userInfo: UserInfo? = null
) {
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_MAY_LIKE_TITLE = 1
        const val TYPE_MAY_LIKE = 2
        const val TYPE_EMPTY = 4
        const val TYPE_LOADING = 5
    }

    /**
     * Null userInfo makes all three room checks false.
     */
    fun isGameLive(): Boolean {
        return userInfo?.roomType == 1
    }

    fun isPartyLive(): Boolean {
        return userInfo?.roomType == 2
    }

    fun isShowLive(): Boolean {
        return userInfo?.roomType == 0
    }

    /**
     * Every type except title, loading and empty, even unlisted values, is clickable.
     */
    fun canClick(): Boolean {
        return type != TYPE_MAY_LIKE_TITLE && type != TYPE_LOADING && type != TYPE_EMPTY
    }
}
