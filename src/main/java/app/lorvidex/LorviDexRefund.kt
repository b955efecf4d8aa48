/*
 * Holds a proto3 refund record: an optional nested LorviDexGift at tag 1, a 32-bit count at tag 2
 * and two 64-bit values at tags 3 and 4, plus unknown fields kept as raw bytes. Under proto3
 * rules, every scalar equal to 0 and a null lorviDex are left off the wire, and decode restores
 * them as defaults. As a result, a zero value and an absent field read back the same. The
 * companion ADAPTER sizes, writes, reads and redacts the record, while copy builds changed
 * instances, since newBuilder cannot be used.
 */
package app.lorvidex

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

class LorviDexRefund(

    @field:WireField(
      tag = 1,
      adapter = "com.normetra.lib.api.lorvidex.LorviDexInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lorviDex",
      schemaIndex = 0
  )
  val lorviDex: LorviDexGift? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "refundGiftCount",
      schemaIndex = 1
  )
  val refundGiftCount: Int = 0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "refundCoins",
      schemaIndex = 2
  )
  val refundCoins: Long = 0,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "settledAtMs",
      schemaIndex = 3
  )
  val settledAtMs: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LorviDexRefund, Nothing>(ADAPTER, unknownFields)
{
  /**
   * This always throws. Build changed instances with the constructor or with copy instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LorviDexRefund) return false
    // Unknown bytes take part in equality, so two records with equal fields but different
    // preserved unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (lorviDex != other.lorviDex) return false
    if (refundGiftCount != other.refundGiftCount) return false
    if (refundCoins != other.refundCoins) return false
    if (settledAtMs != other.settledAtMs) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields are combined in declaration order with multiplier 37, and the result is cached in the
    // base class. A stored zero is read as "not cached", so the sum is recomputed on the next
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (lorviDex?.hashCode() ?: 0)
      result = result * 37 + refundGiftCount.hashCode()
      result = result * 37 + refundCoins.hashCode()
      result = result * 37 + settledAtMs.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    lorviDex?.let { result += AppUtils.unscramble("croi_na=in")  + it }
    // Scalars are always printed, even at their default 0, whereas the nested value is skipped
    // when it is null.
    result += AppUtils.unscramble("rdtnuft_onuifegc=_") + refundGiftCount
    result += AppUtils.unscramble("rdnuin=ocsf_e") + refundCoins
    result += AppUtils.unscramble("se_taetl=st_md") + settledAtMs
    return result.joinToString(prefix = AppUtils.unscramble("NyRedfattnlCSitio{onei"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * Each parameter defaults to the current value, so copy(refundCoins = 5) changes only that field
   * and keeps every other field, including the unknown bytes.
   */
  fun copy(
    lorviDex: LorviDexGift? = this.lorviDex,
    refundGiftCount: Int = this.refundGiftCount,
    refundCoins: Long = this.refundCoins,
    settledAtMs: Long = this.settledAtMs,
    unknownFields: ByteString = this.unknownFields
  ): LorviDexRefund = LorviDexRefund(lorviDex, refundGiftCount, refundCoins, settledAtMs, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LorviDexRefund> = object : ProtoAdapter<LorviDexRefund>(
      FieldEncoding.LENGTH_DELIMITED, 
      LorviDexRefund::class, 
      AppUtils.unscramble("tge.aoitoitpgspnNCneoiiafadlmrye.onnyc.Sait/ipRcoe.ilo"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aoari_p/iorp.nintco")
    ) {
      override fun encodedSize(value: LorviDexRefund): Int {
        var size = value.unknownFields.size
        if (value.lorviDex != null) size += LorviDexGift.ADAPTER.encodedSizeWithTag(1, value.lorviDex)
        // Worked sizes: refundGiftCount 3 adds 2 bytes, one key byte and one varint byte. A
        // negative count is sign-extended to ten varint bytes, giving 11 in total. refundCoins 300
        // adds 3 bytes, because 300 needs two varint bytes.
        if (value.refundGiftCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.refundGiftCount)
        if (value.refundCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.refundCoins)
        if (value.settledAtMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.settledAtMs)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LorviDexRefund) {
        if (value.lorviDex != null) LorviDexGift.ADAPTER.encodeWithTag(writer, 1, value.lorviDex)
        if (value.refundGiftCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.refundGiftCount)
        if (value.refundCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.refundCoins)
        if (value.settledAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.settledAtMs)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in from tag 4 down to tag 1 because this writer prepends. The finished output
      // therefore reads tags 1 to 4 followed by the unknown bytes, the same as the forward
      // overload.
      override fun encode(writer: ReverseProtoWriter, value: LorviDexRefund) {
        writer.writeBytes(value.unknownFields)
        if (value.settledAtMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.settledAtMs)
        if (value.refundCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.refundCoins)
        if (value.refundGiftCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.refundGiftCount)
        if (value.lorviDex != null) LorviDexGift.ADAPTER.encodeWithTag(writer, 1, value.lorviDex)
      }

      override fun decode(reader: ProtoReader): LorviDexRefund {
        var lorviDex: LorviDexGift? = null
        // Locals start at the proto3 defaults, so any tag missing from the input comes out as 0 or
        // null. If a tag repeats, the last occurrence wins.
        var refundGiftCount: Int = 0
        var refundCoins: Long = 0
        var settledAtMs: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lorviDex = LorviDexGift.ADAPTER.decode(reader)
            2 -> refundGiftCount = ProtoAdapter.INT32.decode(reader)
            3 -> refundCoins = ProtoAdapter.INT64.decode(reader)
            4 -> settledAtMs = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LorviDexRefund(
          lorviDex = lorviDex,
          refundGiftCount = refundGiftCount,
          refundCoins = refundCoins,
          settledAtMs = settledAtMs,
          unknownFields = unknownFields
        )
      }

      // Scalars are copied unchanged. Only the nested message is redacted, and the unknown bytes
      // are cleared.
      override fun redact(value: LorviDexRefund): LorviDexRefund = value.copy(
        lorviDex = value.lorviDex?.let{ LorviDexGift.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
