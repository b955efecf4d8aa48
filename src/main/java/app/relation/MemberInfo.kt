/*
 * Holds one user's uid, member level and member icon as an immutable proto3 message. The companion
 * ADAPTER converts it to and from protobuf wire bytes. Instances come from the constructor, from
 * copy or from ADAPTER.decode; there is no builder. Fields at their default are not written, so a
 * uid or level of zero reads back the same as an absent one. Tags the adapter does not know are
 * kept in unknownFields and written back unchanged, so a round trip keeps them.
 */
package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import app.util3.AppUtils

import okio.ByteString

class MemberInfo(
  /**
   * 用户id
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long = 0L,
  /**
   * 会员等级
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "memberLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val memberLevel: Long = 0L,
  /**
   * 用户会员标识
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "memberIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val memberIcon: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MemberInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this always throws; use copy to change fields.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Unknown field bytes take part in equality, so two messages with equal fields but different
   * unknown data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemberInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (memberLevel != other.memberLevel) return false
    if (memberIcon != other.memberIcon) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode slot, where 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on every call. Caching works because every field is a
    // val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + memberLevel.hashCode()
      result = result * 37 + memberIcon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is listed, even at its default value.
    result += AppUtils.unscramble("uid=") + uid
    result += AppUtils.unscramble("mrebve=ellm_e") + memberLevel
    result += AppUtils.unscramble("mrne=ibm_oec") + memberIcon
    return result.joinToString(separator = ", ", prefix = AppUtils.unscramble("LeIibom{rMeefvn"),
        postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    uid: Long = this.uid,
    memberLevel: Long = this.memberLevel,
    memberIcon: String = this.memberIcon,
    unknownFields: ByteString = this.unknownFields
  ): MemberInfo = MemberInfo(uid, memberLevel, memberIcon, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MemberInfo> = object : ProtoAdapter<MemberInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemberInfo::class, 
      AppUtils.unscramble("tge.aeovbf.ao.ierplmlLeeii.Io/nnpamsiotgerpMyco"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      override fun encodedSize(`value`: MemberInfo): Int {
        var size = value.unknownFields.size
        // The total must equal exactly the bytes encode writes, because an enclosing message uses
        // it as the length prefix; each guard matches the ones in both encode methods. Example:
        // uid 5, level 0 and an icon equal to "" give 2 bytes (one key byte for tag 1 plus a
        // one-byte varint), plus unknownFields.size.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.memberLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.memberLevel)
        if (value.memberIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.memberIcon)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MemberInfo) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.memberLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.memberLevel)
        if (value.memberIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.memberIcon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing the unknown fields first and
      // then tags 3, 2, 1 therefore produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: MemberInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.memberIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.memberIcon)
        if (value.memberLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.memberLevel)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): MemberInfo {
        var uid: Long = 0L
        var memberLevel: Long = 0L
        var memberIcon: String = AppUtils.unscramble("")
        // forEachTag reads to the end of the message and returns the bytes of every tag handed to
        // readUnknownField; if a known tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> memberLevel = ProtoAdapter.INT64.decode(reader)
            3 -> memberIcon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MemberInfo(
          uid = uid,
          memberLevel = memberLevel,
          memberIcon = memberIcon,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown fields.
      override fun redact(`value`: MemberInfo): MemberInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
