/*
 * Holds two string fields of a proto3 message, on tags 1 and 2, as an immutable value, and
 * supplies the ADAPTER that turns it into protobuf bytes and back. Decoding goes through
 * ADAPTER.decode, which builds a new instance. Encoding writes only the fields that are set and
 * then writes back any unknown fields kept from decoding. equals and hashCode include those
 * unknown bytes, while toString shows only the two strings.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.TextDecoder

class AnchorLink(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: String = TextDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "anchorUid",
  )
  val anchor_uid: String = TextDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnchorLink, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder type exists for this message, so calling newBuilder always throws AssertionError;
   * use copy to get a changed value.
   */
  override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorLink) return false
    // Unknown fields are compared first, so two messages decoded from bytes with different
    // unrecognised tags are unequal even when uid and anchor_uid match.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (anchor_uid != other.anchor_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it is not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next hash. For example, hashes 1, 2 and 3 give
      // (1*37+2)*37+3 = 1446.
      result = result * 37 + uid.hashCode()
      result = result * 37 + anchor_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize before they are joined.
    result += TextDecoder.decode("uid=") + sanitize(uid)
    result += TextDecoder.decode("ar=_cdinouh") + sanitize(anchor_uid)
    return result.joinToString(prefix = TextDecoder.decode("GslRtaeLT{lemCtiqae"), separator = ", ",
        postfix = TextDecoder.decode("}"))
  }

  /**
   * Arguments left out keep this message's values, including its unknown fields.
   */
  fun copy(
    uid: String = this.uid,
    anchor_uid: String = this.anchor_uid,
    unknownFields: ByteString = this.unknownFields
  ): AnchorLink = AnchorLink(uid, anchor_uid, unknownFields)

  companion object {
    // @JvmField lets Java read ADAPTER as a static field instead of through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<AnchorLink> = object : ProtoAdapter<AnchorLink>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnchorLink::class, 
      TextDecoder.decode("tge.aietTe.ao.GCmplmiaieiiLeo/tRpulsso.glhpaycq"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("aari.ppcot/lol")
    ) {
      // This must count exactly the bytes that encode writes, because a caller that nests this
      // message uses the size as its length prefix. A field skipped here must also be skipped in
      // both encode methods.
      override fun encodedSize(`value`: AnchorLink): Int {
        var size = value.unknownFields.size
        // A field equal to "" is not written, which matches the OMIT_IDENTITY label, so an unset
        // uid costs no bytes.
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.anchor_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AnchorLink) {
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
        // Unknown fields kept from decoding go after the known ones, so tags this adapter does not
        // recognise survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order.
      // Unknown fields written first end up last, and tag 1 ends up first, giving the same bytes
      // as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AnchorLink) {
        writer.writeBytes(value.unknownFields)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): AnchorLink {
        var uid: String = TextDecoder.decode("")
        var anchor_uid: String = TextDecoder.decode("")
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField; those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later value overwrites the earlier one.
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> anchor_uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorLink(
          uid = uid,
          anchor_uid = anchor_uid,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown fields; uid and anchor_uid stay as they are.
      override fun redact(`value`: AnchorLink): AnchorLink = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
