/*
 * Defines a proto3 message holding a user id, an optional user record, a title, two enum statuses
 * and an optional theme, together with the Wire adapter that reads and writes it. Encoding skips
 * any field still at its identity value (0, an empty title, the NONE enum constant, a null
 * message), so the size method and both encode methods must apply the same checks to stay
 * consistent. Decoding starts from those same defaults and overwrites each one as its tag arrives.
 * Unrecognized tags and enum numbers are kept as unknown fields, so re-encoding preserves them.
 */
package app.live.proto

import app.currency2.UserInfo3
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
 * Immutable message whose constructor fields each carry their tag and adapter in the WireField
 * annotation; OMIT_IDENTITY means a field equal to its default is left out of the encoded bytes.
 */
class PrivateRoomInfo3(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
    jsonName = "userInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val user_info: UserInfo3? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallAbilityStatus#ADAPTER",
    jsonName = "callAbilityStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val call_ability_status: PrivateRoomCallAbilityStatus =
      PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomThemeInfo#ADAPTER",
    jsonName = "useTheme",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val use_theme: PrivateRoomThemeInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomInfo3, Nothing>(ADAPTER, unknownFields) {
  // Throws on every call because the builder type is Nothing; build changed instances with the
  // constructor or with copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Only the two nested messages and the unknown fields can be replaced; redact relies on this to
  // swap in redacted children and drop unknown bytes while keeping uid, title and the enums.
  public fun copy(
    user_info: UserInfo3? = this.user_info,
    use_theme: PrivateRoomThemeInfo2? = this.use_theme,
    unknownFields: ByteString = this.unknownFields,
  ): PrivateRoomInfo3 = PrivateRoomInfo3(uid, user_info, title, call_ability_status, permission,
      use_theme, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomInfo3) return false
    // Unknown fields take part in equality, so two messages with identical known values but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (user_info != other.user_info) return false
    if (title != other.title) return false
    if (call_ability_status != other.call_ability_status) return false
    if (permission != other.permission) return false
    if (use_theme != other.use_theme) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the
    // next field, and null nested messages contribute 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + (user_info?.hashCode() ?: 0)
      result = result * 37 + title.hashCode()
      result = result * 37 + call_ability_status.hashCode()
      result = result * 37 + permission.hashCode()
      result = result * 37 + (use_theme?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override
      // Null nested messages are left out of the text, while scalar and enum fields are always
      // listed, even at their defaults.
      fun toString(): String = buildList() {
      add(StringDecoder.decode("uid=") + uid)
      if (user_info != null) add(StringDecoder.decode("uisf_rn=eo") + user_info)
      add(StringDecoder.decode("t=ilet") + title)
      add(StringDecoder.decode("cataais=lt_tbs_yulil") + call_ability_status)
      add(StringDecoder.decode("ps=srnoeiim") + permission)
      if (use_theme != null) add(StringDecoder.decode("uhsmt_e=ee") + use_theme)
    }.joinToString(prefix = StringDecoder.decode("Ptm{envIaooofiRr"),
      separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))

  public companion object {
    // This is the same adapter passed to the Message superclass; JvmField exposes it to Java as a
    // static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomInfo3> = object :
        ProtoAdapter<PrivateRoomInfo3>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomInfo3::class, 
      StringDecoder.decode("tge.aireIpgspuameamitfoo.o.cPnpho/Rio.loivyi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // Must mirror the conditions in both encode methods, because a forward writer uses this
      // count as the length prefix when the message is nested. Example: uid 5 with every other
      // field at its default gives 1 tag byte plus 1 varint byte, so 2 bytes plus any unknown
      // bytes.
      public override fun encodedSize(`value`: PrivateRoomInfo3): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.user_info != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(2, value.user_info)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.call_ability_status !=
            PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE)
            size += PrivateRoomCallAbilityStatus.ADAPTER.encodedSizeWithTag(4,
                value.call_ability_status)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE)
            size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(5, value.permission)
        if (value.use_theme != null) size +=
            PrivateRoomThemeInfo2.ADAPTER.encodedSizeWithTag(6, value.use_theme)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: PrivateRoomInfo3) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.user_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.call_ability_status !=
            PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE)
            PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 4,
                value.call_ability_status)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE)
            PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 5, value.permission)
        if (value.use_theme != null) PrivateRoomThemeInfo2.ADAPTER.encodeWithTag(writer, 6,
            value.use_theme)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go out in descending tag order
      // with unknown bytes first; the finished output then matches the forward encoder's byte
      // order.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomInfo3) {
        writer.writeBytes(value.unknownFields)
        if (value.use_theme != null) PrivateRoomThemeInfo2.ADAPTER.encodeWithTag(writer, 6,
            value.use_theme)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE)
            PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 5, value.permission)
        if (value.call_ability_status !=
            PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE)
            PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 4,
                value.call_ability_status)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.user_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Locals start at the identity values the encoder omits, so an absent tag decodes to its
      // default, and a repeated tag overwrites the earlier value.
      public override fun decode(reader: ProtoReader): PrivateRoomInfo3 {
        var uid: Long = 0L
        var user_info: UserInfo3? = null
        var title: String = StringDecoder.decode("")
        var call_ability_status: PrivateRoomCallAbilityStatus =
            PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
        var permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
        var use_theme: PrivateRoomThemeInfo2? = null
        // forEachTag returns the bytes collected by readUnknownField and addUnknownField during
        // the loop, and these become the message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> user_info = UserInfo3.ADAPTER.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            // An enum number with no known constant does not fail the decode: it is stored as a
            // VARINT unknown field under tag 4 so re-encoding reproduces it, while the property
            // keeps its NONE default.
            4 -> try {
              call_ability_status = PrivateRoomCallAbilityStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 4, so an unknown permission number survives as an unknown field
            // under tag 5.
            5 -> try {
              permission = PrivateRoomPermission.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> use_theme = PrivateRoomThemeInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivateRoomInfo3(
          uid = uid,
          user_info = user_info,
          title = title,
          call_ability_status = call_ability_status,
          permission = permission,
          use_theme = use_theme,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters and unknown bytes are dropped; uid,
      // title and both enums are copied unchanged.
      public override fun redact(`value`: PrivateRoomInfo3): PrivateRoomInfo3 = value.copy(
        user_info = value.user_info?.let(UserInfo3.ADAPTER::redact),
        use_theme = value.use_theme?.let(PrivateRoomThemeInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
