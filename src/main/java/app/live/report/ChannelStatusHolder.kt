package app.live.report

import kotlin.random.Random

/**
 * The RTC channel's trace state that RtcManager reads before it logs a join and a join result:
 * the trace line and the analytics event go out when the channel is not connected yet, or when
 * this process is in the sample.
 */
object ChannelStatusHolder {
    @JvmField
    val state = ChannelState()

    const val joinEventId = "rtc_join_channel"

    const val joinResultEventId = "rtc_join_channel_result"

    class ChannelState {
        /** True once the channel is joined; later joins are traced only when sampled. */
        @Volatile
        var connected = false

        /** The share of processes, 0 to 100, whose repeated joins are traced. */
        @Volatile
        var sampleRate = 100

        // One draw per process, so a sampled process traces all its joins.
        private val draw = Random.nextInt(100)

        fun isSampled(): Boolean = draw < sampleRate
    }
}
