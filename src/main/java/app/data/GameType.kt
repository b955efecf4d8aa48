package app.data

import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * A listener in UserInfoRepository.listeners: told of each user's info once a remote fetch has
 * loaded it and the repository has stored it.
 */
interface GameType {
    fun onUserInfoLoaded(userInfo: UserInfo)
}
