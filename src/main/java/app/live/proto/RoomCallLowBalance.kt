/*
 * Carries a room call id and a minute count as a proto3 message, and its companion ADAPTER turns
 * it into bytes and back. decode builds an instance from a ProtoReader, while encodedSize and both
 * encode methods walk the same two fields. equals, hashCode and copy treat the unknown-field bytes
 * as part of the value. A field equal to "" or 0L is left off the wire, so decoding such bytes
 * gives the default again. Instances are immutable, and changes go through copy because newBuilder
 * always throws.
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
import strings.StringDecoder

/**
 * Wire message holding a room call id and a minute count.
 */
class RoomCallLowBalance(
  not_enough_minute: Long,
  room_call_id: String,
  unknownFields: ByteString,
) : Message<RoomCallLowBalance, Nothing>(ADAPTER, unknownFields) {
  constructor() : this(0L, StringDecoder.decode(""), ByteString.EMPTY)

  /**
   * Tag 1. OMIT_IDENTITY matches the encoders below, which skip this field when it equals "".
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
  )
  val room_call_id: String = room_call_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notEnoughMinute",
  )
  val not_enough_minute: Long = not_enough_minute

  /**
   * Builders are not supported for this type. The call always throws AssertionError, so new values
   * come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Unknown-field bytes count toward equality. A decoded message carrying an extra tag differs
   * from one built locally with the same id and count.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCallLowBalance) return false
    if (unknownFields != other.unknownFields) return false
    if (room_call_id != other.room_call_id) return false
    if (not_enough_minute != other.not_enough_minute) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, with 0 meaning not yet computed, so a value whose
   * hash really is 0 is recomputed on each call. Each field folds in as result * 37 + hash. For
   * example, unknown hash 1, id hash 2 and count 3 give (1*37+2)*37+3 = 1446.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + not_enough_minute.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before joining. Both fields are listed even when they hold
   * their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("rcim__=lldoao") + sanitize(room_call_id)
    result += StringDecoder.decode("nn_t_heoneugtoui=m") + not_enough_minute
    return result.joinToString(prefix = StringDecoder.decode("Ptmsn{eothRnuaNrCgivoEiooo"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Builds a new message in which any argument left out keeps this instance's value, including its
   * unknown fields.
   */
  fun copy(
    room_call_id: String = this.room_call_id,
    not_enough_minute: Long = this.not_enough_minute,
    unknownFields: ByteString = this.unknownFields,
  ): RoomCallLowBalance = RoomCallLowBalance(not_enough_minute, room_call_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomCallLowBalance> =
        object : ProtoAdapter<RoomCallLowBalance>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomCallLowBalance::class, 
      StringDecoder.decode("tge.aireCNopgspuamogoiiPoshlm.oE.oiiycvtain/opnhoe.Rut"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Must agree byte for byte with encode. For example, id "abc" costs 1 key byte + 1 length
      // byte + 3 = 5, and count 30 costs 1 key byte + 1 varint byte = 2, so the total is 7 with no
      // unknown fields. A negative count takes a 10-byte varint under INT64.
      override fun encodedSize(value: RoomCallLowBalance): Int {
        var size = value.unknownFields.size
        if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
        if (value.not_enough_minute != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.not_enough_minute)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomCallLowBalance) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
        if (value.not_enough_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.not_enough_minute)
        // Unknown bytes go after the known tags, so re-encoding keeps fields read from a newer
        // schema.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so these steps run opposite to the forward encode
      // to produce the same layout: tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: RoomCallLowBalance) {
        writer.writeBytes(value.unknownFields)
        if (value.not_enough_minute != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.not_enough_minute)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
      }

      override fun decode(reader: ProtoReader): RoomCallLowBalance {
        var room_call_id: String = StringDecoder.decode("")
        var not_enough_minute: Long = 0L
        // forEachTag visits every tag and returns the bytes kept by readUnknownField. A repeated
        // tag overwrites the earlier value, so the last one wins, and absent tags leave the
        // defaults above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
            2 -> not_enough_minute = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCallLowBalance(
          not_enough_minute = not_enough_minute,
          room_call_id = room_call_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. Id and count are kept because neither field carries a
      // redaction flag.
      override fun redact(value: RoomCallLowBalance): RoomCallLowBalance = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
