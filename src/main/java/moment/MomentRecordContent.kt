/*
 * Defines an immutable proto3 message describing one record entry: a content type, cover,
 * duration, a repeated list of ItemInfo, creation time, a new flag, uid and live_id, plus
 * preserved unknown bytes. The companion ADAPTER computes the size, encodes, decodes and redacts
 * it. Every encoding step skips a scalar field when it equals its identity value, such as zero,
 * false, empty or the NONE type, so encodedSize and both encode overloads must apply exactly the
 * same skip rules. The reverse-writer overload emits fields from tag 8 down to tag 1 so the
 * finished bytes match the forward order. Changes go through copy, because newBuilder always
 * throws.
 */
package moment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import strings.StringDecoder

/**
 * The constructor defaults are the proto3 identity values, so a message built with no arguments
 * encodes to only its unknown bytes.
 */
public class MomentRecordContent(
    // 内容类型
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.moment.MomentRecordContentType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    public val type: MomentRecordContentType = MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE,
    // 封面
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "coverUrl"
    )
    public val cover_url: String = StringDecoder.decode(""),
    // 时长
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    public val duration: Int = 0,
    infos: List<ItemInfo> = emptyList(),
    // 创建时间
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY
    )
    public val ctime: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNew"
    )
    public val is_new: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY
    )
    public val uid: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId"
    )
    public val live_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MomentRecordContent, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.moment.MomentRecordContentInfo#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.REPEATED
    )
    // The list is stored as an immutable copy, so later changes to the list passed in, such as
    // decode's mutable list, cannot alter this message.
    public val infos: List<ItemInfo> = immutableCopyOf(StringDecoder.decode("inosf"), infos)

    // The return type Nothing means this always throws. Use copy to derive a modified message.
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MomentRecordContent) return false
        // Equality covers every field including unknownFields, and the list comparison is element
        // by element in order.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (cover_url != other.cover_url) return false
        if (duration != other.duration) return false
        if (infos != other.infos) return false
        if (ctime != other.ctime) return false
        if (is_new != other.is_new) return false
        if (uid != other.uid) return false
        if (live_id != other.live_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached slot uses 0 to mean not computed. Each field is folded in as result * 37 +
        // field hash, in the same field order that equals checks. Adding a field means updating
        // equals, hashCode, toString, copy and all adapter methods together.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + cover_url.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + infos.hashCode()
            result = result * 37 + ctime.hashCode()
            result = result * 37 + is_new.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + live_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tye=p") + type
        result += StringDecoder.decode("c_orreu=vl") + cover_url
        result += StringDecoder.decode("dir=nutoa") + duration
        // Only infos is left out when empty. Every scalar field is printed even at its default
        // value.
        if (infos.isNotEmpty()) result += StringDecoder.decode("i=nosf") + infos
        result += StringDecoder.decode("c=tmei") + ctime
        result += StringDecoder.decode("iwe=_ns") + is_new
        result += StringDecoder.decode("uid=") + uid
        result += StringDecoder.decode("liev_=id") + live_id
        return result.joinToString(prefix = StringDecoder.decode("Mtrtoeo{cennRtCdneom"), separator = ", ",
                postfix = StringDecoder.decode("}"))
    }

    // Unnamed arguments keep the current values. The new instance gets a fresh immutable copy of
    // infos and an uncomputed hash cache.
    public fun copy(
        type: MomentRecordContentType = this.type,
        cover_url: String = this.cover_url,
        duration: Int = this.duration,
        infos: List<ItemInfo> = this.infos,
        ctime: Long = this.ctime,
        is_new: Boolean = this.is_new,
        uid: String = this.uid,
        live_id: String = this.live_id,
        unknownFields: ByteString = this.unknownFields
    ): MomentRecordContent = MomentRecordContent(type, cover_url, duration, infos, ctime, is_new, uid,
            live_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MomentRecordContent> = object :
                ProtoAdapter<MomentRecordContent>(
            FieldEncoding.LENGTH_DELIMITED, 
            MomentRecordContent::class, 
            StringDecoder.decode("tge.ao.nonyoi/moeoplommrngmnReaietpedottpC..ctecMs"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.omr/pmttnoiep")
        ) {
            public override fun encodedSize(`value`: MomentRecordContent): Int {
                var size = value.unknownFields.size
                // The NONE type is the enum's identity value and is not written. For example, a
                // message with only duration = 5 encodes as 2 bytes: one key byte for tag 3 and
                // one varint byte for 5.
                if (value.type != MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE)
                        size += MomentRecordContentType.ADAPTER.encodedSizeWithTag(1,
                        value.type)
                if (value.cover_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.cover_url)
                if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.duration)
                // There is no emptiness check because the repeated adapter itself contributes 0
                // bytes for an empty list. Each element adds its own tag and length prefix.
                size += ItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.infos)
                if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.ctime)
                if (value.is_new) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_new)
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.uid)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.live_id)
                return size
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: MomentRecordContent):
                    Unit {
                // Because the reverse writer prepends, unknown bytes go first and tags run from 8
                // down to 1. The final layout is therefore tags 1 to 8 followed by the unknown
                // bytes, the same as the forward overload.
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.live_id)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uid)
                if (value.is_new) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_new)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.ctime)
                ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infos)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.duration)
                if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.cover_url)
                if (value.type != MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE)
                        MomentRecordContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            public override fun encode(writer: ProtoWriter, `value`: MomentRecordContent): Unit {
                // Uses the same skip conditions as encodedSize. Writing a field here that
                // encodedSize skipped, or the reverse, would make the declared length disagree
                // with the bytes written.
                if (value.type != MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE)
                        MomentRecordContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.cover_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.cover_url)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.duration)
                ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infos)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ctime)
                if (value.is_new) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_new)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uid)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): MomentRecordContent {
                // These locals start at the same values as the constructor defaults, so any tag
                // missing from the input leaves its field at the identity value the encoder would
                // have skipped.
                var type: MomentRecordContentType = MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE
                var coverUrl: String = StringDecoder.decode("")
                var duration: Int = 0
                val infos = mutableListOf<ItemInfo>()
                var ctime: Long = 0L
                var isNew: Boolean = false
                var uid: String = StringDecoder.decode("")
                var liveId: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised enum number does not fail the parse. It is kept as an
                        // unknown varint on tag 1 so re-encoding preserves it, and type stays at
                        // NONE, or at an earlier successfully decoded value.
                        1 -> try {
                            type = MomentRecordContentType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> coverUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> duration = ProtoAdapter.INT32.decode(reader)
                        // Each tag 4 occurrence appends one element, so elements keep their wire
                        // order and repeats accumulate. For a repeated scalar tag, by contrast,
                        // the last value wins.
                        4 -> infos.add(ItemInfo.ADAPTER.decode(reader))
                        5 -> ctime = ProtoAdapter.INT64.decode(reader)
                        6 -> isNew = ProtoAdapter.BOOL.decode(reader)
                        7 -> uid = ProtoAdapter.STRING.decode(reader)
                        8 -> liveId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MomentRecordContent(
                    type = type,
                    cover_url = coverUrl,
                    duration = duration,
                    infos = infos,
                    ctime = ctime,
                    is_new = isNew,
                    uid = uid,
                    live_id = liveId,
                    unknownFields = unknownFields
                )
            }

            // Only the nested infos are redacted, element by element, and the unknown bytes are
            // dropped. Every scalar field, including uid and live_id, is copied unchanged.
            public override fun redact(`value`: MomentRecordContent): MomentRecordContent =
                    value.copy(
                infos = value.infos.redactElements(ItemInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
