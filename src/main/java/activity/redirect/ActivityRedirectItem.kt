/*
 * Wire protobuf message holding three string fields under tags 1 to 3, plus any unknown fields met
 * while decoding. The companion ADAPTER sizes, encodes and decodes it. It skips any field equal to
 * "" on the wire and keeps unrecognized tags, so they survive a decode and encode round trip.
 * Equality and the cached hash cover both the named fields and those unknown bytes, while redact
 * strips only the unknown bytes.
 */
package activity.redirect

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The fields are immutable, so a changed value needs a new instance: newBuilder is unsupported and
 * copy only replaces the unknown fields.
 */
class ActivityRedirectItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val name: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resourceUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val resource_url: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val deeplink: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityRedirectItem, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Same field values, with the given unknown fields.
  fun copy(unknownFields: ByteString): ActivityRedirectItem = ActivityRedirectItem(name, resource_url, deeplink, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectItem) return false
    // Unknown fields take part in equality, so two items with equal names and links still differ
    // if they were decoded with different extra tags.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (resource_url != other.resource_url) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that really works out to 0 is recomputed on every call, which costs time but gives the same
   * result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, giving unknownHash·37³ + name·37² +
      // url·37 + deeplink, with Int overflow wrapping around. Swapping two field values therefore
      // usually changes the hash.
      result = result * 37 + name.hashCode()
      result = result * 37 + resource_url.hashCode()
      result = result * 37 + deeplink.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Each value is passed through sanitize before joining, and all three entries appear even when a
   * field is empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("nae=m") + sanitize(name)
    result += AppUtils.unscramble("rrrouu=_elsce") + sanitize(resource_url)
    result += AppUtils.unscramble("die=kelnp") + sanitize(deeplink)
    return result.joinToString(prefix = AppUtils.unscramble("Aidt{trevecemiitItRcy"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityRedirectItem> = object : ProtoAdapter<ActivityRedirectItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityRedirectItem::class, 
      AppUtils.unscramble("tge.acttyrtelcivcRcygoa.tt.i.AdmptvIaieopisioi/pemyei"),
      PROTO_3, 
      null, 
      AppUtils.unscramble("acto/ittparvipi.oy")
    ) {
      override fun encodedSize(value: ActivityRedirectItem): Int {
        var size = value.unknownFields.size
        // Sizing must agree with encode field by field, because the writer uses this size for the
        // length prefix. For example, name = "ab" adds 4 bytes: one tag byte, one length byte and
        // two data bytes.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.resource_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.resource_url)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActivityRedirectItem) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.resource_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resource_url)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        // Unknown fields are appended after the known ones, so their bytes follow tags 1 to 3 on
        // the wire.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse here.
      // They come out as tags 1, 2, 3 followed by the unknown fields, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ActivityRedirectItem) {
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.resource_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resource_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectItem {
        var name: String = AppUtils.unscramble("")
        var resource_url: String = AppUtils.unscramble("")
        var deeplink: String = AppUtils.unscramble("")
        // If a tag repeats, the last value read wins. Tags other than 1 to 3 are copied into the
        // returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> resource_url = ProtoAdapter.STRING.decode(reader)
            3 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectItem(
          name = name,
          resource_url = resource_url,
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; name, resource_url and deeplink are kept as they are.
      override fun redact(value: ActivityRedirectItem): ActivityRedirectItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
