package app.scene

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (PassthroughSceneAdapter) reads and writes it.
 */
enum class PassthroughScene(override val value: Int) : WireEnum {
    PASSTHROUGH_SCENE_NONE(0),
    PASSTHROUGH_SCENE_H5(1),
    PASSTHROUGH_SCENE_BS(2),
    PASSTHROUGH_SCENE_JG(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<PassthroughScene> =
            PassthroughSceneAdapter(PassthroughScene::class, Syntax.PROTO_3, PASSTHROUGH_SCENE_NONE) as ProtoAdapter<PassthroughScene>
    }
}
