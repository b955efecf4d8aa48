package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the scene that asks the gift service for a user's extra gift specie info
 * (GiftSpecieSceneMessage.scene). Only the proto3 default GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE
 * (wire number 0, left off the wire) is named by the code; numbers the app does not know decode to
 * null and the message keeps its default.
 */
enum class GetExtraGiftSpecieInfoScene(
    override val value: Int,
) : WireEnum {
    GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetExtraGiftSpecieInfoScene> = object : EnumAdapter<GetExtraGiftSpecieInfoScene>(GetExtraGiftSpecieInfoScene::class, Syntax.PROTO_3, GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE) {
            override fun fromValue(value: Int): GetExtraGiftSpecieInfoScene? = GetExtraGiftSpecieInfoScene.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): GetExtraGiftSpecieInfoScene? = entries.firstOrNull { it.value == value }
    }
}
