package com.normetra.lib.scommon

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * A sort of a list request: the number of the field to sort by ([field_], tag 1) and the [order]
 * (tag 2). SortAdapter reads and writes it; an order number this build does not know is kept among
 * the unknown fields.
 */
class Sort(
    @JvmField val field_: Int = 0,
    @JvmField val order: Order = Order.ORDER_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Sort, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is Sort && unknownFields == other.unknownFields && field_ == other.field_ && order == other.order)

    override fun hashCode(): Int = (unknownFields.hashCode() * 37 + field_) * 37 + order.hashCode()

    override fun toString(): String = "Sort{field_=$field_, order=$order}"

    fun copy(field_: Int = this.field_, order: Order = this.order, unknownFields: ByteString = this.unknownFields): Sort =
        Sort(field_, order, unknownFields)

    /** The sort direction, a protocol enum; its callers use only the proto3 identity 0. */
    enum class Order(override val value: Int) : WireEnum {
        ORDER_NONE(0);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Order> = SortOrderAdapter(Order::class, Syntax.PROTO_3, ORDER_NONE)

            /** The order with this wire number, or null for an unknown one. */
            @JvmStatic
            fun fromValue(value: Int): Order? = entries.firstOrNull { it.value == value }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Sort> = SortAdapter(FieldEncoding.LENGTH_DELIMITED, Sort::class, Syntax.PROTO_3)

        @JvmField
        val CREATOR: Parcelable.Creator<Sort> = AndroidMessage.newCreator(ADAPTER)
    }
}
