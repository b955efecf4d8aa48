/*
 * Carries audit details for a live session as a proto3 message: two strings, two 64-bit integers
 * and an audit-scene enum. The companion ADAPTER handles sizing, forward encoding, reverse
 * encoding and decoding. All four paths share tags 1 to 5 and the same rule of skipping any field
 * left at its default. Instances are immutable: copy makes variants, decode keeps unrecognized
 * fields in unknownFields so they are written back out, and redact only drops those unknown bytes.
 */
package app.live.proto

import app.audit2.AuditScene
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

/**
 * OMIT_IDENTITY on every field means a default value is not written, so a decoded default and a
 * missing field look identical to callers.
 */
class LiveAuditInfo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0
    )
    val liveId: String = AppUtils.unscramble(""),
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val deeplink: String = AppUtils.unscramble(""),
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "auditId",
        schemaIndex = 2
    )
    val auditId: Long = 0L,
    @WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.admin.AuditScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val scene: AuditScene = AuditScene.AUDIT_SCENE_NONE,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "auditExpireIn",
        schemaIndex = 4
    )
    val auditExpireIn: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveAuditInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws, so instances are built with the constructor or with copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Omitted arguments keep the current values, including unknownFields.
     */
    fun copy(
        liveId: String = this.liveId,
        deeplink: String = this.deeplink,
        auditId: Long = this.auditId,
        scene: AuditScene = this.scene,
        auditExpireIn: Long = this.auditExpireIn,
        unknownFields: ByteString = this.unknownFields
    ): LiveAuditInfo = LiveAuditInfo(liveId, deeplink, auditId, scene, auditExpireIn, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveAuditInfo) return false
        // Equality also requires identical unknown bytes, not just matching values in the five
        // known fields.
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        if (deeplink != other.deeplink) return false
        if (auditId != other.auditId) return false
        if (scene != other.scene) return false
        if (auditExpireIn != other.auditExpireIn) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + deeplink.hashCode()
            // Long.hashCode folds the high and low 32 bits together with XOR, so auditId values
            // that differ in matching bits of both halves can collide.
            result = result * 37 + auditId.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + auditExpireIn.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings go through sanitize, and every field is listed even when it holds its
        // default.
        result += AppUtils.unscramble("liev_=id") + sanitize(liveId)
        result += AppUtils.unscramble("die=kelnp") + sanitize(deeplink)
        result += AppUtils.unscramble("a_d=dutii") + auditId
        result += AppUtils.unscramble("s=cnee") + scene
        result += AppUtils.unscramble("a_r=e_ietnipidxu") + auditExpireIn
        return result.joinToString(prefix = AppUtils.unscramble("ALo{iiittyNefdvu"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    companion object {
        /**
         * ADAPTER is static for Java callers. LENGTH_DELIMITED and PROTO_3 give the same nesting
         * and default-omission rules that the encoders below apply.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LiveAuditInfo> = object : ProtoAdapter<LiveAuditInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveAuditInfo::class,
            AppUtils.unscramble("tge.aiuitpgsputoeamiLfoo.e.cAiphy/viN.loiiyd"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        ) {
            // Must match encode byte for byte. INT64 is a plain varint, so an auditId of 1 costs 1
            // key byte + 1 value byte = 2. A negative auditExpireIn such as -1 sign-extends to 10
            // varint bytes and costs 11.
            override fun encodedSize(value: LiveAuditInfo): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
                if (value.auditId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.auditId)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) size += AuditScene.ADAPTER.encodedSizeWithTag(4, value.scene)
                if (value.auditExpireIn != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.auditExpireIn)
                return size
            }

            // Writes in ascending tag order, with the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: LiveAuditInfo) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.auditId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.auditId)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 4, value.scene)
                if (value.auditExpireIn != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.auditExpireIn)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknownFields go first and tags descend.
            // The result matches the forward encoder's byte order.
            override fun encode(writer: ReverseProtoWriter, value: LiveAuditInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.auditExpireIn != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.auditExpireIn)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 4, value.scene)
                if (value.auditId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.auditId)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            // Unset fields keep their defaults. When a scalar tag repeats, the last value read
            // wins.
            override fun decode(reader: ProtoReader): LiveAuditInfo {
                var liveId = AppUtils.unscramble("")
                var deeplink = AppUtils.unscramble("")
                var auditId = 0L
                var scene = AuditScene.AUDIT_SCENE_NONE
                var auditExpireIn = 0L
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at this message's end. Any tag other than 1 to 5 is read
                    // as unknown and kept.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        2 -> deeplink = ProtoAdapter.STRING.decode(reader)
                        3 -> auditId = ProtoAdapter.INT64.decode(reader)
                        // An unrecognized scene number leaves scene at AUDIT_SCENE_NONE and is
                        // stored as a tag-4 varint unknown field, so it survives a decode and
                        // re-encode cycle.
                        4 -> try {
                            scene = AuditScene.ADAPTER.decode(reader)
                        } catch (ec: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ec.value.toLong())
                        }
                        5 -> auditExpireIn = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the token from beginMessage and returns the
                // bytes of every tag that was skipped as unknown.
                return LiveAuditInfo(liveId, deeplink, auditId, scene, auditExpireIn, reader.endMessageAndGetUnknownFields(token))
            }

            // No field here is marked as redacted, so only the unknown bytes are cleared and all
            // five fields come back unchanged.
            override fun redact(value: LiveAuditInfo): LiveAuditInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID = 0L
    }
}
