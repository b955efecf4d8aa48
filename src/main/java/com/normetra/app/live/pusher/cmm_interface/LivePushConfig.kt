/*
 * Pairs a LiveCommonConfig with an optional StreamConfig, which is null until assigned.
 */
package com.normetra.app.live.pusher.cmm_interface

import app.rtc.StreamConfig

class LivePushConfig(
        val commonConfig: LiveCommonConfig,
        //Push config
        var videoConfig:StreamConfig? = null,
): IConfig
