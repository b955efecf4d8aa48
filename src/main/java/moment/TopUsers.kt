/*
 * Pairs two optional LeaderboardEntry values, a top sender and a top receiver, in an immutable
 * proto3 message serialized with Wire. The companion ADAPTER sizes, writes and reads the message
 * by handing each present entry to LeaderboardEntry.ADAPTER under tags 1 and 2, and it keeps
 * unknown tags as raw bytes. A null entry is left out of the encoded form, out of toString and out
 * of redaction, so null and absent mean the same thing here.
 */
package moment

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
 * Both entries default to null, which is the value left off the wire.
 */
class TopUsers(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.moment.MelraRaUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topSendUser"
  )
  val topSendUser: LeaderboardEntry? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.moment.MelraRaUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "topReceiveUser",
    schemaIndex = 1
  )
  val topReceiveUser: LeaderboardEntry? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TopUsers, Nothing>(ADAPTER, unknownFields) {
  /**
   * Nested entries compare with their own equals, and null matches only null; differing unknown
   * bytes also make instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopUsers) return false
    if (unknownFields != other.unknownFields) return false
    if (topSendUser != other.topSendUser) return false
    if (topReceiveUser != other.topReceiveUser) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field with 0 meaning not computed; a null entry adds 0 to the
   * * 37 chain.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (topSendUser?.hashCode() ?: 0)
      result = result * 37 + (topReceiveUser?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // This message has no builder.
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Only non-null entries are listed, so a message with both entries null prints just the prefix
   * and the closing brace; each entry's text comes from its own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (topSendUser != null) result += AppUtils.unscramble("tesp_ous=r_den") + topSendUser
    if (topReceiveUser != null) result += AppUtils.unscramble("teerr_oi=v_espeuc") + topReceiveUser
    return result.joinToString(prefix = AppUtils.unscramble("PelkuM{setcRi"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Every TopUsers instance encodes through this adapter, which hands the nested bytes to
     * LeaderboardEntry.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TopUsers> = object : ProtoAdapter<TopUsers>(
      FieldEncoding.LENGTH_DELIMITED,
      TopUsers::class,
      AppUtils.unscramble("tge.ai.MuelcimkloipeRpp.itapeo/esPgcm.yoksc"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("ai.ocr/pptemoikp")
    ) {
      // Each present entry adds its tag, a length prefix and its own encoded size. Example: an
      // entry whose body is 10 bytes costs 1 + 1 + 10 = 12, and a body of 128 bytes or more needs
      // a 2-byte length.
      override fun encodedSize(value: TopUsers): Int {
        var size = value.unknownFields.size
        if (value.topSendUser != null) size += LeaderboardEntry.ADAPTER.encodedSizeWithTag(1,
            value.topSendUser)
        if (value.topReceiveUser != null) size += LeaderboardEntry.ADAPTER.encodedSizeWithTag(2,
            value.topReceiveUser)
        return size
      }

      // Writes tag 1, then tag 2, then the unknown bytes, in the same order that encodedSize
      // counts them.
      override fun encode(writer: ProtoWriter, value: TopUsers) {
        if (value.topSendUser != null) LeaderboardEntry.ADAPTER.encodeWithTag(writer, 1,
            value.topSendUser)
        if (value.topReceiveUser != null) LeaderboardEntry.ADAPTER.encodeWithTag(writer, 2,
            value.topReceiveUser)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so the unknown bytes go first and tag 2 comes before tag 1, which
      // yields the forward layout.
      override fun encode(writer: ReverseProtoWriter, value: TopUsers) {
        writer.writeBytes(value.unknownFields)
        if (value.topReceiveUser != null) LeaderboardEntry.ADAPTER.encodeWithTag(writer, 2,
            value.topReceiveUser)
        if (value.topSendUser != null) LeaderboardEntry.ADAPTER.encodeWithTag(writer, 1,
            value.topSendUser)
      }

      // A repeated tag replaces the earlier entry instead of merging with it, and an absent tag
      // leaves null.
      override fun decode(reader: ProtoReader): TopUsers {
        var topSendUser: LeaderboardEntry? = null
        var topReceiveUser: LeaderboardEntry? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> topSendUser = LeaderboardEntry.ADAPTER.decode(reader)
            2 -> topReceiveUser = LeaderboardEntry.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TopUsers(
          topSendUser = topSendUser,
          topReceiveUser = topReceiveUser,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present entry through LeaderboardEntry.ADAPTER.redact and
      // then drops this message's own unknown bytes.
      override fun redact(value: TopUsers): TopUsers = TopUsers(
        topSendUser = value.topSendUser?.let(LeaderboardEntry.ADAPTER::redact),
        topReceiveUser = value.topReceiveUser?.let(LeaderboardEntry.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
