/*
 * Defines an immutable proto3 message with one 64-bit integer at tag 1, plus any unrecognised wire
 * bytes kept as unknownFields, and the companion ADAPTER that reads and writes it. The
 * constructor, equals, hashCode and copy all take both values. The adapter's encodedSize and both
 * encode methods must agree on skipping the zero value, and decode rebuilds an instance through
 * the constructor.
 */
package app.proto.service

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

/**
 * anchorUid defaults to 0, which OMIT_IDENTITY treats as absent, so a message holding 0 and one
 * with no field 1 encode to the same bytes and decode back equal.
 */
public class AnchorMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anchorUid",
  )
  public val anchorUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so there is no builder and this always throws an AssertionError;
   * make instances with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorMessage) return false
    // Unknown fields take part in equality, so two messages with the same anchorUid but different
    // retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return anchorUid == other.anchorUid
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a hash that
    // really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchorUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("ar=_cdinouh") + anchorUid
    return result.joinToString(prefix =
        AppUtils.unscramble("CIeod{nouqLlRkwhFelceievGi"), separator = ", ", postfix =
        AppUtils.unscramble("}"))
  }

  /**
   * Only unknownFields can be replaced; anchorUid is carried over unchanged, which is what redact
   * relies on.
   */
  public fun copy(unknownFields: ByteString): AnchorMessage = AnchorMessage(anchorUid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnchorMessage> = object : ProtoAdapter<AnchorMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnchorMessage::class,
      AppUtils.unscramble("tge.aifeLoGRelcighildpamsCvwqg/iIoyiwkuopciptlsn..oFh.eeoe"),
      Syntax.PROTO_3, 
      null,
      AppUtils.unscramble("aiiri_p/fogp.hsttwo")
    ) {
      public override fun encodedSize(`value`: AnchorMessage): Int {
        var size = value.unknownFields.size
        // A zero value adds nothing. For anchorUid = 150 the field costs one tag byte plus a
        // two-byte varint, 3 bytes in all; any negative value is sign-extended to a ten-byte
        // varint, 11 bytes in all.
        if (value.anchorUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.anchorUid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AnchorMessage) {
        if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchorUid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields first and the
      // field second still leaves field 1 ahead of the unknown bytes, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AnchorMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchorUid)
      }

      public override fun decode(reader: ProtoReader): AnchorMessage {
        var anchorUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins; every other tag is copied into the bytes forEachTag returns.
            1 -> anchorUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorMessage(
          anchorUid = anchorUid,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; anchorUid is not marked redacted and survives.
      public override fun redact(`value`: AnchorMessage): AnchorMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
