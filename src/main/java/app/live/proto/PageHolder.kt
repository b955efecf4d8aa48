/*
 * Wraps an optional Page as field 1 of a proto3 message and supplies the Wire ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Values are immutable. Equality and the cached hash cover
 * both the page and any unknown fields kept from decoding, so bytes this type does not recognise
 * survive a decode and re-encode.
 */
package app.live.proto

import com.normetra.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

public class PageHolder(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageHolder, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so no Builder exists and new holders come only from the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageHolder) return false
    // Unknown fields count toward equality, so two holders with the same page but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    // Message caches the hash in super.hashCode, where 0 means not yet computed, so a hash that
    // truly works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null page is left out entirely, so an empty holder prints only the prefix and postfix.
    if (page != null) result += StringDecoder.decode("pae=g") + page
    return result.joinToString(
      prefix = StringDecoder.decode("GxriquystaRipAcie{loeT"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PageHolder> = object : ProtoAdapter<PageHolder>(
      FieldEncoding.LENGTH_DELIMITED, 
      PageHolder::class, 
      StringDecoder.decode("tge.aieiycyoi/iAaiplohuTegm.iRaixspuooGqpp..rlects"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: PageHolder): Int {
        var size = value.unknownFields.size
        // A null page adds nothing. A non-null page counts its tag, length prefix and body,
        // matching exactly what encode writes.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PageHolder) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse tag order,
      // unknown fields first, to come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PageHolder) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): PageHolder {
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded Page replaces the earlier ones.
            1 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PageHolder(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the page through its own adapter's redact and discards all unknown
      // fields.
      override fun redact(`value`: PageHolder): PageHolder = PageHolder(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
