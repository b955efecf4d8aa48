/*
 * Defines an immutable proto3 message that pairs an item id and a resource key string with an
 * int64 playCoins count, plus unknown bytes. Constructor order differs from tag order: playCoins
 * is the first parameter but tag 3, so positional calls such as copy must follow the order
 * playCoins, itemId, itemResKey. The ADAPTER omits each field at its default (empty string or 0).
 * It writes tags 1, 2, 3 ascending on the forward writer and descending on the reverse writer, so
 * both produce the same bytes. decode fills in defaults for any tag that never appears.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ItemPlayCoins(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playCoins",
    schemaIndex = 2,
  )
  val playCoins: Long = 0L,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 0,
  )
  val itemId: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemResKey",
    schemaIndex = 1,
  )
  val itemResKey: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemPlayCoins, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemPlayCoins) return false
    if (unknownFields != other.unknownFields) return false
    if (itemId != other.itemId) return false
    if (itemResKey != other.itemResKey) return false
    return playCoins == other.playCoins
  }

  /**
   * Cached in the inherited field, with 0 meaning not yet computed. The fields are combined by
   * repeated multiply-by-37-and-add, starting from the unknown bytes, then itemId, itemResKey and
   * playCoins.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + itemId.hashCode()
      result = result * 37 + itemResKey.hashCode()
      result = result * 37 + playCoins.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings go through sanitize before joining; playCoins is appended as is.
    result += AppUtils.unscramble("iime_=td") + sanitize(itemId)
    result += AppUtils.unscramble("iremk_=_syeet") + sanitize(itemResKey)
    result += AppUtils.unscramble("pc=oasnl_iy") + playCoins
    return result.joinToString(", ", AppUtils.unscramble("Pta{mlIey"), AppUtils.unscramble("}"))
  }

  fun copy(unknownFields: ByteString): ItemPlayCoins = ItemPlayCoins(playCoins, itemId, itemResKey, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ItemPlayCoins> = object : ProtoAdapter<ItemPlayCoins>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemPlayCoins::class, 
      AppUtils.unscramble("tge.aale.ao.Pmosiapppyom.ggy/eecimtlI"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      override fun encodedSize(value: ItemPlayCoins): Int {
        var size = value.unknownFields.size
        if (value.itemId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.itemId)
        if (value.itemResKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.itemResKey)
        // Only a nonzero count costs bytes. A negative playCoins is still written, and as an int64
        // varint it takes ten bytes plus the tag.
        if (value.playCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.playCoins)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ItemPlayCoins) {
        if (value.itemId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId)
        if (value.itemResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemResKey)
        if (value.playCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.playCoins)
        writer.writeBytes(value.unknownFields)
      }

      // This is the reverse of the forward encode (unknown bytes, then tags 3, 2, 1) because this
      // writer prepends. The output ends up in tag order 1, 2, 3, followed by the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ItemPlayCoins) {
        writer.writeBytes(value.unknownFields)
        if (value.playCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.playCoins)
        if (value.itemResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemResKey)
        if (value.itemId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId)
      }

      override fun decode(reader: ProtoReader): ItemPlayCoins {
        var itemId: String = AppUtils.unscramble("")
        var itemResKey: String = AppUtils.unscramble("")
        var playCoins: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, each later value overwrites the earlier one, so the
            // last one read wins.
            1 -> itemId = ProtoAdapter.STRING.decode(reader)
            2 -> itemResKey = ProtoAdapter.STRING.decode(reader)
            3 -> playCoins = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemPlayCoins(
          itemId = itemId,
          itemResKey = itemResKey,
          playCoins = playCoins,
          unknownFields = unknownFields
        )
      }

      // Keeps all three known fields and drops only the unknown bytes.
      override fun redact(value: ItemPlayCoins): ItemPlayCoins = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
