package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TruthOrDareTypeAdapter) reads and writes it.
 */
enum class TruthOrDareType(override val value: Int) : WireEnum {
    TRUTH_OR_DARE_TYPE_NONE(0),
    TRUTH_OR_DARE_TYPE_TRUTH(1),
    TRUTH_OR_DARE_TYPE_DARE(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TruthOrDareType> =
            TruthOrDareTypeAdapter(TruthOrDareType::class, Syntax.PROTO_3, TRUTH_OR_DARE_TYPE_NONE) as ProtoAdapter<TruthOrDareType>
    }
}
