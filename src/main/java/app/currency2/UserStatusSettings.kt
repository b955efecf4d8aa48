/*
 * Pairs two UserOnlineStatus values, a real status and a shown status, and turns them into proto3
 * bytes and back through the companion ADAPTER. A status equal to USER_ONLINE_STATUS_NONE is left
 * out on encode and comes back as that default on decode, so NONE and absent look the same on the
 * wire. Status numbers that UserOnlineStatus lacks are kept as unknown varints and written back
 * with unknownFields. Both fields use the same adapter and the same handling, differing only in
 * tag.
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

/**
 * real_status is tag 1 and show_status is tag 2. Both default to USER_ONLINE_STATUS_NONE, the
 * value that encode omits.
 */
class UserStatusSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.UserOnlineStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "realStatus",
    schemaIndex = 0,
  )
  @JvmField
  val real_status: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.UserOnlineStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showStatus",
    schemaIndex = 1,
  )
  @JvmField
  val show_status: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserStatusSettings, Nothing>(ADAPTER, unknownFields) {
  /**
   * This type has no builder, so any call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two settings with equal statuses still differ if their retained unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserStatusSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (real_status != other.real_status) return false
    if (show_status != other.show_status) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited slot, with 0 meaning not yet computed.
   * Example: unknown hash h and status hashes r and s give (h*37+r)*37+s.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + real_status.hashCode()
      result = result * 37 + show_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both statuses always appear, even when NONE. The labels and brackets come from
   * AppUtils.unscramble.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("rss_=alatuet") + real_status
    result += AppUtils.unscramble("sss_=awotuht") + show_status
    return result.joinToString(prefix = AppUtils.unscramble("UnSs{lafOtseotrnIenui"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * Keeps both statuses and swaps only unknownFields, which is all redact needs.
   */
  fun copy(unknownFields: ByteString): UserStatusSettings = UserStatusSettings(real_status, show_status, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserStatusSettings> = object : ProtoAdapter<UserStatusSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserStatusSettings::class, 
      AppUtils.unscramble("tge.acnrntf.ao.oOSIep/metogmmlsopUaoinycil.pssnuioem"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("acntm.pmoo/orimpo")
    ) {
      // Each status other than NONE adds a tag byte plus the varint of its enum number. Two set
      // statuses with small numbers take 4 bytes plus unknownFields.
      override fun encodedSize(value: UserStatusSettings): Int {
        var size = value.unknownFields.size
        if (value.real_status != UserOnlineStatus.USER_ONLINE_STATUS_NONE) size += UserOnlineStatus.ADAPTER.encodedSizeWithTag(1, value.real_status)
        if (value.show_status != UserOnlineStatus.USER_ONLINE_STATUS_NONE) size += UserOnlineStatus.ADAPTER.encodedSizeWithTag(2, value.show_status)
        return size
      }

      // Tag 1 is written before tag 2, then the retained unknown bytes follow.
      override fun encode(writer: ProtoWriter, value: UserStatusSettings) {
        if (value.real_status != UserOnlineStatus.USER_ONLINE_STATUS_NONE) UserOnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.real_status)
        if (value.show_status != UserOnlineStatus.USER_ONLINE_STATUS_NONE) UserOnlineStatus.ADAPTER.encodeWithTag(writer, 2, value.show_status)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse because the writer fills from the end, so the final bytes match the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserStatusSettings) {
        writer.writeBytes(value.unknownFields)
        if (value.show_status != UserOnlineStatus.USER_ONLINE_STATUS_NONE) UserOnlineStatus.ADAPTER.encodeWithTag(writer, 2, value.show_status)
        if (value.real_status != UserOnlineStatus.USER_ONLINE_STATUS_NONE) UserOnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.real_status)
      }

      // Both statuses start as NONE, which is what an absent tag decodes to.
      override fun decode(reader: ProtoReader): UserStatusSettings {
        var real_status: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE
        var show_status: UserOnlineStatus = UserOnlineStatus.USER_ONLINE_STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown status number is kept as a varint under tag 1 instead of aborting the
            // decode, and real_status stays at its earlier value.
            1 -> try {
              real_status = UserOnlineStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled the same way as tag 1, so an unknown shown status is kept under tag 2.
            2 -> try {
              show_status = UserOnlineStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserStatusSettings(
          real_status = real_status,
          show_status = show_status,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, and both statuses pass through unchanged.
      override fun redact(value: UserStatusSettings): UserStatusSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
