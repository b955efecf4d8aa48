package app.game

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GameSpecieGuideSceneAdapter) reads and writes it.
 */
enum class GameSpecieGuideScene(override val value: Int) : WireEnum {
    GAME_SPECIE_GUIDE_SCENE_NONE(0),
    GAME_SPECIE_GUIDE_SCENE_POP(1),
    GAME_SPECIE_GUIDE_SCENE_PAGE(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GameSpecieGuideScene> =
            GameSpecieGuideSceneAdapter(GameSpecieGuideScene::class, Syntax.PROTO_3, GAME_SPECIE_GUIDE_SCENE_NONE) as ProtoAdapter<GameSpecieGuideScene>
    }
}
