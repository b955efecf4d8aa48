package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LiveUserTypeAdapter) reads and writes it.
 */
enum class LiveUserType(override val value: Int) : WireEnum {
    LIVE_UTYPE_ANCHOR(0),
    LIVE_UTYPE_USER(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LiveUserType> =
            LiveUserTypeAdapter(LiveUserType::class, Syntax.PROTO_3, LIVE_UTYPE_ANCHOR) as ProtoAdapter<LiveUserType>
    }
}
