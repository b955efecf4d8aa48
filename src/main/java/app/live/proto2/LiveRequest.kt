/*
 * Represents a proto3 request whose only declared field is the live_id string, as an immutable
 * Wire message with a companion ADAPTER for encoding and decoding. Every other tag met while
 * decoding is kept in unknownFields and written back out after live_id. redact clears those bytes
 * while keeping live_id.
 */
package app.live.proto2

import app.util3.StringDecoder2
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

public class LiveRequest(
  @field:WireField(tag = 1, adapter =
      "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0)
  public val live_id: String = StringDecoder2.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, as the Nothing return type shows, so new values are built with the
   * constructor or with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u\u002f/_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc\u002fleobIl\u002fhwrrevaeaip anirind hitypik eoapunm deb i\u002fa"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    return true
  }

  /**
   * The result is cached in the base class slot, with 0 read as not yet computed. With an
   * unknownFields hash of 3 and a live_id hash of 4, the result is 3*37+4 = 115.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.unscramble("liev_=id") + sanitize(live_id)
    return result.joinToString(prefix = StringDecoder2.unscramble("GvlieyeTxlRLbbeesroEtiitVon{oq"), separator = ", ", postfix = StringDecoder2.unscramble("}"))
  }

  public fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields):
      LiveRequest = LiveRequest(live_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveRequest> = object : ProtoAdapter<LiveRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveRequest::class, 
      StringDecoder2.unscramble("tge.aieebsERelci.vobrpamvixeqg\u002fGolyilonopTtptisl.Loie.Veoy"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("airi.pplot\u002feov")
    ) {
      // live_id adds its tagged size only when it is not the empty string, under the same
      // condition both encode overloads use. The two must stay in step because this size sets
      // length prefixes.
      public override fun encodedSize(value: LiveRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LiveRequest): Unit {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first here because the reverse writer builds output back to
      // front, so they end up after live_id.
      public override fun encode(writer: ReverseProtoWriter, value: LiveRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.live_id)
      }

      // Only tag 1 is recognised, and a repeated tag 1 overwrites the earlier value. Every other
      // tag goes into the bytes that forEachTag returns.
      public override fun decode(reader: ProtoReader): LiveRequest {
        var live_id: String = StringDecoder2.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveRequest(
          live_id = live_id,
          unknownFields = unknownFields
        )
      }

      // The unknown bytes are dropped and live_id, the only declared field, is kept.
      public override fun redact(value: LiveRequest): LiveRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
