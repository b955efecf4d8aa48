/*
 * Defines an immutable Wire protobuf message holding three int32 values, with a companion ADAPTER
 * that encodes and decodes it as proto3. A field equal to 0 is left out of the encoding and comes
 * back as 0 on decode. Tags the decoder does not know are kept in unknownFields and rewritten
 * after the known fields. equals, hashCode, toString, the adapter and withUnknownFields each list
 * the three fields by hand, so a new field must be added to all of them.
 */
package app.live.proto

import formatting.TextJoiner
import util.StringDecoder
import hashhelper.HashCombiner
import app.collections.ListJoiner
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
 * unknownFields is the second constructor parameter, between BaseMinute and BasePrice. Positional
 * calls such as withUnknownFields must pass arguments in that order, while decode uses named
 * arguments.
 */
class PriceRule(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )  val BaseMinute: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )  val BasePrice: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )  val PricePerMin: Int = 0,
) : Message<PriceRule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so no builder is available and a modified rule must be built through the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Equal only when the unknown bytes and all three int fields match exactly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PriceRule) return false
    if (unknownFields != other.unknownFields) return false
    if (BaseMinute != other.BaseMinute) return false
    if (BasePrice != other.BasePrice) return false
    if (PricePerMin != other.PricePerMin) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, with 0 meaning not yet computed. A hash that truly
   * equals 0 is recomputed on every call and gives the same value.
   */
  override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        val i = unknownFields.hashCode() * 37
        // The BaseMinute step starts from the unknown-field hash times 37, and the BasePrice step
        // takes its result, so the order of steps matters.
        val ab = HashCombiner.combineOffsets(
            BaseMinute,
            i,
            37
        )
        // PricePerMin's hash is added after the last combine step rather than folded in.
        result = HashCombiner.combineOffsets(
            BasePrice,
            ab,
            37
        ) + PricePerMin.hashCode()
        super.hashCode = result
        return result
  }

  /**
   * Each appendIntField call records one value in list and returns the builder. The label appended
   * after it names the field that follows.
   */
  override fun toString(): String {
        val list = ArrayList<Any?>()
        val builder = StringBuilder()
            .append(StringDecoder.unscramble("Bi=nsetaMue"))
        val builder1 = TextJoiner.appendIntField(
            builder,
            BaseMinute,
            list
        ).append(StringDecoder.unscramble("BracPei=se"))
        val builder2 = TextJoiner.appendIntField(
            builder1,
            BasePrice,
            list
        ).append(StringDecoder.unscramble("PPne=rcieirM"))
        // The final value is added with the ", " separator, then list is joined between a
        // class-name prefix and a closing brace.
        return ListJoiner.join(
            list,
            TextJoiner.appendLastInt(
                builder2,
                PricePerMin,
                list,
                ", "
            ),
            StringDecoder.unscramble("PtmeiiocnarteSrivtPoe{Rg"),
            StringDecoder.unscramble("}"),
            null,
            56
        )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Shared adapter, also given to the Message constructor. Instances are written
     * length-delimited when embedded in another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PriceRule> = object : ProtoAdapter<PriceRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      PriceRule::class, 
      StringDecoder.unscramble("tge.airePSn.ao.PRitep/utcggm.otopveoioycmlipasieiirh"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("aremtp_pitrio/.apovoor")
    ) {
      // Must add up to exactly what encode writes, skipping the same zero fields. Example:
      // BasePrice = 150 costs 1 key byte plus 2 varint bytes, 3 in all. A negative int32 is
      // written as a 10-byte varint, so it costs 11.
      override fun encodedSize(value: PriceRule): Int {
        var result = value.unknownFields.size
        if (value.BaseMinute != 0)
          result += ProtoAdapter.INT32.encodedSizeWithTag(1, value.BaseMinute)
        if (value.BasePrice != 0)
          result += ProtoAdapter.INT32.encodedSizeWithTag(2, value.BasePrice)
        if (value.PricePerMin != 0)
          result += ProtoAdapter.INT32.encodedSizeWithTag(3, value.PricePerMin)
        return result
      }

      // Known fields go out in tag order 1 to 3, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: PriceRule) {
        if (value.BaseMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BaseMinute)
        if (value.BasePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.BasePrice)
        if (value.PricePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.PricePerMin)
        writer.writeBytes(value.unknownFields)
      }

      // Runs backwards because ReverseProtoWriter prepends. The finished bytes match the forward
      // encode: tags 1 to 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: PriceRule) {
        writer.writeBytes(value.unknownFields)
        if (value.PricePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.PricePerMin)
        if (value.BasePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.BasePrice)
        if (value.BaseMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BaseMinute)
      }

      // Absent tags leave their field at 0. A tag seen more than once keeps its last value.
      override fun decode(reader: ProtoReader): PriceRule {
        var BaseMinute: Int = 0
        var BasePrice: Int = 0
        var PricePerMin: Int = 0
        // Bytes of every unrecognised tag are gathered by forEachTag and become the decoded
        // message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> BaseMinute = ProtoAdapter.INT32.decode(reader)
            2 -> BasePrice = ProtoAdapter.INT32.decode(reader)
            3 -> PricePerMin = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PriceRule(
          BaseMinute = BaseMinute,
          BasePrice = BasePrice,
          PricePerMin = PricePerMin,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared. The three prices and minutes are kept as they are.
      override fun redact(value: PriceRule): PriceRule = withUnknownFields(
        value,
        ByteString.EMPTY
      )
    }

    /**
     * Builds a copy with the same three values and the given unknown bytes. The arguments follow
     * the constructor's positional order, with unknownFields second.
     */
    @JvmStatic
    fun withUnknownFields(message: PriceRule, unknownFields: ByteString): PriceRule = PriceRule(
      message.BaseMinute,
      unknownFields,
      message.BasePrice,
      message.PricePerMin
    )
  }
}
