package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LiveEnumDefaultAdapter) reads
 * and writes it through Lookup.
 */
enum class LiveSidebarUseType(override val value: Int) : WireEnum {
    LIVE_SIDEBAR_USE_TYPE_NONE(0),
    LIVE_SIDEBAR_USE_TYPE_SUPER_WIN(1),

    /** The new user's party room tasks (LiveTaskDialog); its number follows the order of declaration. */
    LIVE_SIDEBAR_USE_TYPE_NEW_USER_PARTY_ROOM_TASK(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LiveSidebarUseType> =
            LiveEnumDefaultAdapter(LiveSidebarUseType::class, Syntax.PROTO_3, LIVE_SIDEBAR_USE_TYPE_NONE) as ProtoAdapter<LiveSidebarUseType>
    }

    object Lookup {
        /** The constant with this wire number, or null for a number that has none. */
        @JvmStatic
        fun fromValue(value: Int): LiveSidebarUseType? = values().firstOrNull { it.value == value }
    }
}
