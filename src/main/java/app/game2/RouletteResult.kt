/*
 * Carries an optional Roulette and an optional RewardResult as one proto3 message, converted to
 * and from wire bytes through the companion ADAPTER. Encoding runs through encodedSize and one of
 * the two encode methods, and decoding runs through decode. All three skip null fields and keep
 * tags they don't know in unknownFields. equals, hashCode and toString look at the same two fields
 * plus those unknown bytes, and redact rebuilds the message from redacted copies of both parts.
 */
package app.game2

import app.util3.StringDecoder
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
 * 转盘结果统一包装
 */
class RouletteResult(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.Roulette#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val roulette: Roulette? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.RewardResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val result: RewardResult? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RouletteResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are built through the constructor or the adapter, never through a
   * builder.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RouletteResult) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unread tags from the wire are not equal.
    if (unknownFields != other.unknownFields) return false
    if (roulette != other.roulette) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on every call. A null field adds 0 through
    // Kotlin's nullable hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roulette.hashCode()
      // this.result means the property here, because the local named result shadows it.
      result = result * 37 + this.result.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, so a message with both parts null prints only the
    // prefix and postfix.
    if (roulette != null) result += """${StringDecoder.unscramble("rtu=eoetl")}$roulette"""
    if (this.result != null) result += """${StringDecoder.unscramble("rtl=sue")}${this.result}"""
    return result.joinToString(prefix = StringDecoder.unscramble("GtatSea{me"), separator = StringDecoder.unscramble(", "), postfix = StringDecoder.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RouletteResult> = object : ProtoAdapter<RouletteResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      RouletteResult::class, 
      StringDecoder.unscramble("tge.aaeiaaelcigkmeos.e.tgmegypgnpodt/GayiSrmeop."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      // Must add up exactly the bytes the encode methods write: each present field with its tag
      // and length, plus the retained unknown bytes.
      override fun encodedSize(value: RouletteResult): Int {
        var size = value.unknownFields.size
        if (value.roulette != null) size += Roulette.ADAPTER.encodedSizeWithTag(1, value.roulette)
        if (value.result != null) size += RewardResult.ADAPTER.encodedSizeWithTag(2, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RouletteResult) {
        if (value.roulette != null) Roulette.ADAPTER.encodeWithTag(writer, 1, value.roulette)
        if (value.result != null) RewardResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in backwards, unknown bytes
      // first and tag 1 last, to come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RouletteResult) {
        writer.writeBytes(value.unknownFields)
        if (value.result != null) RewardResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        if (value.roulette != null) Roulette.ADAPTER.encodeWithTag(writer, 1, value.roulette)
      }

      override fun decode(reader: ProtoReader): RouletteResult {
        var roulette: Roulette? = null
        var result: RewardResult? = null
        // forEachTag walks every tag and returns the bytes of the ones handed to readUnknownField;
        // if a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roulette = Roulette.ADAPTER.decode(reader)
            2 -> result = RewardResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RouletteResult(
          roulette = roulette,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and lets each nested adapter redact its own part; a null part
      // stays null.
      override fun redact(value: RouletteResult): RouletteResult = RouletteResult(
        roulette = value.roulette?.let(Roulette.ADAPTER::redact),
        result = value.result?.let(RewardResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
