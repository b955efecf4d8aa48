/*
 * Holds a live room's id, a link flag and two integer type codes, converted to and from proto3
 * bytes by the companion ADAPTER. A field whose value is "", false or 0 is left out on encode, so
 * on decode a field set to that value and a field that was never sent give the same result. Tags
 * that are not recognised are collected into unknownFields and written back after the known
 * fields. redact keeps all four fields and only clears unknownFields, using withUnknownFields.
 */
package app.proto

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
 * Every field has a default, so a message built with no arguments encodes to just its
 * unknownFields bytes, which are empty by default.
 */
class LiveRoomInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "liveId"
    )
    val liveId: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "inLiveLink"
    )
    val inLiveLink: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "roomType"
    )
    val roomType: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        jsonName = "modeType"
    )
    val modeType: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveRoomInfo2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Like the other messages here, this has no builder; to change one value, use the constructor
     * or withUnknownFields.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The fields are compared one by one, and unknownFields is included, so extra unrecognised
     * bytes make two otherwise equal instances unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoomInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        if (inLiveLink != other.inLiveLink) return false
        if (roomType != other.roomType) return false
        if (modeType != other.modeType) return false
        return true
    }

    /**
     * The result is ((((u * 37 + liveId) * 37 + link) * 37 + roomType) * 37 + modeType), where the
     * Boolean adds 1231 for true and 1237 for false. It is cached in the base class, and 0 means
     * not yet computed.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + inLiveLink.hashCode()
            result = result * 37 + roomType.hashCode()
            result = result * 37 + modeType.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike the list message, this prints all four fields every time, including ones still at
     * their defaults.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("liev_=id") + liveId
        result += StringDecoder.decode("ivnlii=l_k_en") + inLiveLink
        result += StringDecoder.decode("rtop_my=oe") + roomType
        result += StringDecoder.decode("mtop_ey=de") + modeType
        return result.joinToString(
            prefix = StringDecoder.decode("Lnv{oiIfe"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveRoomInfo2> = object : ProtoAdapter<LiveRoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveRoomInfo2::class, 
            StringDecoder.decode("tge.ao.IpgsplvylofiepiL.coomeawifl.no/o"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.olr/pftwooilp")
        ) {
            // Only values that are not the default add bytes. For example, roomType 5 adds 2
            // bytes: a one-byte key for tag 3 as a varint, plus a one-byte value. A negative
            // roomType adds 11 bytes, because INT32 sign-extends it to a 10-byte varint.
            public override fun encodedSize(`value`: LiveRoomInfo2): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size +=
                        STRING.encodedSizeWithTag(1, value.liveId)
                if (value.inLiveLink) size +=
                        BOOL.encodedSizeWithTag(2, value.inLiveLink)
                if (value.roomType != 0) size +=
                        INT32.encodedSizeWithTag(3, value.roomType)
                if (value.modeType != 0) size +=
                        INT32.encodedSizeWithTag(4, value.modeType)
                return size
            }

            // These checks must match encodedSize exactly, or the length prefix written for a
            // nested message would not fit the bytes that follow it.
            public override fun encode(writer: ProtoWriter, `value`: LiveRoomInfo2) {
                if (value.liveId != "") STRING.encodeWithTag(writer, 1,
                        value.liveId)
                if (value.inLiveLink)
                        BOOL.encodeWithTag(writer, 2, value.inLiveLink)
                if (value.roomType != 0)
                        INT32.encodeWithTag(writer, 3, value.roomType)
                if (value.modeType != 0)
                        INT32.encodeWithTag(writer, 4, value.modeType)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written from tag 4 down to tag 1, after the unknown bytes, because
            // the reverse writer places them in front of what it has already written; the result
            // matches the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: LiveRoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.modeType != 0) INT32.encodeWithTag(writer, 4,
                        value.modeType)
                if (value.roomType != 0) INT32.encodeWithTag(writer, 3,
                        value.roomType)
                if (value.inLiveLink) BOOL.encodeWithTag(writer,
                        2, value.inLiveLink)
                if (value.liveId != "") STRING.encodeWithTag(writer, 1,
                        value.liveId)
            }

            // Each field starts from its default and is overwritten when its tag appears. If a tag
            // repeats, the last value decoded wins, and any other tag is kept as raw bytes.
            public override fun decode(reader: ProtoReader): LiveRoomInfo2 {
                var liveId: String = StringDecoder.decode("")
                var inLiveLink: Boolean = false
                var roomType: Int = 0
                var modeType: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = STRING.decode(reader)
                        2 -> inLiveLink = BOOL.decode(reader)
                        3 -> roomType = INT32.decode(reader)
                        4 -> modeType = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveRoomInfo2(
                    liveId = liveId,
                    inLiveLink = inLiveLink,
                    roomType = roomType,
                    modeType = modeType,
                    unknownFields = unknownFields
                )
            }

            // None of these fields is marked as redacted, so all four values are kept and only the
            // unknown bytes are removed.
            public override fun redact(`value`: LiveRoomInfo2): LiveRoomInfo2 =
                withUnknownFields(value, ByteString.EMPTY)
        }

        /** Returns a copy of [value] that carries [unknownFields] instead of its own. */
        @JvmStatic
        public fun withUnknownFields(`value`: LiveRoomInfo2, unknownFields: ByteString): LiveRoomInfo2 =
            LiveRoomInfo2(value.liveId, value.inLiveLink, value.roomType, value.modeType, unknownFields)

        /**
         * Message is Serializable in Wire, and this fixes the serial version, so that instances
         * serialized earlier can still be read back as long as the fields stay the same.
         */
        private const val serialVersionUID: Long = 0L
    }
}
