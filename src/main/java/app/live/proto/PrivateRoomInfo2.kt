/*
 * Defines an immutable proto3 message for a private room: a title, call ability status, theme, an
 * updateFrom string, a permission value and any unknown fields. It also defines the Wire
 * ProtoAdapter that turns the message into bytes and back. When decoding, the adapter reads each
 * tag into a local variable and then builds the instance through the constructor. When encoding,
 * it writes only the fields that differ from their defaults, and encodedSize runs the same checks
 * so the length it predicts matches the bytes written. Since newBuilder always throws, changes go
 * through copy, and hashCode caches its result in the superclass.
 */
package app.live.proto

import app.util3.AppUtils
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

/**
 * The unknownFields value holds the raw bytes of tags this class does not recognise, so they can
 * be written back out unchanged when the message is encoded again.
 */
class PrivateRoomInfo2(
  title: String = AppUtils.unscramble(""),
  callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE,
  theme: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
  updateFrom: String = AppUtils.unscramble(""),
  permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY leaves the field off the wire whenever it equals its proto3 default, which is
   * why every encode branch below checks against the default first.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = title

  /**
   * The adapter string names the enum's ProtoAdapter, which Wire looks up by reflection for this
   * tag.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallAbilityStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callAbilityStatus",
    schemaIndex = 1,
  )
  val callAbilityStatus: PrivateRoomCallAbilityStatus = callAbilityStatus

  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val theme: PrivateRoomTheme = theme

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "updateFrom",
    schemaIndex = 3,
  )
  val updateFrom: String = updateFrom

  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val permission: PrivateRoomPermission = permission

  /**
   * Builders are not supported, so callers create instances with the constructor or change them
   * with copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomInfo2) return false
    // Unknown fields take part in equality, so two messages with the same known values but
    // different retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (callAbilityStatus != other.callAbilityStatus) return false
    if (theme != other.theme) return false
    if (updateFrom != other.updateFrom) return false
    if (permission != other.permission) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass field caches the hash, and zero means not yet computed; a hash that really
    // works out to zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so the same
      // values in different fields give different hashes.
      result = result * 37 + title.hashCode()
      result = result * 37 + callAbilityStatus.hashCode()
      result = result * 37 + theme.hashCode()
      result = result * 37 + updateFrom.hashCode()
      result = result * 37 + permission.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize before being appended, while enum values are appended
    // using their own toString.
    result += AppUtils.unscramble("t=ilet") + sanitize(title)
    result += AppUtils.unscramble("cataais=lt_tbs_yulil") + callAbilityStatus
    result += AppUtils.unscramble("t=hmee") + theme
    result += AppUtils.unscramble("uemt=fad_opr") + sanitize(updateFrom)
    result += AppUtils.unscramble("ps=srnoeiim") + permission
    return result.joinToString(prefix = AppUtils.unscramble("UeIeamqRotRodpof{n"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * The defaults copy every current value, so copy(theme = x) returns a new message that differs
   * from this one only in theme.
   */
  fun copy(
    title: String = this.title,
    callAbilityStatus: PrivateRoomCallAbilityStatus = this.callAbilityStatus,
    theme: PrivateRoomTheme = this.theme,
    updateFrom: String = this.updateFrom,
    permission: PrivateRoomPermission = this.permission,
    unknownFields: ByteString = this.unknownFields,
  ): PrivateRoomInfo2 = PrivateRoomInfo2(title, callAbilityStatus, theme, updateFrom, permission,
      unknownFields)

  companion object {
    // A fixed serial version keeps the serialized form steady across changes to this class.
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomInfo2> = object : ProtoAdapter<PrivateRoomInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomInfo2::class, 
      AppUtils.unscramble("tge.aipRnqopmhdoR.ip.oegoumpsiIoielUy.et/caoaf"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: PrivateRoomInfo2): Int {
        var size = value.unknownFields.size
        // For example, title "ab" adds 4 bytes: 1 byte for the tag, 1 byte for the length and 2
        // bytes for the content.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) size += PrivateRoomCallAbilityStatus.ADAPTER.encodedSizeWithTag(2, value.callAbilityStatus)
        if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(3, value.theme)
        if (value.updateFrom != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.updateFrom)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(5, value.permission)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PrivateRoomInfo2) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 2, value.callAbilityStatus)
        if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 3, value.theme)
        if (value.updateFrom != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.updateFrom)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 5, value.permission)
        // The retained unknown bytes come after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomInfo2) {
        // ReverseProtoWriter fills its buffer from the end backwards, so writing the unknown
        // fields first and tag 5 down to tag 1 produces the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 5, value.permission)
        if (value.updateFrom != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.updateFrom)
        if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 3, value.theme)
        if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 2, value.callAbilityStatus)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): PrivateRoomInfo2 {
        var title: String = AppUtils.unscramble("")
        var callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
        var theme: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
        var updateFrom: String = AppUtils.unscramble("")
        var permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
        // forEachTag calls the block once for each tag in the input and returns the unknown fields
        // collected during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              callAbilityStatus = PrivateRoomCallAbilityStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is kept as a varint unknown field, so it
              // survives re-encoding, and the property stays at its default.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              theme = PrivateRoomTheme.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> updateFrom = ProtoAdapter.STRING.decode(reader)
            5 -> try {
              permission = PrivateRoomPermission.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivateRoomInfo2(
          title = title,
          callAbilityStatus = callAbilityStatus,
          theme = theme,
          updateFrom = updateFrom,
          permission = permission,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redacting only drops the unknown fields and keeps every
      // known value.
      override fun redact(`value`: PrivateRoomInfo2): PrivateRoomInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
