package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LinkLiveTempPauseResultAdapter) reads and writes it.
 */
enum class LinkliveTempPauseResult(override val value: Int) : WireEnum {
    LINKLIVE_TEMP_PAUSE_RESULT_NONE(0),
    LINKLIVE_TEMP_PAUSE_RESULT_PAUSE(1),
    LINKLIVE_TEMP_PAUSE_RESULT_RECOVER(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LinkliveTempPauseResult> =
            LinkLiveTempPauseResultAdapter(LinkliveTempPauseResult::class, Syntax.PROTO_3, LINKLIVE_TEMP_PAUSE_RESULT_NONE) as ProtoAdapter<LinkliveTempPauseResult>
    }
}
