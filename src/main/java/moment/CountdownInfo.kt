/*
 * Holds three 64-bit values (a total duration, a remaining countdown and a start value) as an
 * immutable proto3 message serialized with Wire. The companion ADAPTER sizes and writes instances,
 * either forward through ProtoWriter or back to front through ReverseProtoWriter, and rebuilds
 * them in decode. Any field tags it does not know travel along as raw unknownFields bytes. equals
 * and hashCode treat those bytes as part of the value, redact strips them, and copy is the way to
 * derive a changed instance.
 */
package moment

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field defaults to 0, and with OMIT_IDENTITY a zero field is never written, so a decoded
 * message cannot tell an explicit 0 from an absent field.
 */
class CountdownInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalDurationSec"
  )
  val totalDurationSec: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countdownSec",
    schemaIndex = 1
  )
  val countdownSec: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startAt",
    schemaIndex = 2
  )
  val startAt: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CountdownInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Two instances are equal only when all three numbers and the raw unknown bytes match, so
   * messages carrying different extra tags compare unequal even with identical known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CountdownInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (totalDurationSec != other.totalDurationSec) return false
    if (countdownSec != other.countdownSec) return false
    if (startAt != other.startAt) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call; each field is folded in as result
   * * 37 plus that field's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + totalDurationSec.hashCode()
      result = result * 37 + countdownSec.hashCode()
      result = result * 37 + startAt.hashCode()
      hashCode = result
    }
    return result
  }

  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * All three fields are listed even when 0, each label followed by its number; the labels, prefix
   * and closing brace come from AppUtils.unscramble at call time.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("t_tstr_ai=aonudocle") + totalDurationSec
    result += AppUtils.unscramble("cdsuno_t=cnweo") + countdownSec
    result += AppUtils.unscramble("s_a=tttar") + startAt
    return result.joinToString(prefix = AppUtils.unscramble("PeIiioT{eMkmfcn"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * Replaces only the named arguments; because unknownFields is kept by default, a copied message
   * re-encodes any tags it did not understand.
   */
  fun copy(
    totalDurationSec: Long = this.totalDurationSec,
    countdownSec: Long = this.countdownSec,
    startAt: Long = this.startAt,
    unknownFields: ByteString = this.unknownFields
  ): CountdownInfo = CountdownInfo(totalDurationSec, countdownSec, startAt, unknownFields)

  companion object {
    // Fixed identifier for Java serialization of the message.
    private const val serialVersionUID: Long = 0L

    // Passed to the Message constructor, so every instance encodes through it; LENGTH_DELIMITED
    // because the message is embedded with a length prefix, and the null identity means no default
    // instance is omitted.
    @JvmField
    val ADAPTER: ProtoAdapter<CountdownInfo> = object : ProtoAdapter<CountdownInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      CountdownInfo::class,
      AppUtils.unscramble("tge.ai.Meyoi/ciiogc.Pmepicnlpkpoe.pImfmsakToe"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("ai.ocr/pptemoikp")
    ) {
      // Must agree byte for byte with encode, since writers rely on it for length prefixes.
      // Example: totalDurationSec 300 costs 1 tag byte plus 2 varint bytes = 3, countdownSec 0
      // costs nothing, and a negative startAt costs 1 + 10 = 11.
      override fun encodedSize(value: CountdownInfo): Int {
        var size = value.unknownFields.size
        if (value.totalDurationSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.totalDurationSec)
        if (value.countdownSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.countdownSec)
        if (value.startAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.startAt)
        return size
      }

      // Writes tags in ascending order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: CountdownInfo) {
        if (value.totalDurationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.totalDurationSec)
        if (value.countdownSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.countdownSec)
        if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startAt)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backwards, so the steps run in the opposite order to
      // give the same bytes as the forward encode: fields 1, 2, 3, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: CountdownInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startAt)
        if (value.countdownSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.countdownSec)
        if (value.totalDurationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.totalDurationSec)
      }

      // Every field starts at 0 so an absent tag decodes to the proto3 default; a repeated tag
      // overwrites the earlier value, so the last one wins. Tags other than 1 to 3 are kept in the
      // buffer that forEachTag returns as unknownFields.
      override fun decode(reader: ProtoReader): CountdownInfo {
        var totalDurationSec = 0L
        var countdownSec = 0L
        var startAt = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> totalDurationSec = ProtoAdapter.INT64.decode(reader)
            2 -> countdownSec = ProtoAdapter.INT64.decode(reader)
            3 -> startAt = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CountdownInfo(
          totalDurationSec = totalDurationSec,
          countdownSec = countdownSec,
          startAt = startAt,
          unknownFields = unknownFields
        )
      }

      // Keeps all three numbers and drops only the unknown bytes.
      override fun redact(value: CountdownInfo): CountdownInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
