package app.guide

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GuideSceneAdapter) reads and writes it.
 */
enum class GuideScene(override val value: Int) : WireEnum {
    GUIDE_SCENE_NONE(0),
    GUIDE_SCENE_TO_PHOTO_WALL_TAB(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GuideScene> =
            GuideSceneAdapter(GuideScene::class, Syntax.PROTO_3, GUIDE_SCENE_NONE) as ProtoAdapter<GuideScene>
    }
}
