/*
 * Carries an optional nested UserInfo3, a UserSceneStatus and a trader flag, and turns them into
 * proto3 bytes and back through the companion ADAPTER. The nested user goes through
 * UserInfo3.ADAPTER, so sizing, encoding, decoding and redaction all call into it. A null user,
 * USER_SCENE_STATUS_NONE and false are left out on encode and restored as defaults on decode. A
 * scene status number that UserSceneStatus does not define is kept as an unknown varint instead of
 * failing the decode. It then goes back out with unknownFields on encode.
 */
package app.currency2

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

class SceneUserInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val user: UserInfo3? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.UserSceneStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sceneStatus",
    schemaIndex = 1,
  )
  @JvmField
  val scene_status: UserSceneStatus = UserSceneStatus.USER_SCENE_STATUS_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isTrader",
    schemaIndex = 2,
  )
  @JvmField
  val is_trader: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SceneUserInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * This type has no builder, so this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Compares unknownFields and then each field. A null user matches only another null user.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SceneUserInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (scene_status != other.scene_status) return false
    if (is_trader != other.is_trader) return false
    return true
  }

  /**
   * The result is cached in the inherited slot, with 0 meaning not yet computed, and a null user
   * adds 0. Example: user null, status hash s and is_trader true give ((h*37+0)*37+s)*37+1231.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + scene_status.hashCode()
      result = result * 37 + is_trader.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * user is listed only when set, while the status and the flag always appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += AppUtils.unscramble("usr=e") + user
    result += AppUtils.unscramble("s_unte=atsesc") + scene_status
    result += AppUtils.unscramble("iasertd=_r") + is_trader
    return result.joinToString(prefix = AppUtils.unscramble("Uitstls{eLrDiea"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * Replaces user and unknownFields and keeps scene_status and is_trader, which lets redact swap
   * in a redacted user.
   */
  fun copy(user: UserInfo3?, unknownFields: ByteString): SceneUserInfo = SceneUserInfo(user, scene_status, is_trader, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SceneUserInfo> = object : ProtoAdapter<SceneUserInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SceneUserInfo::class, 
      AppUtils.unscramble("tge.acnrDlopmm.ia.ipmLigomspsotoieloy.es/cUtae"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("acntm.pmoo/orimpo")
    ) {
      // Example: is_trader true adds 2 bytes, the tag and the value 1. A set user adds a tag byte,
      // a length varint and UserInfo3's own size.
      override fun encodedSize(value: SceneUserInfo): Int {
        var size = value.unknownFields.size
        if (value.user != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.user)
        if (value.scene_status != UserSceneStatus.USER_SCENE_STATUS_NONE) size += UserSceneStatus.ADAPTER.encodedSizeWithTag(2, value.scene_status)
        if (value.is_trader != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_trader)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SceneUserInfo) {
        if (value.user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.user)
        if (value.scene_status != UserSceneStatus.USER_SCENE_STATUS_NONE) UserSceneStatus.ADAPTER.encodeWithTag(writer, 2, value.scene_status)
        if (value.is_trader != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_trader)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed for the back-to-front writer: unknown bytes first, then tags 3, 2
      // and 1, which gives the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SceneUserInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.is_trader != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_trader)
        if (value.scene_status != UserSceneStatus.USER_SCENE_STATUS_NONE) UserSceneStatus.ADAPTER.encodeWithTag(writer, 2, value.scene_status)
        if (value.user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      // Starts from the defaults, and any tag absent from the input leaves its default in place.
      override fun decode(reader: ProtoReader): SceneUserInfo {
        var user: UserInfo3? = null
        var scene_status: UserSceneStatus = UserSceneStatus.USER_SCENE_STATUS_NONE
        var is_trader: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces the user decoded before it rather than merging with it.
            1 -> user = UserInfo3.ADAPTER.decode(reader)
            // A number with no matching constant throws EnumConstantNotFoundException. The catch
            // stores it as an unknown varint under tag 2, so it is written back, and scene_status
            // keeps its earlier value.
            2 -> try {
              scene_status = UserSceneStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> is_trader = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SceneUserInfo(
          user = user,
          scene_status = scene_status,
          is_trader = is_trader,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested user through its own adapter as well as clearing unknownFields, while
      // scene_status and is_trader are kept.
      override fun redact(value: SceneUserInfo): SceneUserInfo = value.copy(
        user = value.user?.let(UserInfo3.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
