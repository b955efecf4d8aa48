/*
 * Defines a proto3 message pairing a string room_id (tag 1) with a boolean locked flag (tag 2),
 * plus retained unknown bytes. The companion ADAPTER sizes, encodes in both directions, decodes
 * and redacts it. Encoding leaves room_id out when it equals the empty string literal, and leaves
 * locked out when it is false. Neither field is redacted, so redact only clears unknownFields
 * through copy.
 */
package app.live.proto

import app.util3.StringDecoder2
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
 * The constructor takes unknownFields second, before locked, so positional calls such as copy must
 * keep that order; decode passes named arguments instead.
 */
class RoomLock(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val room_id: String = StringDecoder2.sc(""),
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val locked: Boolean = false
) : Message<RoomLock, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.sc("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomLock) return false
        // Unknown bytes take part in equality, so two locks for the same room and state can still
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (room_id != other.room_id) return false
        if (locked != other.locked) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the hashCode field of Message, with 0 meaning not computed. locked folds in
        // through Boolean.hashCode, which gives 1231 for true and 1237 for false.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + locked.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // room_id goes through Wire's sanitize helper before printing, while locked is printed as
        // it is.
        result += """${StringDecoder2.sc("rimo_=od")}${sanitize(room_id)}"""
        result += "${StringDecoder2.sc("lde=cko")}$locked"
        return result.joinToString(prefix = StringDecoder2.sc("NyLookR{mfiocto"), separator = ", ",
                postfix = StringDecoder2.sc("}"))
    }

    /**
     * Keeps room_id and locked and swaps only the unknown bytes; redact relies on this.
     */
    public fun copy(
        unknownFields: ByteString
    ): RoomLock = RoomLock(room_id, unknownFields, locked)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<RoomLock> = object : ProtoAdapter<RoomLock>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomLock::class, 
            StringDecoder2.sc("tge.aioRoelci.ycoipNopp.ikahoo/mstgfm.youLi"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.sc("ao.otr/pntyfoiip")
        ) {
            // Must match encode. For room_id = "abc" and locked = true, tag 1 costs 1 key byte, 1
            // length byte and 3 bytes, 5 in all. Tag 2 costs 1 key byte plus 1 value byte, so the
            // message is 7 bytes plus any unknown ones.
            public override fun encodedSize(value: RoomLock): Int {
                var size = value.unknownFields.size
                if (value.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.room_id)
                if (value.locked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                        value.locked)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: RoomLock) {
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id)
                if (value.locked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.locked)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front: the unknown bytes first, then tag 2, then tag 1, so the final
            // order matches the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: RoomLock) {
                writer.writeBytes(value.unknownFields)
                if (value.locked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.locked)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id)
            }

            public override fun decode(reader: ProtoReader): RoomLock {
                // Starts from the same default the constructor uses, so a message without tag 1
                // decodes with that default room_id, and one without tag 2 decodes as unlocked.
                var room_id: String = StringDecoder2.sc("")
                var locked: Boolean = false
                // Unrecognised tags are collected into unknownFields, and a repeated tag keeps its
                // last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> room_id = ProtoAdapter.STRING.decode(reader)
                        2 -> locked = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomLock(
                    room_id = room_id,
                    locked = locked,
                    unknownFields = unknownFields
                )
            }

            // Keeps room_id and locked as they are and clears only the unknown bytes.
            public override fun redact(value: RoomLock): RoomLock = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
