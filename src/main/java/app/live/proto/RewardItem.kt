/*
 * Represents a reward entry as a proto3 message with four fields: reward_id is an int64 under tag
 * 1, and identity_item_id, title and content are strings under tags 2 to 4. Each field is omitted
 * from the wire when it holds 0 or the empty string literal, so such values and absent fields
 * decode alike. The companion ADAPTER sizes, writes, reads and redacts instances. Unrecognised
 * tags ride along in unknownFields and count in equality and hashing.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class RewardItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "rewardId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val reward_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "identityItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val identity_item_id: String = Lookups.StringTable.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val title: String = Lookups.StringTable.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val content: String = Lookups.StringTable.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RewardItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not offered, so this always throws AssertionError; derive changed instances with
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardItem) return false
    // Unknown bytes are checked first, then each field in tag order. All five must match for
    // equality.
    if (unknownFields != other.unknownFields) return false
    if (reward_id != other.reward_id) return false
    if (identity_item_id != other.identity_item_id) return false
    if (title != other.title) return false
    if (content != other.content) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + its hash, in tag order. Reordering these lines
      // changes every hash value, though not equality.
      result = result * 37 + reward_id.hashCode()
      result = result * 37 + identity_item_id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All four fields are always printed, even at their defaults. Only the strings pass through
    // sanitize, while the Long is appended as is.
    result += Lookups.StringTable.unscramble("rdeira_=wd") + reward_id
    result += Lookups.StringTable.unscramble("iitdted_=ini_eymt") + sanitize(identity_item_id)
    result += Lookups.StringTable.unscramble("t=ilet") + sanitize(title)
    result += Lookups.StringTable.unscramble("cntne=ot") + sanitize(content)
    return result.joinToString(prefix = Lookups.StringTable.unscramble("NyeeritR{lgoBaiddEfawte"),
        separator = ", ", postfix = Lookups.StringTable.unscramble("}"))
  }

  public fun copy(
    reward_id: Long = this.reward_id,
    identity_item_id: String = this.identity_item_id,
    title: String = this.title,
    content: String = this.content,
    unknownFields: ByteString = this.unknownFields,
  ): RewardItem = RewardItem(reward_id, identity_item_id, title, content, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RewardItem> = object : ProtoAdapter<RewardItem>(
      FieldEncoding.LENGTH_DELIMITED,
      RewardItem::class,
      Lookups.StringTable.unscramble("tge.aioEBRdopmhtigrosiNteei.fdpcueyoiway.ia.leagpl/"),
      Syntax.PROTO_3,
      null,
      Lookups.StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      public override fun encodedSize(`value`: RewardItem): Int  { 
        var size = value.unknownFields.size
        // Each field adds its key, its value and, for strings, a length byte or bytes. For
        // example, reward_id = 1 (2 bytes) plus title = "Hi" (1 + 1 + 2 = 4) with the other fields
        // at defaults gives 6, plus any unknown bytes.
        if (value.reward_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.reward_id)
        if (value.identity_item_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.identity_item_id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RewardItem): Unit  { 
        // Fields go out in ascending tag order, followed by the unknown bytes.
        if (value.reward_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reward_id)
        if (value.identity_item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.identity_item_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RewardItem): Unit  { 
        // The reverse writer prepends, so this writes the unknown bytes and then tags 4 down to 1.
        // The result is the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.identity_item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.identity_item_id)
        if (value.reward_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reward_id)
      }

      public override fun decode(reader: ProtoReader): RewardItem  { 
        var reward_id: Long = 0L
        var identity_item_id: String = Lookups.StringTable.unscramble("")
        var title: String = Lookups.StringTable.unscramble("")
        var content: String = Lookups.StringTable.unscramble("")
        // Tags may arrive in any order. A repeated tag keeps its last value, and a missing tag
        // leaves its field at the initial value set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_id = ProtoAdapter.INT64.decode(reader)
            2 -> identity_item_id = ProtoAdapter.STRING.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RewardItem(
          reward_id = reward_id,
          identity_item_id = identity_item_id,
          title = title,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all four fields, including title and content, and clears only the
      // preserved unknown bytes.
      public override fun redact(`value`: RewardItem): RewardItem = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
