package com.netease.nim.uikit.business.session.module

import android.app.Activity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Stand-in for the IM UI kit's session container (the UI kit is not served): the screen, the peer
 * account and session type, and the proxy that the session's panels act through.
 */
class Container(
    @JvmField val activity: Activity?,
    @JvmField val account: String?,
    @JvmField val sessionType: SessionTypeEnum?,
    @JvmField val proxy: ModuleProxy,
)
