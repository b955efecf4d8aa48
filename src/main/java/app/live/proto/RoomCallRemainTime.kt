/*
 * Models the remaining time of a room call as a proto3 message with an id, a count of seconds and
 * a hint text, with the companion ADAPTER handling binary encoding. encodedSize, the forward
 * encode and the reverse encode each visit tags 1, 2 and 3 and skip any field equal to "" or 0L.
 * decode rebuilds an instance from those tags and keeps unrecognised ones as unknown bytes that
 * later encodes write back out. equals and hashCode include those bytes, and copy is the only way
 * to derive a changed value, since newBuilder throws.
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
 * Wire message holding a room call id, the remaining seconds and a hint message.
 */
class RoomCallRemainTime(
  remain_second: Long,
  room_call_id: String,
  hint_msg: String,
  unknownFields: ByteString,
) : Message<RoomCallRemainTime, Nothing>(ADAPTER, unknownFields) {
  constructor() : this(0L, StringDecoder.decode(""), StringDecoder.decode(""), ByteString.EMPTY)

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
    jsonName = "remainSecond",
  )
  val remain_second: Long = remain_second

  /**
   * Tag 3, written last among the known fields by the forward encoder and omitted when it equals
   * "".
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hintMsg",
  )
  val hint_msg: String = hint_msg

  /**
   * Builder access is deliberately unsupported. Calling it always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Fields are compared in tag order after the unknown bytes. Any single difference, including
   * extra unknown tags, makes the messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCallRemainTime) return false
    if (unknownFields != other.unknownFields) return false
    if (room_call_id != other.room_call_id) return false
    if (remain_second != other.remain_second) return false
    if (hint_msg != other.hint_msg) return false
    return true
  }

  /**
   * The result is computed once and stored in the base class, and 0 marks "not computed". For
   * example, unknown hash 1, id hash 2, seconds 3 and hint hash 4 give ((1*37+2)*37+3)*37+4 =
   * 53506.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + remain_second.hashCode()
      result = result * 37 + hint_msg.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both string fields are sanitized. All three fields appear even when they hold defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("rcim__=lldoao") + sanitize(room_call_id)
    result += StringDecoder.decode("rnomeeci=dasn_") + remain_second
    result += StringDecoder.decode("hmn=gi_st") + sanitize(hint_msg)
    return result.joinToString(prefix = StringDecoder.decode("PtmtrCgaMCnnengiReovh{imuigiroao"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(
    room_call_id: String = this.room_call_id,
    remain_second: Long = this.remain_second,
    hint_msg: String = this.hint_msg,
    unknownFields: ByteString = this.unknownFields,
  ): RoomCallRemainTime = RoomCallRemainTime(remain_second, room_call_id, hint_msg, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomCallRemainTime> =
        object : ProtoAdapter<RoomCallRemainTime>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomCallRemainTime::class, 
      StringDecoder.decode("tge.aireMegoyoi/ivotii.pp.RunglmPmana.thpciCeiimhrsnoCoagguo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Mirrors the skips in encode so the buffer size matches. For example, id "r1" is 1+1+2 = 4
      // bytes, 300 seconds is 1 key byte + 2 varint bytes = 3, and hint "hi" is 4, for 11 in
      // total. A negative remain_second costs a 10-byte varint.
      override fun encodedSize(value: RoomCallRemainTime): Int {
        var size = value.unknownFields.size
        if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
        if (value.remain_second != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.remain_second)
        if (value.hint_msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.hint_msg)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomCallRemainTime) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
        if (value.remain_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remain_second)
        if (value.hint_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hint_msg)
        // Unknown bytes are appended after the known tags, so data from unrecognised tags survives
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes and tags 3, 2, 1 are written backwards.
      // The result reads tag 1, 2, 3, then the unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomCallRemainTime) {
        writer.writeBytes(value.unknownFields)
        if (value.hint_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hint_msg)
        if (value.remain_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remain_second)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
      }

      override fun decode(reader: ProtoReader): RoomCallRemainTime {
        var room_call_id: String = StringDecoder.decode("")
        var hint_msg: String = StringDecoder.decode("")
        var remain_second: Long = 0L
        // Tags may arrive in any order. For a repeated tag the last value read wins, and missing
        // tags keep the defaults set above. Everything else is collected into the returned unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
            2 -> remain_second = ProtoAdapter.INT64.decode(reader)
            3 -> hint_msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCallRemainTime(
          remain_second = remain_second,
          room_call_id = room_call_id,
          hint_msg = hint_msg,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. The id, seconds and hint are copied unchanged.
      override fun redact(value: RoomCallRemainTime): RoomCallRemainTime = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
