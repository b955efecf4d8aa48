package payment

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * An order remedy record's state (tag 2 of OrderRemedyInfo). Only its zero value is named by the files; any other number decodes as
 * unknown, which its message's adapter keeps as an unknown field.
 */
enum class OrderState(override val value: Int) : WireEnum {
    ORDER_STATE_NONE(0);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OrderState> = object : EnumAdapter<OrderState>(OrderState::class, Syntax.PROTO_3, ORDER_STATE_NONE) {
            override fun fromValue(value: Int): OrderState? = values().firstOrNull { it.value == value }
        }
    }
}
