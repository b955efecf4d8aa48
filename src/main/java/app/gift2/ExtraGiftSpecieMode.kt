package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the mode of a user's extra gift specie (ExtraGiftSpecieStatus.mode). Only the
 * proto3 default EXTRA_GIFT_SPECIE_MODE_NONE (wire number 0, left off the wire) is named by the
 * code; numbers the app does not know decode to null and the message keeps its default.
 */
enum class ExtraGiftSpecieMode(
    override val value: Int,
) : WireEnum {
    EXTRA_GIFT_SPECIE_MODE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExtraGiftSpecieMode> = object : EnumAdapter<ExtraGiftSpecieMode>(ExtraGiftSpecieMode::class, Syntax.PROTO_3, EXTRA_GIFT_SPECIE_MODE_NONE) {
            override fun fromValue(value: Int): ExtraGiftSpecieMode? = ExtraGiftSpecieMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ExtraGiftSpecieMode? = entries.firstOrNull { it.value == value }
    }
}
