package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TruthOrDareStageAdapter) reads and writes it.
 */
enum class TruthOrDareStage(override val value: Int) : WireEnum {
    TRUTH_OR_DARE_STAGE_NONE(0),
    TRUTH_OR_DARE_STAGE_WAITING(1),
    TRUTH_OR_DARE_STAGE_PENDING_CHOICE(2),
    TRUTH_OR_DARE_STAGE_CHALLENGE(3),
    TRUTH_OR_DARE_STAGE_SELECTING_PLAYER(4);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TruthOrDareStage> =
            TruthOrDareStageAdapter(TruthOrDareStage::class, Syntax.PROTO_3, TRUTH_OR_DARE_STAGE_NONE) as ProtoAdapter<TruthOrDareStage>
    }
}
