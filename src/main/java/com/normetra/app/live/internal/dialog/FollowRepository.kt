package com.normetra.app.live.internal.dialog

import android.content.Context
import app.api.ApiResult
import app.chat.msg.CacheStore
import app.chat.msg.SaveFollowListCoroutine
import app.data.UserInfoRepository
import app.live2.LiveApi
import app.support.Analytics
import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.FollowInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Follows and unfollows a user from the profile page (FollowCoroutine, UnfollowCoroutine) through
 * LiveApi, handing on the ApiResult. The profile page gives no scene, source or origin for the
 * follow, so they go empty. A follow that went through joins the following list (slot 1:
 * SaveFollowListCoroutine saves its row, takes the new relation into the user's cached profile and
 * tells the lists); an unfollow that went through leaves it.
 */
object FollowRepository {

    @JvmStatic
    suspend fun follow(context: Context, uid: String): ApiResult<Any> {
        val result = LiveApi.instance.follow(uid, "", "", "")
        if (result.isSuccess) {
            val user = UserInfoRepository.findUserInfo(uid)
            val info = FollowInfo().also {
                it.uid = uid
                it.nickName = user?.nickName
                it.avatarUrl = user?.avatarUrl
                it.relationship = Analytics.toggleFollowStatus(user?.followStatus)
                it.followStatus = it.relationship
                it.rankTime = (System.currentTimeMillis() / 1000).toInt()
            }
            @Suppress("UNCHECKED_CAST")
            coroutineScope { (SaveFollowListCoroutine(1, listOf(info), null) as suspend CoroutineScope.() -> Unit)(this) }
        }
        return result
    }

    @JvmStatic
    suspend fun unfollow(context: Context, uid: String): ApiResult<Any> {
        val result = LiveApi.instance.unfollow(uid)
        if (result.isSuccess) {
            val info = FollowInfo().also { it.uid = uid }
            DatingDataBase.DatabaseHelper.getInstance()?.getFollowDao()?.deleteFollow(info.toDBInfo())
            UserInfoRepository.findUserInfo(uid)?.let { it.followStatus = Analytics.toggleFollowStatus(it.followStatus) }
            val list = CacheStore.dataListFor(1)
            list.remove(info)
            CacheStore.notifyListChanged(CacheStore, list, CacheStore.callbacksFor(CacheStore, 1), true, false)
        }
        return result
    }
}
