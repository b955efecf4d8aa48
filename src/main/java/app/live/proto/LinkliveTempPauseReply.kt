/*
 * Models a proto3 reply that pairs an anchor uid string with a temp-pause result enum, and
 * converts it to and from protobuf bytes with Wire. Every serialization step lives in the
 * companion ADAPTER. Size and encode write a field only when it differs from its default, while
 * decode fills fields by tag and keeps anything it cannot read as raw unknownFields, which
 * equality, hashing and redact all take into account.
 */
package app.live.proto

import app.text.StringDecoder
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

/**
 * OMIT_IDENTITY gives proto3 behaviour: a result of LINKLIVE_TEMP_PAUSE_RESULT_NONE, or an
 * anchor_uid equal to the empty string, is never put on the wire, so a decoder cannot tell it from
 * an absent field.
 */
public class LinkliveTempPauseReply(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anchorUid",
    schemaIndex = 0,
  )
  public val anchor_uid: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.LinkliveTempPauseResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val result: LinkliveTempPauseResult =
      LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinkliveTempPauseReply,
    Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LinkliveTempPauseReply) return false
    // Unrecognised bytes take part in equality, so replies that differ only in unknown fields
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (anchor_uid != other.anchor_uid) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed value is stored in the inherited hashCode slot so that later calls return it
    // directly; a computed 0 looks uncomputed and is rebuilt every time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchor_uid.hashCode()
      result = result * 37 + this.result.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ar=_cdinouh") + sanitize(anchor_uid)
    result += StringDecoder.decode("rtl=sue") + this.result
    return result.joinToString(prefix = StringDecoder.decode("NyleutnTsfvaLmoeiPikp{ie"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    anchor_uid: String = this.anchor_uid,
    result: LinkliveTempPauseResult = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): LinkliveTempPauseReply = LinkliveTempPauseReply(anchor_uid, result, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LinkliveTempPauseReply> = object :
        ProtoAdapter<LinkliveTempPauseReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      LinkliveTempPauseReply::class, 
      StringDecoder.decode("tge.aioLims.ao.Nieaep/uyTegm.kPopieoinyclltpfsupiivh"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Example: anchor_uid "u1" adds 1 tag byte + 1 length byte + 2 content bytes = 4, while an
      // all-default reply with no unknown bytes has size 0.
      public override fun encodedSize(value: LinkliveTempPauseReply): Int {
        var size = value.unknownFields.size
        if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.anchor_uid)
        if (value.result != LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_NONE) size +=
            LinkliveTempPauseResult.ADAPTER.encodedSizeWithTag(2, value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LinkliveTempPauseReply) {
        // The order is tag 1, then tag 2, then the unknown bytes: the same fields that encodedSize
        // counts, which an enclosing writer relies on for its length prefix.
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anchor_uid)
        if (value.result != LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_NONE)
            LinkliveTempPauseResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: LinkliveTempPauseReply) {
        writer.writeBytes(value.unknownFields)
        if (value.result != LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_NONE)
            LinkliveTempPauseResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anchor_uid)
      }

      public override fun decode(reader: ProtoReader): LinkliveTempPauseReply {
        var anchor_uid: String = StringDecoder.decode("")
        var result: LinkliveTempPauseResult =
            LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_NONE
        // forEachTag walks each tag and returns the bytes gathered by the readUnknownField and
        // addUnknownField calls, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anchor_uid = ProtoAdapter.STRING.decode(reader)
            // A number with no matching LinkliveTempPauseResult constant throws; catching it
            // stores the raw number as a varint unknown field so that it survives a round trip,
            // and result stays as it was.
            2 -> try {
              result = LinkliveTempPauseResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LinkliveTempPauseReply(
          anchor_uid = anchor_uid,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; anchor_uid and result are returned unchanged.
      public override fun redact(value: LinkliveTempPauseReply): LinkliveTempPauseReply =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
