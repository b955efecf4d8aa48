package app.lorvidex

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LorviDexScopeAdapter) reads and writes it.
 */
enum class LorviDexScope(override val value: Int) : WireEnum {
    COIN_RAIN_SCOPE_UNSPECIFIED(0),
    COIN_RAIN_SCOPE_ROOM(1),
    COIN_RAIN_SCOPE_GLOBAL(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LorviDexScope> =
            LorviDexScopeAdapter(LorviDexScope::class, Syntax.PROTO_3, COIN_RAIN_SCOPE_UNSPECIFIED) as ProtoAdapter<LorviDexScope>
    }
}
