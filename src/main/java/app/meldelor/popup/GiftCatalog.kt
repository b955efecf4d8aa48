/*
 * Holds two repeated lists, gifts and decorations, as an immutable protobuf message with a Wire
 * adapter that sizes, writes, reads and redacts it. Decoding builds a fresh instance through the
 * constructor. Unknown tags are kept as raw bytes so they survive a re-encode. Each method lists
 * the fields by hand, so a new field must be added to the constructor, equals, hashCode, toString
 * and every adapter method alike.
 */
package app.meldelor.popup

import app.gift2.Gift2

import app.item.ItemInfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

import strings.StringCodec

/**
 * 礼物列表和装饰列表
 */
class GiftCatalog(
  gift_list: List<Gift2> = emptyList(),
  decoration_list: List<ItemInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftCatalog, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "giftList",
    schemaIndex = 0
  )
  /**
   * The field holds the result of immutableCopyOf rather than the caller's list. An empty list is
   * allowed and means nothing is written for tag 1.
   */
  val gift_list: List<Gift2> = immutableCopyOf(StringCodec.decode("glftsi_it"), gift_list)

  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.decoration.Decoration#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "decorationList",
    schemaIndex = 1
  )
  val decoration_list: List<ItemInfo> = immutableCopyOf(StringCodec.decode("da_eisttnrooicl"), decoration_list)

  /**
   * Always throws, so there is no builder; values come only from the constructor or from the
   * adapter's decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftCatalog) return false
    // Unknown bytes count too, so two catalogs with the same lists but different unrecognised
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (gift_list != other.gift_list) return false
    if (decoration_list != other.decoration_list) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. If the mixed value
    // itself comes out as 0, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gift_list.hashCode()
      result = result * 37 + decoration_list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a catalog with both lists empty prints only the prefix and
    // postfix.
    if (gift_list.isNotEmpty()) result += StringCodec.decode("glis_ti=ft") + gift_list
    if (decoration_list.isNotEmpty()) result += StringCodec.decode("da_=tiolrtnoscie") + decoration_list
    return result.joinToString(prefix = StringCodec.decode("Gatfb{ig"), separator = StringCodec.decode(", "),
        postfix = StringCodec.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftCatalog> = object : ProtoAdapter<GiftCatalog>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftCatalog::class, 
      StringCodec.decode("tge.actgafyoi/totiploangagmvfbai_tpi.oagpG..biecis"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("actgao/ai.pvfrt_tigipnaiobot")
    ) {
      override fun encodedSize(value: GiftCatalog): Int {
        var size = value.unknownFields.size
        // Each element gets its own tag-1 record, so an empty list adds nothing. This sum must
        // match what encode writes.
        size += Gift2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.gift_list)
        size += ItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.decoration_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftCatalog) {
        Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gift_list)
        ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.decoration_list)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so these steps run opposite to the
      // forward encode. The resulting bytes match it: gifts, then decorations, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: GiftCatalog) {
        writer.writeBytes(value.unknownFields)
        ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.decoration_list)
        Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gift_list)
      }

      override fun decode(reader: ProtoReader): GiftCatalog {
        val gift_list = mutableListOf<Gift2>()
        val decoration_list = mutableListOf<ItemInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element. Repeated records build the list in wire
            // order, even when interleaved with tag 2.
            1 -> gift_list.add(Gift2.ADAPTER.decode(reader))
            2 -> decoration_list.add(ItemInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftCatalog(
          gift_list = gift_list,
          decoration_list = decoration_list,
          unknownFields = unknownFields
        )
      }

      // Each element passes through its own adapter's redaction, and the unknown bytes are
      // dropped.
      override fun redact(value: GiftCatalog): GiftCatalog = GiftCatalog(
        gift_list = value.gift_list.redactElements(Gift2.ADAPTER),
        decoration_list = value.decoration_list.redactElements(ItemInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
