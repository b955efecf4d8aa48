/*
 * Holds one reward entry as an immutable proto3 message and converts it to and from protobuf bytes
 * through the Wire ADAPTER in the companion. Decoding starts every field at its default,
 * overwrites it as tags 1 to 8 arrive, and collects any other tag into unknownFields. Encoding
 * writes only fields that differ from their identity value, so a default-valued field adds no
 * bytes. equals, hashCode and toString all read the same nine values, and the cached hash relies
 * on the instance never changing after construction.
 */
package app.currency2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * lan_name is a plain constructor parameter, not a property, so the class body can store its own
 * copy; every other field is stored as passed.
 */
public class RewardResource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.mcommon.ResType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resType",
        schemaIndex = 1,
    )
    public val res_type: ResType = ResType.RES_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resId",
        schemaIndex = 2,
    )
    public val res_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resName",
        schemaIndex = 3,
    )
    public val res_name: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resIcon",
        schemaIndex = 4,
    )
    public val res_icon: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    public val amount: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "amountUnit",
        schemaIndex = 6,
    )
    public val amount_unit: String = StringDecoder.decode(""),
    lan_name: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RewardResource, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lanName",
        schemaIndex = 7,
    )
    // Because the map is copied here, later changes to the caller's map do not show through this
    // message, which equals and the cached hashCode depend on.
    public val lan_name: Map<String, String> = immutableCopyOf(StringDecoder.decode("la_nneam"), lan_name)

    // unknownFields are compared first, so two messages with the same known fields but different
    // retained unknown bytes are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardResource) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (res_type != other.res_type) return false
        if (res_id != other.res_id) return false
        if (res_name != other.res_name) return false
        if (res_icon != other.res_icon) return false
        if (amount != other.amount) return false
        if (amount_unit != other.amount_unit) return false
        if (lan_name != other.lan_name) return false
        return true
    }

    // The hash is cached in the base class field, and 0 means not yet computed, so a message whose
    // hash really is 0 recomputes it on every call. Each step folds in the next field as result *
    // 37 + field hash, in the same order that equals checks them.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + res_type.hashCode()
            result = result * 37 + res_id.hashCode()
            result = result * 37 + res_name.hashCode()
            result = result * 37 + res_icon.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + amount_unit.hashCode()
            result = result * 37 + lan_name.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builders are not supported for this type; the Nothing return type tells the compiler this
    // call never returns normally.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // String fields pass through sanitize before joining, and lan_name is printed only when it has
    // entries.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("i=d") + id
        result += StringDecoder.decode("rys=eetp_") + res_type
        result += StringDecoder.decode("rdi=s_e") + sanitize(res_id)
        result += StringDecoder.decode("ras=eenm_") + sanitize(res_name)
        result += StringDecoder.decode("rcs=neio_") + sanitize(res_icon)
        result += StringDecoder.decode("atn=oum") + amount
        result += StringDecoder.decode("attn=uuo_imn") + sanitize(amount_unit)
        if (lan_name.isNotEmpty()) result += StringDecoder.decode("lan=eanm_") + lan_name
        return result.joinToString(prefix = StringDecoder.decode("RdtwgeIr{makeP"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    // Only unknownFields can be replaced; the other values are carried over, and the constructor
    // copies lan_name again.
    public fun copy(unknownFields: ByteString = this.unknownFields): RewardResource =
        RewardResource(id, res_type, res_id, res_name, res_icon, amount, amount_unit, lan_name, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // encodedSize and both encode methods must agree field for field, or the length written
        // ahead of a nested message will not match its bytes.
        @JvmField
        public val ADAPTER: ProtoAdapter<RewardResource> = object : ProtoAdapter<RewardResource>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardResource::class,
            StringDecoder.decode("tge.acnagyoi/oRPmgc..kepietlpwpoo.mImemsamdor"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("acntm.pmoo/orimpo")
        ) {
            // Built on first use, it handles each key and value pair as its own tag-8 entry.
            private val lan_nameAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Example: id = 1 adds 2 bytes (one tag byte and one varint byte), and amount = 300
            // adds 3 (a tag byte plus a two-byte varint). A negative amount takes 10 varint bytes
            // because INT32 sign-extends. The map has no identity check, since the map adapter
            // sizes each entry itself.
            override fun encodedSize(value: RewardResource): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.res_type != ResType.RES_TYPE_NONE) size += ResType.ADAPTER.encodedSizeWithTag(2, value.res_type)
                if (value.res_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.res_id)
                if (value.res_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.res_name)
                if (value.res_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.res_icon)
                if (value.amount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.amount)
                if (value.amount_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.amount_unit)
                size += lan_nameAdapter.encodedSizeWithTag(8, value.lan_name)
                return size
            }

            // Fields go out in tag order with unknownFields appended last, so re-encoding a
            // decoded message keeps the bytes this class did not recognize.
            override fun encode(writer: ProtoWriter, value: RewardResource) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.res_type != ResType.RES_TYPE_NONE) ResType.ADAPTER.encodeWithTag(writer, 2, value.res_type)
                if (value.res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_id)
                if (value.res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.res_name)
                if (value.res_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.res_icon)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount)
                if (value.amount_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount_unit)
                lan_nameAdapter.encodeWithTag(writer, 8, value.lan_name)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RewardResource) {
                writer.writeBytes(value.unknownFields)
                lan_nameAdapter.encodeWithTag(writer, 8, value.lan_name)
                if (value.amount_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount_unit)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount)
                if (value.res_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.res_icon)
                if (value.res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.res_name)
                if (value.res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_id)
                if (value.res_type != ResType.RES_TYPE_NONE) ResType.ADAPTER.encodeWithTag(writer, 2, value.res_type)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // When a tag appears more than once, a scalar keeps the last value, while repeated
            // tag-8 entries are merged into one map, with later keys replacing earlier ones.
            override fun decode(reader: ProtoReader): RewardResource {
                var id = 0L
                var res_type = ResType.RES_TYPE_NONE
                var res_id = StringDecoder.decode("")
                var res_name = StringDecoder.decode("")
                var res_icon = StringDecoder.decode("")
                var amount = 0
                var amount_unit = StringDecoder.decode("")
                val lan_name = mutableMapOf<String, String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        // An enum number unknown to ResType would otherwise fail the whole decode.
                        // Recording it as a varint unknown field lets it survive a later
                        // re-encode, while res_type keeps its default.
                        2 -> try {
                            res_type = ResType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> res_id = ProtoAdapter.STRING.decode(reader)
                        4 -> res_name = ProtoAdapter.STRING.decode(reader)
                        5 -> res_icon = ProtoAdapter.STRING.decode(reader)
                        6 -> amount = ProtoAdapter.INT32.decode(reader)
                        7 -> amount_unit = ProtoAdapter.STRING.decode(reader)
                        8 -> lan_name.putAll(lan_nameAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // forEachTag returns the retained unknown bytes, which are passed to the
                // constructor along with the decoded values.
                return RewardResource(id, res_type, res_id, res_name, res_icon, amount, amount_unit, lan_name, unknownFields)
            }

            // No known field is treated as sensitive, so redaction only strips the unknown fields.
            override fun redact(value: RewardResource): RewardResource = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
