package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (VideoDatingPhaseAdapter) reads and writes it.
 */
enum class VideoDatingPhase(override val value: Int) : WireEnum {
    VIDEO_DATING_PHASE_NONE(0),
    VIDEO_DATING_PHASE_FREE(1),
    VIDEO_DATING_PHASE_STAY_REQUIRED(2),
    VIDEO_DATING_PHASE_SPRINT(3),
    VIDEO_DATING_PHASE_MATCH_PENDING(4),
    VIDEO_DATING_PHASE_MATCHED(5),
    VIDEO_DATING_PHASE_EXPIRED(6);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<VideoDatingPhase> =
            VideoDatingPhaseAdapter(VideoDatingPhase::class, Syntax.PROTO_3, VIDEO_DATING_PHASE_NONE) as ProtoAdapter<VideoDatingPhase>
    }
}
