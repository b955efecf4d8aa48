package app.config6

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (FunctionSwitchCodeAdapter) reads and writes it.
 */
enum class FunctionSwitchCode(override val value: Int) : WireEnum {
    FUNCTION_SWITCH_CODE_NONE(0),
    FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL(1),
    FUNCTION_SWITCH_CODE_LINK_LIVE(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<FunctionSwitchCode> =
            FunctionSwitchCodeAdapter(FunctionSwitchCode::class, Syntax.PROTO_3, FUNCTION_SWITCH_CODE_NONE) as ProtoAdapter<FunctionSwitchCode>
    }
}
