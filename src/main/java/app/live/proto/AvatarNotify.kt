/*
 * Holds an immutable proto3 message with an enum notify type and a text content, along with the
 * ProtoAdapter that reads and writes it. Decoding fills tags 1 and 2 and keeps every other tag as
 * raw unknown-field bytes. Both encoders write only fields that differ from their identity values,
 * plus those raw bytes, so a decode-then-encode round trip keeps data this class does not model.
 * encodedSize applies the same skip rules as encode, so a length prefix computed from it matches
 * the bytes written.
 */
package app.live.proto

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

class AvatarNotify(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.AnchorChangeAvatarNotifyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "notifyType",
        schemaIndex = 0
    )
    val notifyType: AnchorChangeAvatarNotifyType = AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val content: String = Lookups.StringTable.resolve(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvatarNotify, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this message: every call throws AssertionError, so new values
     * come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(Lookups.StringTable.resolve("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AvatarNotify) {
            return false
        }
        // Unknown fields take part in equality, so two messages that differ only in preserved raw
        // bytes compare as not equal.
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (notifyType != other.notifyType) {
            return false
        }
        if (content != other.content) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really is 0 recomputes it on every call. If unknownFields hashes to
        // 1, notifyType to 2 and content to 3, the result is (1*37+2)*37+3 = 1446.
        var result = hashCode
        if (result == 0) {
            var hash = unknownFields.hashCode()
            hash = hash * 37 + notifyType.hashCode()
            hash = hash * 37 + content.hashCode()
            result = hash
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += Lookups.StringTable.resolve("nyef=tit_poy") + notifyType
        // Content passes through sanitize before printing, while the enum is printed as it stands.
        result += Lookups.StringTable.resolve("cntne=ot") + sanitize(content)
        return result.joinToString(prefix = Lookups.StringTable.resolve("Nyonaonhvthe{rtAAcrgaafCi"), separator = ", ", postfix = Lookups.StringTable.resolve("}"))
    }

    /**
     * Each argument defaults to the current value, so copy(content = x) keeps notifyType and
     * unknownFields unchanged.
     */
    fun copy(notifyType: AnchorChangeAvatarNotifyType = this.notifyType, content: String = this.content, unknownFields: ByteString = this.unknownFields): AvatarNotify = AvatarNotify(notifyType, content, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<AvatarNotify> = object : ProtoAdapter<AvatarNotify>(
            FieldEncoding.LENGTH_DELIMITED, 
            AvatarNotify::class, 
            Lookups.StringTable.resolve("tge.aioArgtelci.yCAygohiov.i.farpicaauhopnsnoh/pamteN"), 
            Syntax.PROTO_3, 
            null, 
            Lookups.StringTable.resolve("ao.otr/pntyfoiip")
        ) {
            override fun decode(reader: ProtoReader): AvatarNotify {
                var notifyType: AnchorChangeAvatarNotifyType = AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE
                var content: String = Lookups.StringTable.resolve("")
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                  // A number with no matching enum constant is not dropped. It is stored as a
                  // VARINT unknown field under tag 1 while notifyType keeps its default, so
                  // re-encoding still emits the original number.
                  1 -> try { notifyType = AnchorChangeAvatarNotifyType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                  2 -> content = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag) } }
                return AvatarNotify(notifyType, content, unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: AvatarNotify) {
                // Proto3 identity values are omitted: the NONE constant and an empty content are
                // never written, and a decoder restores them as defaults.
                if (value.notifyType != AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) AnchorChangeAvatarNotifyType.ADAPTER.encodeWithTag(writer, 1, value.notifyType)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            override fun encodedSize(value: AvatarNotify): Int {
                var size = value.unknownFields.size
                if (value.notifyType != AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) size += AnchorChangeAvatarNotifyType.ADAPTER.encodedSizeWithTag(1, value.notifyType)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                return size
            }

            // The reverse writer fills its buffer from the end, so steps run opposite to the
            // forward encoder. Unknown bytes go first and tag 1 last, giving the same byte layout:
            // tags ascending, unknown bytes at the end.
            override fun encode(writer: ReverseProtoWriter, value: AvatarNotify) {
                writer.writeBytes(value.unknownFields)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.notifyType != AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) AnchorChangeAvatarNotifyType.ADAPTER.encodeWithTag(writer, 1, value.notifyType)
            }

            // Redaction only clears the unknown bytes; notifyType and content come back unchanged.
            override fun redact(value: AvatarNotify): AvatarNotify = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
