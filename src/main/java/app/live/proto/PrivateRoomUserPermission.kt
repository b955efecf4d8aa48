/*
 * Defines a proto3 message pairing a user id with a permission value, plus the Wire adapter that
 * reads and writes it. Both fields are left out of the output while at their defaults (0 and the
 * NONE constant), and the size method and both encode methods apply the same checks. Decoding
 * rebuilds the pair from those defaults. Unrecognized tags and unknown permission numbers are kept
 * as unknown fields, so they survive a round trip.
 */
package app.live.proto

import app.strings.StringDecoder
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
 * Uid uses tag 1 and permission uses tag 2, unlike PrivateRoomInfo3, where the same enum type sits
 * under tag 5.
 */
class PrivateRoomUserPermission(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomUserPermission, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because the builder type is Nothing; changed instances come from the constructor
   * or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Only the unknown fields can be replaced, which is all that redact needs.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): PrivateRoomUserPermission =
      PrivateRoomUserPermission(uid, permission, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomUserPermission) return false
    // Unknown fields count toward equality, so matching uid and permission alone do not make two
    // messages equal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (permission != other.permission) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; uid and then
    // permission are folded in with a multiplier of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + permission.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override
      /**
       * Both fields are always listed, even at their default values.
       */
      fun toString(): String = buildList() {
      add(StringDecoder.decode("uid=") + uid)
      add(StringDecoder.decode("ps=srnoeiim") + permission)
    }.joinToString(prefix = StringDecoder.decode("PtmintvosprosaemePURdraieo{i"),
      separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomUserPermission> = object :
        ProtoAdapter<PrivateRoomUserPermission>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomUserPermission::class, 
      StringDecoder.decode("tge.airePsUeopmhiomnygc.vmitl/.ooesuedairppR.Ppiatoiasoi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Must stay in step with both encode methods. Example: uid 300 needs a two-byte varint plus
      // one tag byte, so 3 bytes, and a NONE permission adds nothing.
      public override fun encodedSize(`value`: PrivateRoomUserPermission): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE)
            size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(2, value.permission)
        return size
      }

      // Forward order: tag 1, then tag 2, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: PrivateRoomUserPermission) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE)
            PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 2, value.permission)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so that the finished bytes come out in the same order as the forward
      // encoder's.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomUserPermission) {
        writer.writeBytes(value.unknownFields)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE)
            PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 2, value.permission)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Absent tags leave the defaults in place, and a repeated tag overwrites the earlier value.
      public override fun decode(reader: ProtoReader): PrivateRoomUserPermission {
        var uid: Long = 0L
        var permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            // An unrecognized permission number is kept as a VARINT unknown field under tag 2
            // instead of failing the decode, and the property stays NONE.
            2 -> try {
              permission = PrivateRoomPermission.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivateRoomUserPermission(uid, permission, unknownFields)
      }

      // No field is redacted individually, so redaction only drops the unknown bytes.
      public override fun redact(`value`: PrivateRoomUserPermission): PrivateRoomUserPermission =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
