package app.banner

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TopCopywriterPointAdapter) reads and writes it.
 */
enum class TopCopywriterPoint(override val value: Int) : WireEnum {
    TOP_COPYWRITER_POINT_NONE(0),
    TOP_COPYWRITER_POINT_INTIMACY_DETAIL(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TopCopywriterPoint> =
            TopCopywriterPointAdapter(TopCopywriterPoint::class, Syntax.PROTO_3, TOP_COPYWRITER_POINT_NONE) as ProtoAdapter<TopCopywriterPoint>
    }
}
