package app.config6

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TranslationSceneAdapter) reads and writes it.
 */
enum class TranslationScene(override val value: Int) : WireEnum {
    TRANSLATION_SCENE_NONE(0),
    TRANSLATION_SCENE_IM(1),
    TRANSLATION_SCENE_CALL(2),
    TRANSLATION_SCENE_LIVE(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TranslationScene> =
            TranslationSceneAdapter(TranslationScene::class, Syntax.PROTO_3, TRANSLATION_SCENE_NONE) as ProtoAdapter<TranslationScene>
    }
}
