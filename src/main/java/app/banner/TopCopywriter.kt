/*
 * Defines an immutable proto3 message holding a copywriter text, a deeplink string and a
 * TopCopywriterPoint enum, handled through Wire's runtime. The companion ADAPTER sizes, encodes
 * and decodes it. It leaves out empty strings and a point of TOP_COPYWRITER_POINT_NONE, and it
 * carries unrecognised tags through unknownFields so they survive a decode-then-encode round trip.
 * Equality, hashing, text, copy and redact all work from the three fields plus unknownFields, and
 * there is no builder.
 */
package app.banner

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
import text.StringDecoder

class TopCopywriter(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val copywriter: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val deeplink: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.hiiu.api.im.TopCopywriterPoint#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val point: TopCopywriterPoint = TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TopCopywriter, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, since the builder type is Nothing; use copy to change fields.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopCopywriter) return false
    return unknownFields == other.unknownFields
        && copywriter == other.copywriter
        && deeplink == other.deeplink
        && point == other.point
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the base Message's hashCode field, where 0 means not
    // yet computed; fields are folded in with factor 37 in declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + copywriter.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + point.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields go through Wire's sanitize before joining, while the enum is appended with
    // its own toString.
    result += StringDecoder.decode("cr=ipreowty") + sanitize(copywriter)
    result += StringDecoder.decode("die=kelnp") + sanitize(deeplink)
    result += StringDecoder.decode("p=onti") + point
    return result.joinToString(prefix = StringDecoder.decode("Tptproio{rCwey"), separator =
        StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    copywriter: String = this.copywriter,
    deeplink: String = this.deeplink,
    point: TopCopywriterPoint = this.point,
    unknownFields: ByteString = this.unknownFields,
  ): TopCopywriter = TopCopywriter(copywriter, deeplink, point, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TopCopywriter> = object :
        ProtoAdapter<TopCopywriter>(
      FieldEncoding.LENGTH_DELIMITED, 
      TopCopywriter::class, 
      StringDecoder.decode("tge.amCryoi/.peosiptgoTilpy..rcwmeooppia"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("amtiop/i.opr")
    ) {
      public override fun encodedSize(`value`: TopCopywriter): Int {
        // Each non-empty string costs a key byte, a length varint and its UTF-8 bytes, e.g.
        // copywriter "abc" adds 1 + 1 + 3 = 5; the point adds nothing while it is
        // TOP_COPYWRITER_POINT_NONE.
        var size = value.unknownFields.size
        if (value.copywriter != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.copywriter)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.deeplink)
        if (value.point != TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE) size +=
            TopCopywriterPoint.ADAPTER.encodedSizeWithTag(3, value.point)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TopCopywriter) {
        // Fields are written in ascending tag order, then the unknown bytes kept from decode are
        // re-emitted, so fields this class does not know are kept on a round trip.
        if (value.copywriter != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.copywriter)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        if (value.point != TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE)
            TopCopywriterPoint.ADAPTER.encodeWithTag(writer, 3, value.point)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TopCopywriter) {
        // The reverse writer prepends, so the calls run opposite to the forward encode to yield
        // the same bytes, with unknown fields ending up last and tag 1 first.
        writer.writeBytes(value.unknownFields)
        if (value.point != TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE)
            TopCopywriterPoint.ADAPTER.encodeWithTag(writer, 3, value.point)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        if (value.copywriter != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.copywriter)
      }

      public override fun decode(reader: ProtoReader): TopCopywriter {
        var copywriter: String = StringDecoder.decode("")
        var deeplink: String = StringDecoder.decode("")
        var point: TopCopywriterPoint = TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE
        // Fields absent from the input keep the defaults set above, a repeated tag keeps its last
        // value, and any other tag is stored raw in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> copywriter = ProtoAdapter.STRING.decode(reader)
            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
            // A point number with no matching enum constant is not an error: it is put back as a
            // varint unknown field under tag 3. Point stays at its earlier value, and the number
            // is still written out on re-encode.
            3 -> try {
              point = TopCopywriterPoint.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TopCopywriter(
          copywriter = copywriter,
          deeplink = deeplink,
          point = point,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown bytes; copywriter, deeplink and point pass through unchanged.
      public override fun redact(`value`: TopCopywriter): TopCopywriter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
