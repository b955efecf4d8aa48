/*
 * Wraps one optional PrivateRoomInfo3 under tag 1, together with any unrecognised bytes, and
 * converts it to and from the wire through the companion ADAPTER. A null room_info is left out of
 * the size, both encode paths and toString, and stays null after decoding when tag 1 is absent.
 * Nested encoding and redaction are handed to PrivateRoomInfo3.ADAPTER. unknownFields are written
 * after the field and dropped on redaction.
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
import okio.ByteString
import text.StringCipher

class RoomInfoMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomInfo",
    schemaIndex = 0
  )
  val room_info: PrivateRoomInfo3? = null,
  unknownFields: ByteString
) : Message<RoomInfoMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds an empty message with no room info and no unknown bytes.
   */
  constructor(): this(null, ByteString.EMPTY)

  /**
   * Always throws; instances come only from the constructors or from decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringCipher.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomInfoMessage) return false
    return unknownFields == other.unknownFields &&
        room_info == other.room_info
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null room_info contributes 0 to the fold. The total is cached in the base class, where 0
      // means not yet computed.
      result = result * 37 + (room_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (room_info != null) result += StringCipher.decode("riof_mn=oo") + room_info
    return result.joinToString(prefix = StringCipher.decode("UeIsampRotRodpof{n"), separator = StringCipher.decode(", "), postfix = StringCipher.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomInfoMessage> = object :
        ProtoAdapter<RoomInfoMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomInfoMessage::class,
      StringCipher.decode("tge.aipRnpopmhdoR.ip.osgoumpsiIoielUy.et/caoaf"),
      Syntax.PROTO_3,
      null,
      StringCipher.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(value: RoomInfoMessage): Int {
        var size = value.unknownFields.size
        if (value.room_info != null) size += PrivateRoomInfo3.ADAPTER.encodedSizeWithTag(1, value.room_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomInfoMessage) {
        if (value.room_info != null) PrivateRoomInfo3.ADAPTER.encodeWithTag(writer, 1, value.room_info)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing starts at the end of the output, so unknown fields are written first to
      // land after tag 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomInfoMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.room_info != null) PrivateRoomInfo3.ADAPTER.encodeWithTag(writer, 1, value.room_info)
      }

      override fun decode(reader: ProtoReader): RoomInfoMessage {
        var room_info: PrivateRoomInfo3? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier decoded value rather than combining with it.
            1 -> room_info = PrivateRoomInfo3.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomInfoMessage(
          room_info = room_info,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and, when present, passes the nested value through its own redact.
      override fun redact(value: RoomInfoMessage): RoomInfoMessage = RoomInfoMessage(
        room_info = value.room_info?.let(PrivateRoomInfo3.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
