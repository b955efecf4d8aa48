/*
 * Holds an immutable proto3 message with an enum-typed `type`, an optional nested `probability`
 * message, a string-to-string `expand` map and three 64-bit counters, plus any unrecognised field
 * bytes, and supplies the Wire adapter that converts it to and from wire bytes. The size method
 * and both encode methods work through the same tags (1, 2, 10, 20, 30, 40). Each skips a scalar
 * at its identity value and a null `probability`. `decode` collects values into locals and hands
 * them to the constructor, which re-wraps the map. `redact` reaches into the nested message
 * through that message's own adapter.
 */
package app.gift4

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class GiftPlay(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbrevenue.GiftPlayType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: CallStateTransferReason = CallStateTransferReason.GIFT_PLAY_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.pbrevenue.GiftPlayProbability#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val probability: CallStateTransferChain? = null,
  expand: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "lotteryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val lotteryId: Long = 0L,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "pkScore",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val pkScore: Long = 0L,
  @field:WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "rebateDiamond",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val rebateDiamond: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftPlay, Nothing>(ADAPTER, unknownFields) {
  /**
   * Map fields carry no `OMIT_IDENTITY` label. An empty map simply produces no entry records.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  /**
   * The constructor argument is wrapped with Wire's `immutableCopyOf`, so the map stored here
   * cannot be changed through this property.
   */
  val expand: Map<String, String> = immutableCopyOf(AppUtils.unscramble("edxanp"), expand)

  /**
   * No builder type exists (`Nothing`), so this always throws `AssertionError`; use `copy` to
   * derive changed values.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftPlay) return false
    // Unknown bytes, the nullable nested message and the map are all part of equality. Two
    // messages that differ only in map entry order are still equal, because `Map` equality ignores
    // order.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (probability != other.probability) return false
    if (expand != other.expand) return false
    if (lotteryId != other.lotteryId) return false
    if (pkScore != other.pkScore) return false
    if (rebateDiamond != other.rebateDiamond) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field with 0 as the not-yet-computed marker, so a true
    // hash of 0 is recomputed each call. A null `probability` contributes 0, and each value is
    // folded in as result * 37 + next, in `equals` order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (probability?.hashCode() ?: 0)
      result = result * 37 + expand.hashCode()
      result = result * 37 + lotteryId.hashCode()
      result = result * 37 + pkScore.hashCode()
      result = result * 37 + rebateDiamond.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // `probability` is left out when null and `expand` when empty. `type` and the three counters
    // are always printed, even at 0.
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("tye=p") + type
    if (probability != null) result += AppUtils.unscramble("pbya=lboitri") + probability
    if (expand.isNotEmpty()) result += AppUtils.unscramble("edn=pax") + expand
    result += AppUtils.unscramble("lr=ytdioe_t") + lotteryId
    result += AppUtils.unscramble("po_=ekcrs") + pkScore
    result += AppUtils.unscramble("remedd_=atainbo") + rebateDiamond
    return result.joinToString(prefix = AppUtils.unscramble("Glf{yiPat"), separator = ", ", postfix = AppUtils.unscramble("}")) }

  /**
   * Returns a new instance; every argument left out keeps the current value, and the map passes
   * through `immutableCopyOf` again in the constructor.
   */
  fun copy(
    type: CallStateTransferReason = this.type,
    probability: CallStateTransferChain? = this.probability,
    expand: Map<String, String> = this.expand,
    lotteryId: Long = this.lotteryId,
    pkScore: Long = this.pkScore,
    rebateDiamond: Long = this.rebateDiamond,
    unknownFields: ByteString = this.unknownFields
  ): GiftPlay = GiftPlay(type, probability, expand, lotteryId, pkScore, rebateDiamond, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftPlay> = object : ProtoAdapter<GiftPlay>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftPlay::class, 
      AppUtils.unscramble("tge.peGlelcreP.p/uaoonyaeti.ovgfbmipsy"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
    ) {
      // Built on first use. The map adapter writes each entry as its own length-delimited tag-10
      // record, whose key byte is (10 << 3) | 2 = 82.
      private val expandAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(value: GiftPlay): Int {
        // This must equal what both encode overrides write. The map needs no guard because an
        // empty map sizes to 0. Worked example: `lotteryId` = 5 adds a key of (20 << 3) = 160,
        // which needs two varint bytes, plus one value byte, for 3 bytes in all. A negative
        // counter always takes a 10-byte varint value.
        var size = value.unknownFields.size
        if (value.type != CallStateTransferReason.GIFT_PLAY_TYPE_NONE) size += CallStateTransferReason.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.probability != null) size += CallStateTransferChain.ADAPTER.encodedSizeWithTag(2, value.probability)
        size += expandAdapter.encodedSizeWithTag(10, value.expand)
        if (value.lotteryId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.lotteryId)
        if (value.pkScore != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(30, value.pkScore)
        if (value.rebateDiamond != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(40, value.rebateDiamond)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftPlay) {
        if (value.type != CallStateTransferReason.GIFT_PLAY_TYPE_NONE) CallStateTransferReason.ADAPTER.encodeWithTag(writer, 1, value.type)
        // The nested message is written only when present, as a tag-2 length-delimited record
        // sized by its own adapter.
        if (value.probability != null) CallStateTransferChain.ADAPTER.encodeWithTag(writer, 2, value.probability)
        expandAdapter.encodeWithTag(writer, 10, value.expand)
        if (value.lotteryId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.lotteryId)
        if (value.pkScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.pkScore)
        if (value.rebateDiamond != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 40, value.rebateDiamond)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GiftPlay) {
        // `ReverseProtoWriter` fills its buffer from the end, so tags are emitted from 40 down to
        // 1 after the unknown bytes. The resulting byte order matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.rebateDiamond != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 40, value.rebateDiamond)
        if (value.pkScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.pkScore)
        if (value.lotteryId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.lotteryId)
        expandAdapter.encodeWithTag(writer, 10, value.expand)
        if (value.probability != null) CallStateTransferChain.ADAPTER.encodeWithTag(writer, 2, value.probability)
        if (value.type != CallStateTransferReason.GIFT_PLAY_TYPE_NONE) CallStateTransferReason.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GiftPlay {
        var type: CallStateTransferReason = CallStateTransferReason.GIFT_PLAY_TYPE_NONE
        var probability: CallStateTransferChain? = null
        val expand = mutableMapOf<String, String>()
        var lotteryId: Long = 0L
        var pkScore: Long = 0L
        var rebateDiamond: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // An enum number `CallStateTransferReason.ADAPTER` cannot map is stored as an
              // unknown tag-1 varint instead of failing. `type` then keeps its earlier value,
              // which is the none value unless a prior tag 1 set it.
              type = CallStateTransferReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> probability = CallStateTransferChain.ADAPTER.decode(reader)
            // Each map entry arrives as a separate tag-10 record, so entries are merged in with
            // `putAll`. A key that appears again replaces its earlier value.
            10 -> expand.putAll(expandAdapter.decode(reader))
            // For these scalar tags a repeated occurrence overwrites the earlier one, so the last
            // value read is kept.
            20 -> lotteryId = ProtoAdapter.INT64.decode(reader)
            30 -> pkScore = ProtoAdapter.INT64.decode(reader)
            40 -> rebateDiamond = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftPlay(
          type = type,
          probability = probability,
          expand = expand,
          lotteryId = lotteryId,
          pkScore = pkScore,
          rebateDiamond = rebateDiamond,
          unknownFields = unknownFields
        )
      }

      // Drops the retained unknown bytes and redacts the nested `probability` through its adapter,
      // leaving null as null. The `type`, the map and the three counters are kept unchanged.
      override fun redact(value: GiftPlay): GiftPlay = value.copy(
        probability = value.probability?.let(CallStateTransferChain.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
