/*
 * Pairs a 64-bit uid under tag 1 with an optional AnchorAmountInfo under tag 2 and converts them
 * to and from the wire through the companion ADAPTER. A uid of 0 and a null info are both left out
 * of the encoded bytes, so decoding such bytes gives back 0 and null. Unrecognised tags are kept
 * in unknownFields and written after the known fields. redact empties those bytes, keeps uid and
 * redacts the nested info through its own adapter.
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
import text.StringCipher
import app.muser.AnchorAmountInfo

class SayHiMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.muser.SayHiInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sayHiInfo",
    schemaIndex = 1
  )
  val say_hi_info: AnchorAmountInfo? = null,
  unknownFields: ByteString
) : Message<SayHiMessage, Nothing>(ADAPTER, unknownFields) {

  /**
   * Builds an empty message with uid 0, no info and no unknown bytes, the same values decode
   * produces from empty input.
   */
  constructor() : this(0, null, ByteString.EMPTY)

  // Keeps uid, replaces the info and the unknown fields.
  fun copy(say_hi_info: AnchorAmountInfo?, unknownFields: ByteString): SayHiMessage =
    SayHiMessage(uid, say_hi_info, unknownFields)

  /**
   * Always throws; use the constructors, copy or decode instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringCipher.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SayHiMessage) return false
    return unknownFields == other.unknownFields &&
        uid == other.uid && say_hi_info == other.say_hi_info
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + (say_hi_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // uid is always listed, even when 0, while the info appears only when it is not null.
    result += StringCipher.decode("uid=") + uid
    if (say_hi_info != null) result += StringCipher.decode("sioh=i_y_fan") + say_hi_info
    return result.joinToString(prefix = StringCipher.decode("NySIh{UyoesinfnoagHiaCtrfe"), separator = StringCipher.decode(", "), postfix = StringCipher.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SayHiMessage> = object :
        ProtoAdapter<SayHiMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      SayHiMessage::class,
      StringCipher.decode("tge.aioUanapgspufSfgoiiNeIelm.rC.otHycioaih/ypihoe.sny"),
      Syntax.PROTO_3,
      null,
      StringCipher.decode("ao.otr/pntyfoiip")
    ) {
      override fun encodedSize(value: SayHiMessage): Int {
        var size = value.unknownFields.size
        // INT64 is a plain varint. A uid of 300 takes 2 data bytes plus 1 tag byte, 3 in all, and
        // any negative uid takes 10 data bytes plus the tag, 11 in all.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.say_hi_info != null) size += AnchorAmountInfo.ADAPTER.encodedSizeWithTag(2, value.say_hi_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SayHiMessage) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.say_hi_info != null) AnchorAmountInfo.ADAPTER.encodeWithTag(writer, 2, value.say_hi_info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output back to front, so the unknown bytes are written first
      // and tag 2 comes before tag 1. This gives the forward order.
      override fun encode(writer: ReverseProtoWriter, value: SayHiMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.say_hi_info != null) AnchorAmountInfo.ADAPTER.encodeWithTag(writer, 2, value.say_hi_info)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): SayHiMessage {
        var uid = 0L
        var say_hi_info: AnchorAmountInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, only its last value is kept.
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> say_hi_info = AnchorAmountInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SayHiMessage(
          uid = uid,
          say_hi_info = say_hi_info,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves uid untouched, and the info is redacted only when it is present.
      override fun redact(value: SayHiMessage): SayHiMessage = value.copy(
        say_hi_info = value.say_hi_info?.let(AnchorAmountInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
