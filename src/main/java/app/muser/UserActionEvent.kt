/*
 * Holds a proto3 event with an action, a scene, an int64 value, an int64 target uid and an int32
 * delay in seconds, plus unrecognized bytes, and moves it to and from the wire through the
 * companion ADAPTER. Fields use tags 1 to 5 in declaration order. Each is left off the wire when
 * it equals its default (a NONE constant or zero), so decoding fills missing fields with those
 * same defaults. Enum numbers the enums do not know are kept as unknown fields instead of failing
 * the decode. newBuilder always throws, so changes go through copy.
 */
package app.muser

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Parameters follow tag order 1 to 5, then unknown bytes; copy depends on that positional order.
 */
class UserActionEvent(
    action: UserAction = UserAction.USER_ACTION_NONE,
    scene: UserActionScene = UserActionScene.USER_ACTION_SCENE_NONE,
    value_: Long = 0L,
    target_uid: Long = 0L,
    delay_seconds: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation records tag and label as metadata; the companion ADAPTER hard-codes the same
     * tag and default check instead of reading it, so both must change together.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.muser.UserAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val action: UserAction = action

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.muser.UserActionScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val scene: UserActionScene = scene

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    /**
     * The Kotlin name ends in an underscore while declaredName keeps the schema name; decode holds
     * the same value in a backquoted local.
     */
    val value_: Long = value_

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val target_uid: Long = target_uid

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "delaySeconds",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    /**
     * Stored as int32; protobuf writes a negative int32 as a sign-extended ten-byte varint, so
     * negative delays take more space on the wire.
     */
    val delay_seconds: Int = delay_seconds

    override fun newBuilder(): Nothing = throw
        AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserActionEvent) return false
        // Unknown bytes are compared first, so an event carrying an unrecognized enum number is
        // not equal to one that holds only the matching defaults.
        if (unknownFields != other.unknownFields) return false
        return action == other.action && scene == other.scene && value_ == other.value_ &&
                target_uid == other.target_uid && delay_seconds == other.delay_seconds
    }

    override fun hashCode(): Int {
        // Cached in super.hashCode, with 0 as the not-computed mark; fields fold in tag order as
        // result * 37 + hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + value_.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + delay_seconds.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decode("ano=tic") + action
        result += AppUtils.decode("s=cnee") + scene
        result += AppUtils.decode("v_e=lua") + value_
        result += AppUtils.decode("tt=_rdiaeug") + target_uid
        result += AppUtils.decode("d_nlceoy=saeds") + delay_seconds
        return result.joinToString(prefix = AppUtils.decode("UcCgAoso{nrifeint"), separator = ", ", postfix = AppUtils.decode("}"))
    }

    fun copy(
        action: UserAction = this.action,
        scene: UserActionScene = this.scene,
        value_: Long = this.value_,
        target_uid: Long = this.target_uid,
        delay_seconds: Int = this.delay_seconds,
        unknownFields: ByteString = this.unknownFields,
    ) = UserActionEvent(action, scene, value_, target_uid, delay_seconds, unknownFields)

    companion object {
        @JvmField

        val ADAPTER: ProtoAdapter<UserActionEvent> = object : ProtoAdapter<UserActionEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionEvent::class,

            AppUtils.decode("tge.auUcCgopmmsif.iprtigoeopssnoiAl.y.er/cenao"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("asri.ppuot/roe")
        ) {
            override fun encodedSize(value: UserActionEvent): Int {
                var size = value.unknownFields.size
                // Each size term is added only under the same condition that makes both encode
                // methods write that field, so the size matches the bytes produced. Changing one
                // condition means changing it in all three places.
                if (value.action != UserAction.USER_ACTION_NONE) size +=
                    UserAction.ADAPTER.encodedSizeWithTag(1, value.action)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) size +=
                    UserActionScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.value_ != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.value_)
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                    value.target_uid)
                if (value.delay_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                    value.delay_seconds)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserActionEvent) {
                if (value.action != UserAction.USER_ACTION_NONE) UserAction.ADAPTER.encodeWithTag(
                    writer, 1, value.action)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) UserActionScene.ADAPTER.encodeWithTag(
                    writer, 2, value.scene)
                if (value.value_ != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.value_)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.target_uid)
                if (value.delay_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                    value.delay_seconds)
                writer.writeBytes(value.unknownFields)
            }

            // Fields run from tag 5 down to tag 1 after the unknown bytes because
            // ReverseProtoWriter builds output back to front, giving the same final order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserActionEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.delay_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                    value.delay_seconds)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                    value.target_uid)
                if (value.value_ != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.value_)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) UserActionScene.ADAPTER.encodeWithTag(
                    writer, 2, value.scene)
                if (value.action != UserAction.USER_ACTION_NONE) UserAction.ADAPTER.encodeWithTag(
                    writer, 1, value.action)
            }

            override fun decode(reader: ProtoReader): UserActionEvent {
                var action: UserAction = UserAction.USER_ACTION_NONE
                var scene: UserActionScene = UserActionScene.USER_ACTION_SCENE_NONE
                var `value`: Long = 0L
                var targetUid: Long = 0L
                var delaySeconds: Int = 0
                // forEachTag returns every unmatched field as bytes, including those recorded
                // through addUnknownField in the catches below.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // An action number with no UserAction constant throws
                    // EnumConstantNotFoundException. The catch stores it as a VARINT unknown field
                    // under tag 1 and leaves action at USER_ACTION_NONE. For example, wire value
                    // 99 decodes to NONE with 99 kept in unknownFields; re-encoding skips the NONE
                    // action but still writes tag 1 with 99 from those bytes.
                    1 -> try {
                        action = UserAction.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // Scene is handled the same way: an unknown number is kept under tag 2, and
                    // scene stays USER_ACTION_SCENE_NONE.
                    2 -> try {
                        scene = UserActionScene.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // Scalars just overwrite, so when a tag repeats, the last value read is the
                    // one kept.
                    3 -> `value` = ProtoAdapter.INT64.decode(reader)
                    4 -> targetUid = ProtoAdapter.INT64.decode(reader)
                    5 -> delaySeconds = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return UserActionEvent(
                    action = action,
                    scene = scene,
                    value_ = `value`,
                    target_uid = targetUid,
                    delay_seconds = delaySeconds,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes, which also discards any unrecognized enum
            // numbers kept there; all five declared fields are kept.
            override fun redact(value: UserActionEvent): UserActionEvent = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
