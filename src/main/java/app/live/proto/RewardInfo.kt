/*
 * Holds two 64-bit counters, reward_coins and current_beans, as an immutable proto3 message and
 * serializes them with the Wire runtime. The companion ADAPTER is passed to the Message
 * superclass, so encoding, decoding, sizing and redaction all go through it. Zero counters are
 * left off the wire and come back as zero after decode. Tags the adapter does not recognise are
 * kept in unknownFields, so they survive a decode and re-encode round trip. Values change only
 * through copy, because newBuilder always throws.
 */
package app.live.proto

import app.util3.StringDecoder2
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
 * Tag 1 maps to reward_coins and tag 2 to current_beans; OMIT_IDENTITY means a value of 0 counts
 * as absent when encoding.
 */
class RewardInfo(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rewardCoins",
    schemaIndex = 0,
  )
  public val reward_coins: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentBeans",
    schemaIndex = 1,
  )
  public val current_beans: Long = 0L,
) : Message<RewardInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build or change instances through the constructor or copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * unknownFields are part of equality, so equal counters with different retained unknown bytes
   * still compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (reward_coins != other.reward_coins) return false
    if (current_beans != other.current_beans) return false
    return true
  }

  /**
   * The hash is cached in the superclass field, where 0 means not yet computed; a combined hash
   * that is itself 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reward_coins.hashCode()
      result = result * 37 + current_beans.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("rdnair=ocsw_e") + reward_coins
    result += StringDecoder2.unscramble("cnarbuee=sr_nt") + current_beans
    return result.joinToString(prefix = StringDecoder2.unscramble("NyohG{AEgencifaordxiuethnc"), separator = ", ", postfix = StringDecoder2.unscramble("}"))
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
    reward_coins: Long = this.reward_coins,
    current_beans: Long = this.current_beans,
  ): RewardInfo = RewardInfo(unknownFields, reward_coins, current_beans)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RewardInfo> = object : ProtoAdapter<RewardInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RewardInfo::class, 
      StringDecoder2.unscramble("tge.aioAraupgspufondoiiNchelm.he.otxycigaiG/Epchoe.niy"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("ao.otr/pntyfoiip")
    ) {
      // Example: reward_coins = 300 and current_beans = 0 gives one key byte plus two varint bytes
      // for tag 1 and nothing for tag 2, so 3 plus the unknownFields length; any negative value
      // takes ten varint bytes.
      override fun encodedSize(`value`: RewardInfo): Int {
        var size = value.unknownFields.size
        if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.reward_coins)
        if (value.current_beans != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.current_beans)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RewardInfo) {
        if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reward_coins)
        if (value.current_beans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_beans)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so steps run opposite to the forward encode to
      // produce the same bytes, with tag 1 first and unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: RewardInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.current_beans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_beans)
        if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reward_coins)
      }

      // Absent tags keep the default 0, and if a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): RewardInfo {
        var reward_coins: Long = 0L
        var current_beans: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_coins = ProtoAdapter.INT64.decode(reader)
            2 -> current_beans = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardInfo(
          reward_coins = reward_coins,
          current_beans = current_beans,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; both counters stay unchanged.
      override fun redact(`value`: RewardInfo): RewardInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
