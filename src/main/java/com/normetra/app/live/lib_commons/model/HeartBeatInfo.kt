package com.normetra.app.live.lib_commons.model

/**
 * The body of UserApi2.userHeartbeat (user/heartbeat); no file reads a field of it.
 */
class HeartBeatInfo
