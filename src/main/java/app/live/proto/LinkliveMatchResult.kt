package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LinkLiveMatchResultAdapter) reads and writes it.
 */
enum class LinkliveMatchResult(override val value: Int) : WireEnum {
    LINKLIVE_MATCH_RESULT_NONE(0),
    LINKLIVE_MATCH_RESULT_SUCCESS(1),
    LINKLIVE_MATCH_RESULT_FAILED(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LinkliveMatchResult> =
            LinkLiveMatchResultAdapter(LinkliveMatchResult::class, Syntax.PROTO_3, LINKLIVE_MATCH_RESULT_NONE) as ProtoAdapter<LinkliveMatchResult>
    }
}
