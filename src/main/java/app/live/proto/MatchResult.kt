/*
 * Carries a match outcome as four numeric proto3 fields on tags 3 to 6: two 64-bit values, each
 * paired with a 32-bit value, under the names winer and loser. ADAPTER builds instances from bytes
 * through decode and writes them back through the two encode methods, and encodedSize must agree
 * with those methods field for field. A field holding 0 is never written, and a missing field
 * decodes to 0, so a zero value and an absent one cannot be told apart. Instances are immutable,
 * and changed values come only from copy.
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
import text.TextDecoder

/**
 * Tags start at 3, and decode treats tags 1 and 2 like any other unrecognised tag. If they appear
 * in the input, they go into unknownFields and are written back unchanged.
 */
class MatchResult(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val winer: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "winerResult",
  )
  val winer_result: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val loser: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    jsonName = "loserResult",
  )
  val loser_result: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MatchResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists; this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchResult) return false
    // Equality needs the same unrecognised bytes as well as the same four numbers.
    if (unknownFields != other.unknownFields) return false
    if (winer != other.winer) return false
    if (winer_result != other.winer_result) return false
    if (loser != other.loser) return false
    if (loser_result != other.loser_result) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Worked example: with unknownFields hash 1, winer hash 2 and the other three fields at hash
      // 0, the result is ((1*37+2)*37*37)*37 = 1975467, which is then cached.
      result = result * 37 + winer.hashCode()
      result = result * 37 + winer_result.hashCode()
      result = result * 37 + loser.hashCode()
      result = result * 37 + loser_result.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The numbers are printed as plain values, and unknownFields never appear in the text.
    result += TextDecoder.decode("w=iern") + winer
    result += TextDecoder.decode("w_leur=setnri") + winer_result
    result += TextDecoder.decode("l=oers") + loser
    result += TextDecoder.decode("l_leur=setsro") + loser_result
    return result.joinToString(prefix = TextDecoder.decode("Fmuneusa{tGRle"), separator = ", ",
        postfix = TextDecoder.decode("}"))
  }

  /**
   * Any argument left out keeps its current value, so copy(loser_result = 2) changes only tag 6.
   */
  fun copy(
    winer: Long = this.winer,
    winer_result: Int = this.winer_result,
    loser: Long = this.loser,
    loser_result: Int = this.loser_result,
    unknownFields: ByteString = this.unknownFields
  ): MatchResult = MatchResult(winer, winer_result, loser, loser_result, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER to Java as a static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<MatchResult> = object : ProtoAdapter<MatchResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchResult::class, 
      TextDecoder.decode("tge.aiuel.ao.FRygchGuomueo/npsalie.itspimp"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // The size is the unknown bytes plus one tagged varint for each non-zero field. For example,
      // winer = 150 needs one tag byte (3 shl 3 = 24) and a two-byte varint, 3 bytes in all, and
      // winer_result = 1 adds 2 more.
      override fun encodedSize(`value`: MatchResult): Int {
        var size = value.unknownFields.size
        if (value.winer != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.winer)
        // A negative INT32 is written as a sign-extended ten-byte varint, so a negative result
        // costs far more than a small positive one.
        if (value.winer_result != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.winer_result)
        if (value.loser != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.loser)
        if (value.loser_result != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.loser_result)
        return size
      }

      // Fields go out in tag order 3, 4, 5, 6, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: MatchResult) {
        if (value.winer != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.winer)
        if (value.winer_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.winer_result)
        if (value.loser != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.loser)
        if (value.loser_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.loser_result)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so this order mirrors the forward encode and yields the same
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: MatchResult) {
        writer.writeBytes(value.unknownFields)
        if (value.loser_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.loser_result)
        if (value.loser != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.loser)
        if (value.winer_result != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.winer_result)
        if (value.winer != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.winer)
      }

      override fun decode(reader: ProtoReader): MatchResult {
        // These locals start at the same defaults as the constructor, so a tag missing from the
        // input leaves its field at 0.
        var winer: Long = 0L
        var winer_result: Int = 0
        var loser: Long = 0L
        var loser_result: Int = 0
        // Each recognised tag overwrites its variable, so the last occurrence wins. All other tags
        // are collected into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> winer = ProtoAdapter.INT64.decode(reader)
            4 -> winer_result = ProtoAdapter.INT32.decode(reader)
            5 -> loser = ProtoAdapter.INT64.decode(reader)
            6 -> loser_result = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatchResult(
          winer = winer,
          winer_result = winer_result,
          loser = loser,
          loser_result = loser_result,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields, so all four numbers pass through redact unchanged.
      override fun redact(`value`: MatchResult): MatchResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
