package app.anchor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (AnchorEnumAdapter) reads and writes it.
 */
enum class BatchGetAnchorStatusScene(override val value: Int) : WireEnum {
    BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN(0),
    BATCH_GET_ANCHOR_STATUS_SCENE_LIVE(1);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<BatchGetAnchorStatusScene> =
            AnchorEnumAdapter(BatchGetAnchorStatusScene::class, Syntax.PROTO_3, BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN) as ProtoAdapter<BatchGetAnchorStatusScene>
    }
}
