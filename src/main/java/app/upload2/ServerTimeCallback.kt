/*
 * Handles the reply to one server-time request. On success it stores the end time in the shared
 * LongRef. It passes the sample to ServerTimeSync.updateServerOffset only when the sample's round
 * trip is the shortest seen since the last reset.
 */
package app.upload2

import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import com.netease.nimlib.sdk.RequestCallback
import kotlin.jvm.internal.Ref

class ServerTimeCallback(
    private val timeRef: Ref.LongRef,
    private val requestStartMillis: Long
) : RequestCallback<Long> {

    override fun onException(throwable: Throwable) {
        Logger2.e(unscramble("YTtFeXUxslimii"), unscramble("sr covee=ixeoimnETentrp") + throwable)
    }

    override fun onFailed(errorCode: Int) {
        Logger2.e(unscramble("YTtFeXUxslimii"), unscramble("sr ieiF=mleaTdnoever") + errorCode)
    }

    override fun onSuccess(param: Long?) {
        val requestEndMillis = System.currentTimeMillis()
        timeRef.element = requestEndMillis

        // -1 means no sample has been taken since reset, so the first reply always sets the
        // offset.
        if (ServerTimeSync.bestDelayMillis == -1L) {
            ServerTimeSync.bestDelayMillis = requestEndMillis - requestStartMillis
            ServerTimeSync.updateServerOffset(requestStartMillis, requestEndMillis, param)
        } else {
            val currentDelay = requestEndMillis - requestStartMillis
            // The comparison is strict. For example, if the best is 300ms, a 120ms sample replaces
            // it, while a second 120ms sample or a 500ms one is ignored.
            if (ServerTimeSync.bestDelayMillis > currentDelay) {
                ServerTimeSync.bestDelayMillis = currentDelay
                ServerTimeSync.updateServerOffset(requestStartMillis, requestEndMillis, param)
            }
        }

        Logger2.info(unscramble("YTtFeXUxslimii"), unscramble("sr c=TnseSeesovecrmui") + param)
    }
}
