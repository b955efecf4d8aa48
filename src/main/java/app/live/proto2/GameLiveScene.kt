package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (GameLiveSceneAdapter) reads and writes it.
 */
enum class GameLiveScene(override val value: Int) : WireEnum {
    GAME_LIVE_SCENE_NONE(0),
    GAME_LIVE_SCENE_LOBBY(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<GameLiveScene> =
            GameLiveSceneAdapter(GameLiveScene::class, Syntax.PROTO_3, GAME_LIVE_SCENE_NONE) as ProtoAdapter<GameLiveScene>
    }
}
