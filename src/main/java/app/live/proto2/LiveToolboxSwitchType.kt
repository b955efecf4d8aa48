package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (LiveToolboxSwitchTypeAdapter) reads and writes it.
 */
enum class LiveToolboxSwitchType(override val value: Int) : WireEnum {
    LIVE_TOOLBOX_SWITCH_TYPE_NONE(0),
    LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE(1),
    LIVE_TOOLBOX_SWITCH_TYPE_DOUBLEWIN(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<LiveToolboxSwitchType> =
            LiveToolboxSwitchTypeAdapter(LiveToolboxSwitchType::class, Syntax.PROTO_3, LIVE_TOOLBOX_SWITCH_TYPE_NONE) as ProtoAdapter<LiveToolboxSwitchType>
    }
}
