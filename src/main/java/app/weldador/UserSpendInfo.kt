/*
 * Describes one user's share of a round as an immutable proto3 message: a numeric uid, a head
 * image URL, a nickname and a list of SpendInfo entries. It is nested in
 * RoundSpendInfo.users_spend. Its ADAPTER writes each scalar only when it differs from 0 or the
 * empty string, and it hands every entry to SpendInfo.ADAPTER, so sizes and bytes nest one level
 * deeper. decode gathers the entries into a list as it reads, then passes that list to the
 * constructor. redact cascades into each SpendInfo.
 */
package app.weldador

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class UserSpendInfo(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val uid: Long = 0L,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "headimgUrl",
      schemaIndex = 1,
  )
  public val headimg_url: String = AppUtils.decodeString(""),
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  public val nickname: String = AppUtils.decodeString(""),
  spends: List<SpendInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSpendInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * user spend info
   */
  @field:WireField(
      tag = 4,
      adapter = "com.normetra.lib.hiiu.api.gamefruitmachine.SpendInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
  )
  /**
   * The list passes through immutableCopyOf before it is stored, which is also where the mutable
   * list built by decode ends up. Entries keep the order in which they were read.
   */
  public val spends: List<SpendInfo> = immutableCopyOf(AppUtils.decodeString("sspnde"), spends)

  /**
   * Builders are not supported. This always throws AssertionError, so derive changed instances
   * with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSpendInfo) return false
    // unknownFields is compared first, then each field in turn. The spends lists must match
    // element by element and in the same order.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (headimg_url != other.headimg_url) return false
    if (nickname != other.nickname) return false
    if (spends != other.spends) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not computed yet. The hash folds
    // unknownFields and the four fields together with a multiplier of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + headimg_url.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + spends.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("uid=") + uid
    // Both strings pass through sanitize, which escapes characters such as commas and braces so a
    // nickname cannot break the comma-separated layout. The spends list is printed only when it is
    // non-empty.
    result += AppUtils.decodeString("hmli=_dagreu") + sanitize(headimg_url)
    result += AppUtils.decodeString("nac=einmk") + sanitize(nickname)
    if (spends.isNotEmpty()) result += AppUtils.decodeString("ssd=enp") + spends
    return result.joinToString(prefix = AppUtils.decodeString("UpnedsIS{ornfe"),
        separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  public fun copy(
    uid: Long = this.uid,
    headimg_url: String = this.headimg_url,
    nickname: String = this.nickname,
    spends: List<SpendInfo> = this.spends,
    unknownFields: ByteString = this.unknownFields,
  ): UserSpendInfo = UserSpendInfo(uid, headimg_url, nickname, spends, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSpendInfo> = object : ProtoAdapter<UserSpendInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserSpendInfo::class, 
      AppUtils.decodeString("tge.aauc.SIpgspemepfoiirirolmfnn.oisycteamd/Upegoe.hna"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("aaraetguhr/inpf.mcii/ooempt")
    ) {
      // This must equal the byte count that encode produces. uid 42 costs 1 + 1 = 2 bytes. A
      // nickname of "abc" costs a tag byte, a one-byte length and 3 UTF-8 bytes, which is 5 in
      // total. A string equal to the empty string is not counted.
      override fun encodedSize(`value`: UserSpendInfo): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.headimg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.headimg_url)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
        // Each SpendInfo adds a tag, a length prefix and its own encodedSize. An empty list adds
        // 0.
        size += SpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.spends)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserSpendInfo) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimg_url)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        SpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
        // Unknown fields go last, so bytes kept from an earlier decode are written back after the
        // known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the fields appear here from tag 4 down to tag
      // 1. The final byte layout is the same as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserSpendInfo) {
        writer.writeBytes(value.unknownFields)
        SpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimg_url)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Fields may arrive in any order. Tags 1 to 3 keep the last value seen, and each tag 4
      // appends one decoded SpendInfo. Any other tag is kept via readUnknownField and returned by
      // forEachTag.
      override fun decode(reader: ProtoReader): UserSpendInfo {
        var uid: Long = 0L
        var headimgUrl: String = AppUtils.decodeString("")
        var nickname: String = AppUtils.decodeString("")
        val spends = mutableListOf<SpendInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> headimgUrl = ProtoAdapter.STRING.decode(reader)
            3 -> nickname = ProtoAdapter.STRING.decode(reader)
            4 -> spends.add(SpendInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSpendInfo(
          uid = uid,
          headimg_url = headimgUrl,
          nickname = nickname,
          spends = spends,
          unknownFields = unknownFields
        )
      }

      // Redacts every nested SpendInfo and drops the unrecognised bytes. uid, headimg_url and
      // nickname are returned unchanged.
      override fun redact(`value`: UserSpendInfo): UserSpendInfo = value.copy(
        spends = value.spends.redactElements(SpendInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
