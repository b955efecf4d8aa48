package app.muser

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (PlatformTypeAdapter) reads and writes it.
 */
enum class PlatformType(override val value: Int) : WireEnum {
    PlatformType_Unknown(0),
    PlatformType_EarnOnline(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<PlatformType> =
            PlatformTypeAdapter(PlatformType::class, Syntax.PROTO_3, PlatformType_Unknown) as ProtoAdapter<PlatformType>
    }
}
