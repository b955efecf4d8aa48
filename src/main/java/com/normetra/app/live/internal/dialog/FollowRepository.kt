package com.normetra.app.live.internal.dialog

import android.content.Context
import app.api.ApiResult
import app.live2.LiveApi

/**
 * Follows and unfollows a user from the profile page (FollowCoroutine, UnfollowCoroutine) through
 * LiveApi, handing on the ApiResult. The profile page gives no scene, source or origin for the
 * follow, so they go empty.
 */
object FollowRepository {

    @JvmStatic
    suspend fun follow(context: Context, uid: String): ApiResult<Any> =
        LiveApi.instance.follow(uid, "", "", "")

    @JvmStatic
    suspend fun unfollow(context: Context, uid: String): ApiResult<Any> =
        LiveApi.instance.unfollow(uid)
}
