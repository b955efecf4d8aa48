/*
 * UserAvatar is a proto3 message with three fields: a numeric user id, an avatar URL string and a
 * following flag. Its Wire adapter, ADAPTER, turns it into bytes and back. When writing, any field
 * that holds its identity value (zero, an empty string or false) is skipped. Tags that are not
 * recognised during decoding are kept in unknownFields and written out again. Equality and hashing
 * include those preserved bytes. newBuilder always throws, so copy is the only way to derive a
 * changed instance.
 */
package app.photowall.proto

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
import java.io.IOException
import okio.ByteString

/**
 * unknownFields sits between avatar_url and is_following in the constructor, so positional calls,
 * including the one in copy, must keep this order.
 */
class UserAvatar(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarUrl",
        schemaIndex = 1
    )
    val avatar_url: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isFollowing",
        schemaIndex = 2
    )
    val is_following: Boolean = false
) : Message<UserAvatar, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws, so callers that need a modified message must use copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserAvatar) return false
    // Two messages whose three fields match but whose preserved unknown bytes differ compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (avatar_url != other.avatar_url) return false
    if (is_following != other.is_following) return false
    return true
  }

  override fun hashCode(): Int {
    // The base-class hashCode field caches the result, and 0 means it has not been computed yet. A
    // hash that is truly 0 is simply recomputed on each call, giving the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash. For an unknownFields hash h and
      // uid = 5, this step gives h*37 + 5.
      result = result * 37 + uid.hashCode()
      result = result * 37 + avatar_url.hashCode()
      result = result * 37 + is_following.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "${AppUtils.unscramble("uid=")}$uid"
    // Only avatar_url goes through sanitize before it is printed. The other two fields are printed
    // as they are.
    result += """${AppUtils.unscramble("ar=_alrvaut")}${sanitize(avatar_url)}"""
    result += "${AppUtils.unscramble("ilnfio=wog_ls")}$is_following"
    return result.joinToString(prefix = AppUtils.unscramble("PWiie{aeumlPtochdeotIroVtl"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * redact relies on copy to drop unknownFields while keeping the other fields.
   */
  fun copy(
    uid: Long = this.uid,
    avatar_url: String = this.avatar_url,
    is_following: Boolean = this.is_following,
    unknownFields: ByteString = this.unknownFields
  ): UserAvatar = UserAvatar(uid, avatar_url, unknownFields, is_following)

  companion object {
    // The adapter is built with length-delimited encoding, proto3 syntax and a null identity
    // value.
    @JvmField
    val ADAPTER: ProtoAdapter<UserAvatar> = object : ProtoAdapter<UserAvatar>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserAvatar::class, 
      AppUtils.unscramble("tge.ahahadcIpgspt.Weumoc.looe.ipPVromwltaoleoot/iltpiloPeiy"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("ahariop/lowp.toltpo")
    ) {
      override fun encodedSize(value: UserAvatar): Int {
        var size = value.unknownFields.size
        // encodedSize must count exactly what encode writes. For example, uid = 150 with the other
        // fields at their defaults adds 1 tag byte plus 2 varint bytes, giving 3 on top of the
        // unknown bytes.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.avatar_url)
        if (value.is_following != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_following)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: UserAvatar) {
        // A skipped field is absent on the wire, and decode restores it to the same default.
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar_url)
        if (value.is_following != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_following)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: UserAvatar) {
        // The reverse writer builds output from the end, so these calls run in reverse order. The
        // resulting bytes are fields 1, 2 and 3 followed by the unknown bytes, the same layout as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.is_following != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_following)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar_url)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UserAvatar {
        // The locals start at their defaults, so tags missing from the input leave those defaults
        // in the result.
        var uid: Long = 0L
        var avatar_url: String = AppUtils.unscramble("")
        var is_following: Boolean = false
        // forEachTag runs the block once per tag and returns the bytes collected by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each occurrence overwrites the local, so the last
            // value wins.
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> avatar_url = ProtoAdapter.STRING.decode(reader)
            3 -> is_following = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserAvatar(
          uid = uid,
          avatar_url = avatar_url,
          is_following = is_following,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. uid, avatar_url and is_following are returned unchanged.
      override fun redact(value: UserAvatar): UserAvatar = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
