package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TruthOrDareResetReasonAdapter) reads and writes it.
 */
enum class TruthOrDareResetReason(override val value: Int) : WireEnum {
    TRUTH_OR_DARE_RESET_REASON_NONE(0),
    TRUTH_OR_DARE_RESET_REASON_MANUAL(1),
    TRUTH_OR_DARE_RESET_REASON_PLAYER_EXIT(2),
    TRUTH_OR_DARE_RESET_REASON_EXCEPTION(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TruthOrDareResetReason> =
            TruthOrDareResetReasonAdapter(TruthOrDareResetReason::class, Syntax.PROTO_3, TRUTH_OR_DARE_RESET_REASON_NONE) as ProtoAdapter<TruthOrDareResetReason>
    }
}
