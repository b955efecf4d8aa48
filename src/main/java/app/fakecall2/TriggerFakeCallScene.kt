package app.fakecall2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (TriggerFakeCallSceneAdapter) reads and writes it.
 */
enum class TriggerFakeCallScene(override val value: Int) : WireEnum {
    TRIGGER_FAKE_CALL_SECNE_NONE(0),
    TRIGGER_FAKE_CALL_SECNE_HOME(1),
    TRIGGER_FAKE_CALL_SECNE_IM(2),
    TRIGGER_FAKE_CALL_SECNE_VIDEO_STREAM(3),
    TRIGGER_FAKE_CALL_SECNE_LIVE_ROOM(4);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<TriggerFakeCallScene> =
            TriggerFakeCallSceneAdapter(TriggerFakeCallScene::class, Syntax.PROTO_3, TRIGGER_FAKE_CALL_SECNE_NONE) as ProtoAdapter<TriggerFakeCallScene>
    }
}
