package com.netease.nim.base.common

import com.netease.nim.base.BuildConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.misc.MiscService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.team.TeamServiceObserver

/**
 * Reaches the IM SDK's services. Until NimSdkInitGate reports the SDK ready every service is null,
 * so callers skip their IM work instead of calling into an SDK that is not set up.
 */
object NimHelper {

    @JvmStatic
    fun <T> getService(serviceClass: Class<T>): T? =
        if (NimSdkInitGate.INSTANCE.isReady()) NIMClient.getService(serviceClass) else null

    @JvmStatic
    fun msgService(): MsgService? = getService(MsgService::class.java)

    @JvmStatic
    fun msgServiceObserve(): MsgServiceObserve? = getService(MsgServiceObserve::class.java)

    @JvmStatic
    fun authServiceObserver(): AuthServiceObserver? = getService(AuthServiceObserver::class.java)

    /** Runs block with the login service, or skips it while the SDK is not ready. */
    @JvmStatic
    fun withAuthService(block: (AuthService) -> Unit) {
        getService(AuthService::class.java)?.let(block)
    }

    @JvmStatic
    fun chatRoomService(): ChatRoomService? = getService(ChatRoomService::class.java)

    @JvmStatic
    fun teamServiceObserver(): TeamServiceObserver? = getService(TeamServiceObserver::class.java)

    @JvmStatic
    fun miscService(): MiscService? = getService(MiscService::class.java)

    /** The version of the IM module, as its build names it. */
    @JvmStatic
    fun getSdkVersion(): String = BuildConfig.REAL_VERSION_NAME
}
