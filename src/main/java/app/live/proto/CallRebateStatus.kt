/*
 * Holds a proto3 message with four fields, a flag, a text tag, a RebateScene enum and a nested
 * RebateInfo, plus any bytes that were read but not understood, and converts it to and from the
 * wire format through the ADAPTER in its companion. Encoding skips each field still at its
 * default, so encodedSize and both encode methods must apply the same checks to the same fields.
 * Decoding starts from those defaults and overwrites each field whose tag appears. Instances are
 * immutable: newBuilder throws, so changed values come from copy, and hashCode caches its result
 * in the Message base class.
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
import okio.ByteString
import strings.StringDecoder

/**
 * Each constructor parameter carries its field number as the tag in its WireField annotation;
 * OMIT_IDENTITY means a value equal to its default is not written, so after decoding an absent
 * field cannot be told apart from one set to its default.
 */
class CallRebateStatus(
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "existRebate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val existRebate: Boolean = false,
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "interestTag",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val interestTag: String = StringDecoder.decode(""),
    @WireField(
        adapter = "com.normetra.lib.api.hiiu.RebateScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    val scene: RebateScene = RebateScene.RebateScneNone,
    @WireField(
        adapter = "com.normetra.lib.api.hiiu.CallRebateInfo#ADAPTER",
        jsonName = "rebateInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4
    )
    val rebateInfo: RebateInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallRebateStatus, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws an AssertionError, so modified instances have to be derived through copy
     * instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallRebateStatus) return false
        // Unknown fields take part in equality, so two messages with the same four fields but
        // different unread bytes compare unequal.
        return unknownFields == other.unknownFields &&
                existRebate == other.existRebate && interestTag == other.interestTag &&
                scene == other.scene &&
                rebateInfo == other.rebateInfo
    }

    override fun hashCode(): Int {
        // Computed once, then cached in Message.hashCode
        var result = super.hashCode
        // Zero marks the cache as empty; if the combined hash itself comes out as zero, it is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, so this field order fixes
            // the result; a null rebateInfo adds 0.
            result = result * 37 + existRebate.hashCode()
            result = result * 37 + interestTag.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + (rebateInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        ArrayList<String>().apply {
            add(StringDecoder.decode("e_tsat=beeirx") + existRebate)
            add(StringDecoder.decode("ieaetr=_tgtsn") + interestTag)
            add(StringDecoder.decode("s=cnee") + scene)
            // rebateInfo is listed only when it is non-null, while the other three fields always
            // appear, defaults included.
            rebateInfo?.let { add(StringDecoder.decode("reot=iab_fen") + it) }
        }.joinToString(
            prefix = StringDecoder.decode("QReubpe{tyraseR"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )

    /**
     * Every parameter defaults to the current value, so copy(existRebate = true) keeps the other
     * three fields and the same unknownFields bytes.
     */
    fun copy(
        existRebate: Boolean = this.existRebate,
        interestTag: String = this.interestTag,
        scene: RebateScene = this.scene,
        rebateInfo: RebateInfo? = this.rebateInfo,
        unknownFields: ByteString = this.unknownFields
    ): CallRebateStatus =
        CallRebateStatus(existRebate, interestTag, scene, rebateInfo, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED is the encoding used when this message is nested as a field of another,
        // and the null identity means the message as a whole has no default value to omit.
        @JvmField
        val ADAPTER: ProtoAdapter<CallRebateStatus> = object : ProtoAdapter<CallRebateStatus>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallRebateStatus::class, 
            StringDecoder.decode("tge.aiueRelci.RsoipQapp.rpahbo/tsegym.youei"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aae.olaoctprtb/rpi_el")
        ) {
            override fun encodedSize(value: CallRebateStatus): Int {
                var size = value.unknownFields.size
                // Example: existRebate = true, every other field at its default and no unknown
                // fields gives 1 byte for the key of tag 1 plus 1 byte for the value, so 2.
                if (value.existRebate != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.existRebate)
                if (value.interestTag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.interestTag)
                if (value.scene != RebateScene.RebateScneNone) size += RebateScene.ADAPTER.encodedSizeWithTag(3, value.scene)
                if (value.rebateInfo != null) size += RebateInfo.ADAPTER.encodedSizeWithTag(4, value.rebateInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallRebateStatus) {
                if (value.existRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.existRebate)
                if (value.interestTag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.interestTag)
                if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
                if (value.rebateInfo != null) RebateInfo.ADAPTER.encodeWithTag(writer, 4, value.rebateInfo)
                // Unknown fields go after the known ones, so bytes that were read but not
                // understood survive a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written last to
            // first; the resulting bytes come out in the same order as the forward encode, tag 1
            // first and unknown fields last.
            override fun encode(writer: ReverseProtoWriter, value: CallRebateStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.rebateInfo != null) RebateInfo.ADAPTER.encodeWithTag(writer, 4, value.rebateInfo)
                if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 3, value.scene)
                if (value.interestTag != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.interestTag)
                if (value.existRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.existRebate)
            }

            override fun decode(reader: ProtoReader): CallRebateStatus {
                var existRebate = false
                var interestTag = StringDecoder.decode("")
                var scene = RebateScene.RebateScneNone
                var rebateInfo: RebateInfo? = null
                // The token must be handed back to endMessageAndGetUnknownFields, which gathers
                // every field passed to readUnknownField or addUnknownField in between.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the end of this message is reached.
                    if (tag == -1) break
                    when (tag) {
                        1 -> existRebate = ProtoAdapter.BOOL.decode(reader)
                        2 -> interestTag = ProtoAdapter.STRING.decode(reader)
                        3 -> try {
                            scene = RebateScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no RebateScene constant leaves scene at its
                            // earlier value and is kept as an unknown varint field, so it is
                            // written back unchanged on re-encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 4 replaces the earlier RebateInfo instead of merging with
                        // it; for tags 1 to 3 the last value read also wins.
                        4 -> rebateInfo = RebateInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallRebateStatus(existRebate, interestTag, scene, rebateInfo, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps the three scalar fields as they are, redacts the nested RebateInfo through its
            // own adapter and drops all unknown bytes.
            override fun redact(value: CallRebateStatus): CallRebateStatus = value.copy(
                rebateInfo = value.rebateInfo?.let { RebateInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
