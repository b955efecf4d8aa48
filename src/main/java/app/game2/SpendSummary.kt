/*
 * Holds a list of PrizeReward entries and two counters, total_rounds and version, as one proto3
 * message whose companion ADAPTER sizes, writes and reads it. The constructor copies the list into
 * an immutable list, so decode and copy both end with a list that cannot change under the message.
 * A zero counter or an empty list puts no bytes on the wire and decodes back to the same default,
 * so an all-default message encodes to just its unknown bytes. equals and hashCode cover all three
 * fields and the unknown bytes, and redact goes through copy to swap in redacted entries.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * 花费统计
 */
class SpendSummary(
  spends: List<PrizeReward> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "totalRounds",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val total_rounds: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val version: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpendSummary, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than in the constructor so the incoming list can be copied before
   * it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.SpendInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  val spends: List<PrizeReward> = immutableCopyOf(StringDecoder.unscramble("sspnde"), spends)

  /**
   * Always throws; use the constructor or copy to build a changed instance.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpendSummary) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares entries in order, so the same rewards in another order make the
    // messages differ.
    if (spends != other.spends) return false
    if (total_rounds != other.total_rounds) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Computed once into the base field unless the result is 0, in which case it is redone on each
   * call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + spends.hashCode()
      result = result * 37 + total_rounds.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, but both counters are always printed, even at 0.
    if (spends.isNotEmpty()) result += """${StringDecoder.unscramble("ssd=enp")}$spends"""
    result += """${StringDecoder.unscramble("t_danl=uostro")}$total_rounds"""
    result += """${StringDecoder.unscramble("vosri=en")}$version"""
    return result.joinToString(prefix = StringDecoder.unscramble("AeftounB{goCit"), separator = ", ", postfix = StringDecoder.unscramble("}"))
  }

  /**
   * Omitted arguments keep this message's values, so copy(version = 5L) changes only the version;
   * the list passes through the constructor and is copied again.
   */
  fun copy(
    spends: List<PrizeReward> = this.spends,
    total_rounds: Int = this.total_rounds,
    version: Long = this.version,
    unknownFields: ByteString = this.unknownFields
  ): SpendSummary = SpendSummary(spends, total_rounds, version, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpendSummary> = object : ProtoAdapter<SpendSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpendSummary::class, 
      StringDecoder.unscramble("tge.aaeiuti.ao.rnonep/ekBggmg.oopdeoigycAlepysfCimtg"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      override fun encodedSize(value: SpendSummary): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes each entry as its own tag-1 record and gives 0 for an empty
        // list, so no presence check is needed.
        size += PrizeReward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.spends)
        // Proto3 leaves default values off the wire. A total_rounds of 3 adds 2 bytes (tag byte
        // and a one-byte varint), while -1 adds 11 because a negative int32 is sign-extended to
        // ten varint bytes. These checks must match both encode methods.
        if (value.total_rounds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_rounds)
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SpendSummary) {
        PrizeReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.spends)
        if (value.total_rounds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_rounds)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last to first so the finished bytes read in tag order with the unknown
      // bytes at the end.
      override fun encode(writer: ReverseProtoWriter, value: SpendSummary) {
        writer.writeBytes(value.unknownFields)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version)
        if (value.total_rounds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_rounds)
        PrizeReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.spends)
      }

      override fun decode(reader: ProtoReader): SpendSummary {
        val spends = mutableListOf<PrizeReward>()
        var total_rounds: Int = 0
        var version: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one entry, so entries keep their wire order, while the
            // counters keep the last value seen.
            1 -> spends.add(PrizeReward.ADAPTER.decode(reader))
            2 -> total_rounds = ProtoAdapter.INT32.decode(reader)
            3 -> version = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpendSummary(
          spends = spends,
          total_rounds = total_rounds,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only the entries and the unknown bytes change; the counters are carried over as they are.
      override fun redact(value: SpendSummary): SpendSummary = value.copy(
        spends = value.spends.redactElements(PrizeReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
