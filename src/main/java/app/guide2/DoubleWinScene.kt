package app.guide2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (DoubleWinSceneAdapter) reads and writes it.
 */
enum class DoubleWinScene(override val value: Int) : WireEnum {
    DOUBLE_WIN_SCENE_NONE(0),
    DOUBLE_WIN_SCENE_GIFT(1),
    DOUBLE_WIN_SCENE_GAME(2);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<DoubleWinScene> =
            DoubleWinSceneAdapter(DoubleWinScene::class, Syntax.PROTO_3, DOUBLE_WIN_SCENE_NONE) as ProtoAdapter<DoubleWinScene>
    }
}
