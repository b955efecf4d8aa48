/*
 * Holds a proto3 notice made of a user's uid, nickname and avatar URL, two nested messages and an
 * INT64 level, and converts it to and from protobuf wire bytes through the Wire adapter kept in
 * its companion. A write first asks encodedSize for the length and then runs one of the two encode
 * methods, and all three must skip the same default-valued fields. decode rebuilds an instance tag
 * by tag and keeps unrecognized fields, so that encoding it again writes them back. Every property
 * is read-only, so a changed instance is made with copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * SVIP等级通知
 */
class SvipLevelNotice(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: String = Lookups.StringTable.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val nickname: String = Lookups.StringTable.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "avatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val avatarUrl: String = Lookups.StringTable.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.api.hiiu.NotifySvipLevelUpgradeContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val content: CongratulatePrompt? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.api.hiiu.NotificationBanner#ADAPTER",
    jsonName = "notificationBanner",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val notificationBanner: SvipResources? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "svipLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val svipLevel: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SvipLevelNotice, Nothing>(ADAPTER, unknownFields) {
  /**
   * The adapter is declared LENGTH_DELIMITED because the message is written as a length-prefixed
   * block when it is nested in another message, and PROTO_3 matches the OMIT_IDENTITY labels on
   * the fields.
   */
  companion object {
    /**
     * Exposes ADAPTER as a plain static field, which is the form that the "Class#ADAPTER"
     * references in WireField annotations point to.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SvipLevelNotice> = object : ProtoAdapter<SvipLevelNotice>(
      FieldEncoding.LENGTH_DELIMITED, 
      SvipLevelNotice::class, 
      Lookups.StringTable.unscramble("tge.aioSepeopmhtildosiNpgei.fepcuLyoiray.ia.lUvgpv/"), 
      Syntax.PROTO_3, 
      null, 
      Lookups.StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      // Starts from the raw unknown-field bytes and adds the key plus value size of each
      // non-default field. For example, svipLevel 5 adds 2 bytes: one key byte for tag 6 and one
      // varint byte. A negative level adds 11 bytes, because negative INT64 values take a 10-byte
      // varint. A uid of "ab" adds 4 bytes: key, length and two characters.
      override fun encodedSize(value: SvipLevelNotice): Int {
        var size = value.unknownFields.size
        if (value.uid != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        }
        if (value.nickname != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        }
        if (value.avatarUrl != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatarUrl)
        }
        if (value.content != null) {
          size += CongratulatePrompt.ADAPTER.encodedSizeWithTag(4, value.content)
        }
        if (value.notificationBanner != null) {
          size += SvipResources.ADAPTER.encodedSizeWithTag(5, value.notificationBanner)
        }
        if (value.svipLevel != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.svipLevel)
        }
        return size
      }

      // Writes tags 1 to 6 in order and then the preserved unknown bytes. The skip conditions must
      // match encodedSize exactly, because the length prefix of a nested message comes from that
      // size, and any mismatch would corrupt the stream.
      override fun encode(writer: ProtoWriter, value: SvipLevelNotice) {
        if (value.uid != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        }
        if (value.nickname != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        }
        if (value.avatarUrl != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
        }
        if (value.content != null) {
          CongratulatePrompt.ADAPTER.encodeWithTag(writer, 4, value.content)
        }
        if (value.notificationBanner != null) {
          SvipResources.ADAPTER.encodeWithTag(writer, 5, value.notificationBanner)
        }
        if (value.svipLevel != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.svipLevel)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tag 6 down to tag 1. The finished bytes come out in the same order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SvipLevelNotice) {
        writer.writeBytes(value.unknownFields)
        if (value.svipLevel != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.svipLevel)
        }
        if (value.notificationBanner != null) {
          SvipResources.ADAPTER.encodeWithTag(writer, 5, value.notificationBanner)
        }
        if (value.content != null) {
          CongratulatePrompt.ADAPTER.encodeWithTag(writer, 4, value.content)
        }
        if (value.avatarUrl != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
        }
        if (value.nickname != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        }
        if (value.uid != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        }
      }

      // Locals start at the defaults, so a field missing from the input keeps its default. When a
      // tag repeats, the last value wins, and nested messages 4 and 5 are replaced rather than
      // merged. nextTag returns -1 at the end of the message. Unknown tags are buffered by
      // readUnknownField and handed back by endMessageAndGetUnknownFields, which needs the token
      // from beginMessage.
      override fun decode(reader: ProtoReader): SvipLevelNotice {
        var uid = Lookups.StringTable.unscramble("")
        var nickname = Lookups.StringTable.unscramble("")
        var avatarUrl = Lookups.StringTable.unscramble("")
        var content: CongratulatePrompt? = null
        var notificationBanner: SvipResources? = null
        var svipLevel = 0L

        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            4 -> content = CongratulatePrompt.ADAPTER.decode(reader)
            5 -> notificationBanner = SvipResources.ADAPTER.decode(reader)
            6 -> svipLevel = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SvipLevelNotice(
          uid = uid,
          nickname = nickname,
          avatarUrl = avatarUrl,
          content = content,
          notificationBanner = notificationBanner,
          svipLevel = svipLevel,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the two nested messages are passed through their own redact, and the unknown bytes
      // are dropped. uid, nickname, avatarUrl and svipLevel are kept exactly as they are.
      override fun redact(value: SvipLevelNotice): SvipLevelNotice {
        return value.copy(
          content = value.content?.let { CongratulatePrompt.ADAPTER.redact(it) },
          notificationBanner = value.notificationBanner?.let { SvipResources.ADAPTER.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * No builder exists for this type, and every call throws AssertionError, so callers must use
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
  )

  /**
   * unknownFields takes part in the comparison. A decoded message that carries extra unrecognized
   * fields is therefore unequal to one built with the same known values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SvipLevelNotice) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (avatarUrl != other.avatarUrl) return false
    if (content != other.content) return false
    if (notificationBanner != other.notificationBanner) return false
    if (svipLevel != other.svipLevel) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means it has not been computed
   * yet, so a hash that really is 0 is recomputed on every call. Fields are combined with a
   * multiplier of 37 in the same order that equals checks them, and adding a field means updating
   * both methods.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatarUrl.hashCode()
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (notificationBanner?.hashCode() ?: 0)
      result = result * 37 + svipLevel.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize before they are joined. The nested messages appear only when they
   * are non-null, while svipLevel is always listed.
   */
  override fun toString(): String {
    val parts = mutableListOf<String>()
    parts += Lookups.StringTable.unscramble("uid=") + sanitize(uid)
    parts += Lookups.StringTable.unscramble("nac=einmk") + sanitize(nickname)
    parts += Lookups.StringTable.unscramble("ar=_alrvaut") + sanitize(avatarUrl)
    if (content != null) parts += Lookups.StringTable.unscramble("cntne=ot") + content
    if (notificationBanner != null) parts += Lookups.StringTable.unscramble("nionoab=tnfacr_neiit") + notificationBanner
    parts += Lookups.StringTable.unscramble("sl=eilev_vp") + svipLevel.toString()
    return parts.joinToString(
      prefix = Lookups.StringTable.unscramble("NyLUdipp{vloeaieeSfvrtg"), 
      postfix = Lookups.StringTable.unscramble("}")
    )
  }

  /**
   * Any argument left out keeps its current value, unknownFields included. redact relies on this
   * to replace only the nested messages and the unknown bytes.
   */
  fun copy(
    uid: String = this.uid,
    nickname: String = this.nickname,
    avatarUrl: String = this.avatarUrl,
    content: CongratulatePrompt? = this.content,
    notificationBanner: SvipResources? = this.notificationBanner,
    svipLevel: Long = this.svipLevel,
    unknownFields: ByteString = this.unknownFields
  ): SvipLevelNotice {
    return SvipLevelNotice(uid, nickname, avatarUrl, content, notificationBanner, svipLevel, unknownFields)
  }
}
