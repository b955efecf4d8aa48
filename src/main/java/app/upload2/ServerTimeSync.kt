package app.upload2

import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import com.netease.nim.base.common.NimHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

object ServerTimeSync {

    @JvmField
    var offsetMillis = 0L
    /**
     * -1 means no successful sample yet.
     */
    @JvmField
    var bestDelayMillis = -1L

    @JvmStatic
    fun updateServerOffset(clientSentTime: Long, requestEndTime: Long, serverTime: Long?) {
        if (serverTime != null) {
            // Assumes the server stamped its time halfway through the round trip. Sent 1000, ended
            // 1200, server 5100: midpoint 1100, offset 4000. A null server time leaves the offset
            // unchanged.
            val averageClientTime = (clientSentTime + requestEndTime) / 2
            offsetMillis = serverTime - averageClientTime
            Logger2.info(unscramble("YTtFeXUxslimii"), unscramble("fmx= iieT") + offsetMillis)
        }
    }

    /**
     * Forgets the measured offset and the best sample, so the next reply of a sync sets the offset
     * anew (IncomingCallHandler and SystemCallHandler, before a call starts).
     */
    @JvmStatic
    fun reset() {
        offsetMillis = 0L
        bestDelayMillis = -1L
    }

    suspend fun syncServerTime() {
        // Waits 3 s, then sends 10 requests 10 s apart without waiting for replies.
        delay(3000)
        for (i in 0 until 10) {
            val requestStartTime = System.currentTimeMillis()
            val requestEndTime = Ref.LongRef()

            NimHelper.miscService()?.serverTime?.apply {
                setCallback(ServerTimeCallback(requestEndTime, requestStartTime))
            }
            delay(10000)
        }
    }
}
