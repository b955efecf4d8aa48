package app.mic

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (MicApplyWayAdapter) reads and writes it.
 */
enum class MicApplyWay(override val value: Int) : WireEnum {
    MIC_APPLY_WAY_NONE(0),
    MIC_APPLY_WAY_INVITE(1),
    MIC_APPLY_WAY_APPROVED(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<MicApplyWay> =
            MicApplyWayAdapter(MicApplyWay::class, Syntax.PROTO_3, MIC_APPLY_WAY_NONE) as ProtoAdapter<MicApplyWay>
    }
}
