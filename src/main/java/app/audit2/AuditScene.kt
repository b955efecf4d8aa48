package app.audit2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (SceneEnumAdapter) reads and writes it.
 */
enum class AuditScene(override val value: Int) : WireEnum {
    AUDIT_SCENE_NONE(0),
    AUDIT_SCENE_MANUAL(1),
    SYSTEM_PUSH_AUDIT_SCENE_METRICS(2),
    SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT(3);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<AuditScene> =
            SceneEnumAdapter(AuditScene::class, Syntax.PROTO_3, AUDIT_SCENE_NONE) as ProtoAdapter<AuditScene>
    }
}
