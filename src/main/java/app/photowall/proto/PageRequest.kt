/*
 * Defines a proto3 message that holds an optional Page at tag 1 along with the raw bytes of any
 * fields it does not recognise. Its Wire adapter sizes, writes, reads and redacts it. The forward
 * and reverse writers emit the same fields, and because there is no builder, copies must be made
 * with the constructor.
 */
package app.photowall.proto

import app.util3.AppUtils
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

class PageRequest(
  @WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PageRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported, so this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageRequest) return false
    // Two requests are equal only when both their retained unknown bytes and their pages match.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been cached yet, so a true hash of zero is recomputed on every
    // call. For example, an unknown-field hash h with a null page gives h*37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null page leaves the list empty, so the output is just the prefix and the closing brace.
    if (page != null) result += AppUtils.unscramble("pae=g") + page
    return result.joinToString(prefix = AppUtils.unscramble("PWiiehloroVt{dRaulqcPeoet"), separator = AppUtils.unscramble(", "), postfix =
        AppUtils.unscramble("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PageRequest> = object : ProtoAdapter<PageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PageRequest::class, 
      AppUtils.unscramble("tge.ahahadcRelcioPlorpamo.liqg/woPyipttopouplesW.loit.Veoe"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("ahariop/lowp.toltpo")
    ) {
      override fun encodedSize(`value`: PageRequest): Int {
        // The size starts from the unknown bytes and adds the tagged size of the page only when a
        // page is present.
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PageRequest) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PageRequest) {
        // The reverse writer fills from the end, so writing the unknown bytes first places them
        // after the page, which matches the order of the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): PageRequest {
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any other tag is kept in the bytes that forEachTag returns. If tag 1 appears more
            // than once, the last value wins.
            1 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PageRequest(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Redaction drops every unknown byte and hands the page to Page's own redact.
      override fun redact(`value`: PageRequest): PageRequest = PageRequest(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
