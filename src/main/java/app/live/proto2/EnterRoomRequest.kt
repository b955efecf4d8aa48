/*
 * Defines an immutable proto3 message of four string fields and two int32 fields, plus the Wire
 * adapter that turns it into bytes and back. All encoding and decoding goes through ADAPTER. On
 * write, a field is emitted under its tag only when it differs from "" or 0, so defaulted fields
 * cost no bytes. On read, every field starts at its default and is overwritten for each matching
 * tag. Tags the adapter does not recognise are kept in unknownFields and written back out, so a
 * decode-then-encode round trip preserves them.
 */
package app.live.proto2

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
 * Each parameter is a read-only field whose wire identity is the tag in its WireField annotation.
 * The adapter below repeats those tag numbers by hand, so changing a tag here must be matched in
 * encodedSize, both encode methods and decode, or encoded data will no longer line up.
 */
class EnterRoomRequest(
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val live_id: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
    )
    val room_id: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3,
    )
    val token: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "roomType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4,
    )
    val room_type: Int = 0,
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "anchorUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 5,
    )
    val anchor_uid: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "modeType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        tag = 6,
    )
    val mode_type: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterRoomRequest, Nothing>(ADAPTER, unknownFields) {
    // No builder exists for this message, so every call throws AssertionError. Derive a changed
    // instance with copy instead.
    public override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // unknownFields is compared before any declared field. Two messages with identical known
    // fields but different preserved unknown bytes are therefore unequal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterRoomRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (room_id != other.room_id) return false
        if (token != other.token) return false
        if (room_type != other.room_type) return false
        if (anchor_uid != other.anchor_uid) return false
        if (mode_type != other.mode_type) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // message whose real hash is 0 simply recomputes on each call, which gives the same answer
    // because all fields are immutable. Each step computes result * 37 + next field hash, wrapping
    // on Int overflow. For example, an unknownFields hash of 1 and a live_id hash of 2 give 1 * 37
    // + 2 = 39 before room_id is mixed in.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + room_type.hashCode()
            result = result * 37 + anchor_uid.hashCode()
            result = result * 37 + mode_type.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize, while the two ints are appended as plain numbers. The
    // field labels, the prefix and the closing bracket all come from StringDecoder2.decode.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${StringDecoder2.decode("liev_=id")}${sanitize(live_id)}"""
        result += """${StringDecoder2.decode("rimo_=od")}${sanitize(room_id)}"""
        result += """${StringDecoder2.decode("t=oenk")}${sanitize(token)}"""
        result += """${StringDecoder2.decode("rtop_my=oe")}$room_type"""
        result += """${StringDecoder2.decode("ar=_cdinouh")}${sanitize(anchor_uid)}"""
        result += """${StringDecoder2.decode("mtop_ey=de")}$mode_type"""
        return result.joinToString(prefix = StringDecoder2.decode("Ceon{Inalfhn"), separator = ", ",
                postfix = StringDecoder2.decode("}"))
    }

    // Every parameter defaults to the current value, so copy(room_type = 2) keeps the other five
    // fields and unknownFields unchanged.
    public fun copy(
        live_id: String = this.live_id,
        room_id: String = this.room_id,
        token: String = this.token,
        room_type: Int = this.room_type,
        anchor_uid: String = this.anchor_uid,
        mode_type: Int = this.mode_type,
        unknownFields: ByteString = this.unknownFields,
    ): EnterRoomRequest = EnterRoomRequest(
        live_id = live_id,
        room_id = room_id,
        token = token,
        room_type = room_type,
        anchor_uid = anchor_uid,
        mode_type = mode_type,
        unknownFields = unknownFields
    )

    public companion object {
        // JvmField exposes ADAPTER to Java as a plain static field. It is also the adapter handed
        // to the Message superclass for every instance.
        @JvmField
        public val ADAPTER: ProtoAdapter<EnterRoomRequest> = object :
            ProtoAdapter<EnterRoomRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            EnterRoomRequest::class, 
            StringDecoder2.decode("tge.aihlyoi/vnfosiCngoeIlpn..ocemea.ppla"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // The skip conditions must match encode exactly, otherwise length prefixes computed
            // for this message inside an enclosing message would be wrong. For example, with only
            // room_type = 3 set and no unknown fields, the size is 2: one key byte for tag 4 as a
            // varint plus one byte for the value 3.
            public override fun encodedSize(`value`: EnterRoomRequest): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                if (value.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
                if (value.room_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.room_type)
                if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.anchor_uid)
                if (value.mode_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.mode_type)
                return size
            }

            // Fields are written in ascending tag order, followed by the raw unknownFields bytes.
            public override fun encode(writer: ProtoWriter, `value`: EnterRoomRequest): Unit {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.room_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.room_type)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.anchor_uid)
                if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.mode_type)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
            // opposite order: unknownFields first, then tag 6 down to tag 1. The resulting bytes
            // match the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: EnterRoomRequest): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.mode_type)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.anchor_uid)
                if (value.room_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.room_type)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            // Any tag that never appears leaves its variable at the default. If a tag repeats,
            // plain assignment means the last value read wins.
            public override fun decode(reader: ProtoReader): EnterRoomRequest {
                var live_id: String = StringDecoder2.decode("")
                var room_id: String = StringDecoder2.decode("")
                var token: String = StringDecoder2.decode("")
                var room_type: Int = 0
                var anchor_uid: String = StringDecoder2.decode("")
                var mode_type: Int = 0
                // forEachTag loops until the message ends and returns the bytes that
                // readUnknownField collected for tags not handled in the when.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        2 -> room_id = ProtoAdapter.STRING.decode(reader)
                        3 -> token = ProtoAdapter.STRING.decode(reader)
                        4 -> room_type = ProtoAdapter.INT32.decode(reader)
                        5 -> anchor_uid = ProtoAdapter.STRING.decode(reader)
                        6 -> mode_type = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EnterRoomRequest(
                    live_id = live_id,
                    room_id = room_id,
                    token = token,
                    room_type = room_type,
                    anchor_uid = anchor_uid,
                    mode_type = mode_type,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped. No declared field is cleared, so token and the ids
            // remain in the redacted copy.
            public override fun redact(`value`: EnterRoomRequest): EnterRoomRequest =
                value.copy(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
