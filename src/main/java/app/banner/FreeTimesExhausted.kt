package app.banner

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (FreeTimesExhaustedAdapter) reads and writes it.
 */
enum class FreeTimesExhausted(override val value: Int) : WireEnum {
    IM_FREE_TIMES_EXHAUSTED_NONE(0),
    IM_FREE_TIMES_EXHAUSTED_LOCK(1),
    IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<FreeTimesExhausted> =
            FreeTimesExhaustedAdapter(FreeTimesExhausted::class, Syntax.PROTO_3, IM_FREE_TIMES_EXHAUSTED_NONE) as ProtoAdapter<FreeTimesExhausted>
    }
}
