package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GiftActionSceneAdapter) reads and writes it.
 */
enum class GiftActionScene(override val value: Int) : WireEnum {
    GET_GIFT_ACTION_SCENE_NONE(0),
    GET_GIFT_ACTION_SCENE_LIVE(1),
    GET_GIFT_ACTION_SCENE_CHAT_VIDEO(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GiftActionScene> =
            GiftActionSceneAdapter(GiftActionScene::class, Syntax.PROTO_3, GET_GIFT_ACTION_SCENE_NONE) as ProtoAdapter<GiftActionScene>
    }
}
