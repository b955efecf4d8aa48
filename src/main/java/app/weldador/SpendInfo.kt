/*
 * Pairs an ItemId with a coin count as a small proto3 message that sits in UserSpendInfo.spends.
 * The companion ADAPTER omits item when it is ItemId_None and omits coins when they are 0, so a
 * default entry encodes to nothing beyond its unknown fields. Decoding does not fail on item
 * numbers that the ItemId enum lacks. Such numbers are kept as unknown fields, so they survive a
 * read and a later write. Instances are changed only through copy.
 */
package app.weldador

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

public class SpendInfo(
  @field:WireField(
      tag = 1,
      adapter = "com.normetra.lib.hiiu.api.gamefruitmachine.ItemId#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val item: ItemId = ItemId.ItemId_None,
  /**
   * Spend coins
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val coins: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpendInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists here. newBuilder always throws AssertionError, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpendInfo) return false
    // Because unknown fields are compared, an entry that was decoded with an unrecognised item
    // number is unequal to an otherwise identical entry without one.
    if (unknownFields != other.unknownFields) return false
    if (item != other.item) return false
    if (coins != other.coins) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in super.hashCode, with 0 meaning not computed. It combines
    // unknownFields, item and coins with a multiplier of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item.hashCode()
      result = result * 37 + coins.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("itm=e") + item
    result += AppUtils.decodeString("c=onsi") + coins
    return result.joinToString(prefix = AppUtils.decodeString("SIpfdnn{eo"),
        separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  public fun copy(
    item: ItemId = this.item,
    coins: Long = this.coins,
    unknownFields: ByteString = this.unknownFields,
  ): SpendInfo = SpendInfo(item, coins, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpendInfo> = object : ProtoAdapter<SpendInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpendInfo::class, 
      AppUtils.decodeString("tge.aauc.dyoi/mtnnplogmSfgmfinaiaIpeporope..ehecis"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("aaraetguhr/inpf.mcii/ooempt")
    ) {
      // This must match the bytes written by encode. item costs a tag plus the enum's varint
      // through ItemId.ADAPTER. coins costs a tag plus a varint: coins = 300 gives 1 + 2 = 3
      // bytes, and coins = 0 gives 0.
      override fun encodedSize(`value`: SpendInfo): Int {
        var size = value.unknownFields.size
        if (value.item != ItemId.ItemId_None) size += ItemId.ADAPTER.encodedSizeWithTag(1,
            value.item)
        if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.coins)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpendInfo) {
        if (value.item != ItemId.ItemId_None) ItemId.ADAPTER.encodeWithTag(writer, 1, value.item)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse order because the reverse writer builds from the end. The
      // final bytes match the forward encode: item, coins, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: SpendInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
        if (value.item != ItemId.ItemId_None) ItemId.ADAPTER.encodeWithTag(writer, 1, value.item)
      }

      // Missing fields keep their defaults, and a repeated tag keeps the last value read. Tags
      // other than 1 and 2 are stored as unknown fields.
      override fun decode(reader: ProtoReader): SpendInfo {
        var item: ItemId = ItemId.ItemId_None
        var coins: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              item = ItemId.ADAPTER.decode(reader)
            }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no ItemId constant leaves item as it was, which is ItemId_None
              // unless an earlier tag 1 set it. The raw number is recorded as a varint unknown
              // field under tag 1, so re-encoding still writes it, though after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> coins = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpendInfo(
          item = item,
          coins = coins,
          unknownFields = unknownFields
        )
      }

      // Only the unrecognised bytes are removed. item and coins are returned unchanged.
      override fun redact(`value`: SpendInfo): SpendInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
