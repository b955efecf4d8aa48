/*
 * Wraps an optional PrivateRoomCall together with a millisecond timestamp in a proto3 message and
 * provides its ADAPTER for binary encoding. The nested call is written through
 * PrivateRoomCall.ADAPTER under tag 1, and the timestamp is written as INT64 under tag 11. A null
 * call and a 0L timestamp are both left off the wire, so decoding an empty payload gives a message
 * with no call and ts_ms 0. Unknown tags are kept and written back, equality and hashing include
 * them, and redact also redacts the nested call.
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
 * Wire message holding optional call info and a timestamp in milliseconds.
 */
class RoomCallStatus(
  call_info: PrivateRoomCall?,
  ts_ms: Long,
  unknownFields: ByteString,
) : Message<RoomCallStatus, Nothing>(ADAPTER, unknownFields) {
  constructor() : this(null, 0L, ByteString.EMPTY)

  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callInfo",
  )
  /**
   * Null means no call info. The encoders skip it, and decode leaves it null when tag 1 is absent.
   */
  val call_info: PrivateRoomCall? = call_info

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tsMs",
  )
  /**
   * Tag 11 has key byte 11 << 3 = 88, which is below 128, so the key still fits in one byte.
   */
  val ts_ms: Long = ts_ms

  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * call_info is compared through its own equals, and a null value equals only another null value.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCallStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (call_info != other.call_info) return false
    if (ts_ms != other.ts_ms) return false
    return true
  }

  /**
   * A null call_info contributes 0 to the hash. The cached value lives in the base class and is
   * recomputed only while it reads 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (call_info?.hashCode() ?: 0)
      result = result * 37 + ts_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * call_info is listed only when present, while ts_ms is always shown, even at 0.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (call_info != null) result += StringDecoder.decode("ciaf_ln=lo") + call_info
    result += StringDecoder.decode("t=sms_") + ts_ms
    return result.joinToString(prefix = StringDecoder.decode("PtmRrRl{oialegaCnvoi"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(
    call_info: PrivateRoomCall? = this.call_info,
    ts_ms: Long = this.ts_ms,
    unknownFields: ByteString = this.unknownFields,
  ): RoomCallStatus = RoomCallStatus(call_info, ts_ms, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomCallStatus> =
        object : ProtoAdapter<RoomCallStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomCallStatus::class, 
      StringDecoder.decode("tge.aireCielci.tagos.iongmuoyphRpovR/maailPilop."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // For example, ts_ms 1,000,000,000,000 needs 40 bits, which is a 6-byte varint plus 1 key
      // byte, so 7 bytes. A present call_info adds a key byte, a length varint and its own encoded
      // size.
      override fun encodedSize(value: RoomCallStatus): Int {
        var size = value.unknownFields.size
        if (value.call_info != null) size += PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomCallStatus) {
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: unknown bytes, then tag 11, then tag 1, so the output reads tag 1,
      // tag 11, then the unknown bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomCallStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1, value.call_info)
      }

      override fun decode(reader: ProtoReader): RoomCallStatus {
        var call_info: PrivateRoomCall? = null
        var ts_ms: Long = 0L
        // A second tag 1 replaces the earlier call rather than merging with it. Unrecognised tags
        // become the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
            11 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCallStatus(
          call_info = call_info,
          ts_ms = ts_ms,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested call through its adapter, keeps null as null, keeps ts_ms, and drops
      // the unknown bytes.
      override fun redact(value: RoomCallStatus): RoomCallStatus = value.copy(
        call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
