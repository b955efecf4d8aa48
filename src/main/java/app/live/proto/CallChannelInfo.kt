/*
 * Defines an immutable proto3 message with a string at tag 1, a 64-bit integer at tag 2 and an
 * optional nested UserInfo2 at tag 3. It also defines the ADAPTER that Wire uses to size, write,
 * read and redact it. encodedSize and both encode methods skip the same default-valued fields, so
 * the computed size matches the bytes written. Tags not recognised on decode are kept in
 * unknownFields, which equals compares and encode writes back.
 */
package app.live.proto

import app.currency2.UserInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import strings.StringDecoder

public class CallChannelInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "channelId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val channel_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "callDuration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val call_duration: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
    jsonName = "anchorInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val anchor_info: UserInfo2? = null,
  unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<CallChannelInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so this always throws; derive changed instances with copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallChannelInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (channel_id != other.channel_id) return false
    if (call_duration != other.call_duration) return false
    if (anchor_info != other.anchor_info) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a real
   * hash of 0 is recomputed on every call. A null anchor_info adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel_id.hashCode()
      result = result * 37 + call_duration.hashCode()
      result = result * 37 + (anchor_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * anchor_info appears only when it is non-null, the other two fields are always listed even at
   * their defaults, and unknownFields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ce=ladihn_n") + sanitize(channel_id)
    result += StringDecoder.decode("cdilaat_=nlrou") + call_duration
    if (anchor_info != null) result += StringDecoder.decode("aroo=ihc_fnn") + anchor_info
    return result.joinToString(prefix = StringDecoder.decode("EaCnaoIla{nvlitlouf"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    channel_id: String = this.channel_id,
    call_duration: Long = this.call_duration,
    anchor_info: UserInfo2? = this.anchor_info,
    unknownFields: okio.ByteString = this.unknownFields,
  ): CallChannelInfo = CallChannelInfo(channel_id, call_duration, anchor_info, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallChannelInfo> = object : ProtoAdapter<CallChannelInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallChannelInfo::class, 
      StringDecoder.decode("tge.aivtaf.ao.EilplmiuleiilIo/anpuCsao.gnhpoyco"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aari.ppcot/lol")
    ) {
      // Counts each field under the same non-default test that encode uses. For example,
      // channel_id "ab" costs 4 bytes (key, length, two chars) and call_duration 5 costs 2, for a
      // total of 6 plus any unknown bytes. A negative duration such as -1 is a ten-byte varint, so
      // that field alone costs 11.
      public override fun encodedSize(`value`: CallChannelInfo): Int {
        var size = value.unknownFields.size
        if (value.channel_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id)
        }
        if (value.call_duration != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.call_duration)
        }
        if (value.anchor_info != null) {
          size += UserInfo2.ADAPTER.encodedSizeWithTag(3, value.anchor_info)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallChannelInfo) {
        if (value.channel_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
        }
        if (value.call_duration != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.call_duration)
        }
        if (value.anchor_info != null) {
          UserInfo2.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go in reverse: unknown bytes first and tag 1 last.
      // This gives the same final byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CallChannelInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.anchor_info != null) {
          UserInfo2.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
        }
        if (value.call_duration != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.call_duration)
        }
        if (value.channel_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
        }
      }

      // Absent tags keep their proto3 defaults of "", 0 and null. A repeated tag replaces the
      // earlier value, including the nested message at tag 3. Any other tag is collected into the
      // ByteString that forEachTag returns.
      public override fun decode(reader: ProtoReader): CallChannelInfo {
        var channel_id: String = ""
        var anchor_info: UserInfo2? = null
        var call_duration: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel_id = ProtoAdapter.STRING.decode(reader)
            2 -> call_duration = ProtoAdapter.INT64.decode(reader)
            3 -> anchor_info = UserInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallChannelInfo(
          channel_id = channel_id,
          call_duration = call_duration,
          anchor_info = anchor_info,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts the nested anchor_info through UserInfo2's adapter; the
      // two scalar fields are copied unchanged.
      public override fun redact(`value`: CallChannelInfo): CallChannelInfo = value.copy(
        anchor_info = value.anchor_info?.let(UserInfo2.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
