package app.live.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (RebateSceneAdapter) reads and writes it.
 */
enum class RebateScene(override val value: Int) : WireEnum {
    RebateScneNone(0),
    RebateSceneHomePage(1),
    RebateSceneRechargePopup(2),
    RebateSceneAppSty(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<RebateScene> =
            RebateSceneAdapter(RebateScene::class, Syntax.PROTO_3, RebateScneNone) as ProtoAdapter<RebateScene>
    }
}
