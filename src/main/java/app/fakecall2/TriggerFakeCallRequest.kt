/*
 * Defines a proto3 message with four fields (a trigger type enum, a scene enum, a target uid
 * string and a live id string) plus preserved unknown fields, together with the Wire ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Enum fields equal to their NONE constant and string
 * fields equal to the empty string are left off the wire, and decoding starts each field at that
 * same default. Unknown tags and unrecognised enum numbers are kept in unknownFields and written
 * back on encode. Instances are immutable: changes go through copy, and newBuilder always throws.
 */
package app.fakecall2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class TriggerFakeCallRequest(
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.fakecall.TriggerFakeCallType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "triggerFakeCallType",
        schemaIndex = 0
    )
    val trigger_fake_call_type: TriggerFakeCallType = TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE,
    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.fakecall.TriggerFakeCallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: TriggerFakeCallScene = TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 2
    )
    val target_uid: String = AppUtils.unscramble(""),
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 3
    )
    val live_id: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TriggerFakeCallRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared to return Nothing and always throws AssertionError, so instances cannot be rebuilt
     * through a builder. Use copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown fields are compared first, then each field in declaration order. Two messages that
     * differ only in their preserved unknown bytes are therefore not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TriggerFakeCallRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (trigger_fake_call_type != other.trigger_fake_call_type) return false
        if (scene != other.scene) return false
        if (target_uid != other.target_uid) return false
        if (live_id != other.live_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the hash on Message, and zero means it has not been computed yet,
        // so a hash that really evaluates to 0 is recomputed on every call. The hash starts from
        // the unknownFields hash h and becomes h*37 plus the type hash, then is multiplied by 37
        // again for each following field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + trigger_fake_call_type.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + live_id.hashCode()
            // The properties are vals, so the cached value stays current and later calls skip the
            // rehash.
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${AppUtils.unscramble("teklpgal=_areyfecrg_ti_")}$trigger_fake_call_type"""
        result += """${AppUtils.unscramble("s=cnee")}$scene"""
        // sanitize is applied only to the string fields, while the enums print through their own
        // toString.
        result += """${AppUtils.unscramble("tt=_rdiaeug")}${sanitize(target_uid)}"""
        result += """${AppUtils.unscramble("liev_=id")}${sanitize(live_id)}"""
        return result.joinToString(
            ", ",
            prefix = AppUtils.unscramble("TeeRialgC{krlFraqge"),
            postfix = AppUtils.unscramble("}")
        )
    }

    /**
     * Returns a new instance. Any argument that is left out keeps this instance's value,
     * unknownFields included.
     */
    public fun copy(
        trigger_fake_call_type: TriggerFakeCallType = this.trigger_fake_call_type,
        scene: TriggerFakeCallScene = this.scene,
        target_uid: String = this.target_uid,
        live_id: String = this.live_id,
        unknownFields: ByteString = this.unknownFields
    ): TriggerFakeCallRequest = TriggerFakeCallRequest(trigger_fake_call_type, scene, target_uid,
        live_id, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // This one shared adapter is used by Message for encoding and by FakeCallRepository to
        // encode requests and register adapters. Its constructor takes length-delimited encoding,
        // the class, a type URL, proto3 syntax, no identity value and a source path.
        @JvmField
        public val ADAPTER: ProtoAdapter<TriggerFakeCallRequest> = object :
            ProtoAdapter<TriggerFakeCallRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            TriggerFakeCallRequest::class, 
            AppUtils.unscramble("tge.aaliFaqopmflgeeosiaelei.Tkpceryo.lar.kRclCagpg/"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aalo/atkpfrcipe.ol")
        ) {
            // Adds the tag-plus-payload size of each non-default field to the size of the unknown
            // bytes. The skip conditions repeat those in both encoders, so they must change
            // together or the size will not match the bytes written.
            public override fun encodedSize(`value`: TriggerFakeCallRequest): Int {
                var size = value.unknownFields.size
                if (value.trigger_fake_call_type !== TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE)
                        size += TriggerFakeCallType.ADAPTER.encodedSizeWithTag(1,
                        value.trigger_fake_call_type)
                if (value.scene !== TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE) size +=
                        TriggerFakeCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.target_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.target_uid)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.live_id)
                return size
            }

            // Writes fields in ascending tag order, then appends the unknown fields unchanged.
            @Throws(IOException::class)
            public override fun encode(writer: ProtoWriter, `value`: TriggerFakeCallRequest): Unit {
                if (value.trigger_fake_call_type !== TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE) TriggerFakeCallType.ADAPTER.encodeWithTag(writer, 1, value.trigger_fake_call_type)
                if (value.scene !== TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE) TriggerFakeCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.target_uid)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps mirror the forward
            // encoder: unknown fields first, then tags 4 down to 1. This yields the same byte
            // order.
            @Throws(IOException::class)
            public override fun encode(writer: ReverseProtoWriter,
                    `value`: TriggerFakeCallRequest): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.live_id)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.target_uid)
                if (value.scene !== TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE) TriggerFakeCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.trigger_fake_call_type !== TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE) TriggerFakeCallType.ADAPTER.encodeWithTag(writer, 1, value.trigger_fake_call_type)
            }

            @Throws(IOException::class)
            public override fun decode(reader: ProtoReader): TriggerFakeCallRequest {
                // Each local starts at the value the encoders omit, so a missing tag decodes to
                // that default.
                var trigger_fake_call_type: TriggerFakeCallType =
                        TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE
                var scene: TriggerFakeCallScene = TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE
                var target_uid: String = AppUtils.unscramble("")
                var live_id: String = AppUtils.unscramble("")
                // forEachTag visits each tag in turn and returns the bytes collected through
                // readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> try {
                        trigger_fake_call_type = TriggerFakeCallType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // An enum number with no matching constant is kept as a varint unknown
                        // field under the same tag instead of failing the decode, so it survives a
                        // re-encode while the property keeps its default.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> try {
                        scene = TriggerFakeCallScene.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // If a tag appears more than once, the last occurrence wins, because each one
                    // overwrites the local.
                    3 -> target_uid = ProtoAdapter.STRING.decode(reader)
                    4 -> live_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return TriggerFakeCallRequest(
                  trigger_fake_call_type = trigger_fake_call_type,
                  scene = scene,
                  target_uid = target_uid,
                  live_id = live_id,
                  unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown fields. None of the four fields is marked redacted,
            // so their values are kept.
            public override fun redact(`value`: TriggerFakeCallRequest): TriggerFakeCallRequest =
                    value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
