/*
 * Models a proto3 message holding four optional nested ShopItem messages, each encoded and decoded
 * through ShopItem.ADAPTER by the companion ADAPTER. A null field is left off the wire and left
 * out of toString, while a present one is written with its tag and length prefix. Unrecognised
 * tags survive decoding as unknownFields and are appended again on encoding. redact walks into
 * each nested item, so redaction reaches every level that ShopItem.ADAPTER handles.
 */
package app.currency2

import app.text.StringDecoder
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
 * The four private fields are read through the getters below; since newBuilder always throws,
 * instances come only from this constructor or from decode and redact.
 */
class UserDecorations(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.DecorationItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avatarFrame",
    schemaIndex = 0,
  )
  private val avatar_frame: ShopItem? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mcommon.DecorationItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatFrame",
    schemaIndex = 1,
  )
  private val chat_frame: ShopItem? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.mcommon.DecorationItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "profileFrame",
    schemaIndex = 2,
  )
  private val profile_frame: ShopItem? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.api.mcommon.DecorationItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  private val identity: ShopItem? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserDecorations, Nothing>(ADAPTER, unknownFields) {
  val avatarFrame: ShopItem?
    get() = avatar_frame

  val chatFrame: ShopItem?
    get() = chat_frame

  val profileFrame: ShopItem?
    get() = profile_frame

  /**
   * Exposes the tag-4 field under a name that differs from its backing field.
   */
  val identityItem: ShopItem?
    get() = identity

  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserDecorations) return false
    // unknownFields are compared first, and nested items are compared with their own equals, where
    // two nulls count as equal.
    if (unknownFields != other.unknownFields) return false
    if (avatar_frame != other.avatar_frame) return false
    if (chat_frame != other.chat_frame) return false
    if (profile_frame != other.profile_frame) return false
    if (identity != other.identity) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class field, with 0 meaning not yet computed, and a null
    // item adds 0. Example: unknownFields hash 5 with only chat_frame set, hash 2, gives
    // 5*37+0=185, 185*37+2=6847, 6847*37=253339, 253339*37=9373543.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (avatar_frame?.hashCode() ?: 0)
      result = result * 37 + (chat_frame?.hashCode() ?: 0)
      result = result * 37 + (profile_frame?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null items are listed, each through its own toString, so an instance with every
    // field null prints just the prefix and postfix.
    if (avatar_frame != null) result += StringDecoder.decode("armtaa=rfea_v") + avatar_frame
    if (chat_frame != null) result += StringDecoder.decode("cf=raemh_at") + chat_frame
    if (profile_frame != null) result += StringDecoder.decode("plaofrri=ef_me") + profile_frame
    if (identity != null) result += StringDecoder.decode("iie=ydttn") + identity
    return result.joinToString(prefix = StringDecoder.decode("Pgma{Ikceeat"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserDecorations> = object : ProtoAdapter<UserDecorations>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserDecorations::class, 
      StringDecoder.decode("tge.acnktelcimceoipogpp.Pmamao/es.gam.yomIo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("acntm.pmoo/orimpo")
    ) {
      // encodedSizeWithTag counts the tag, the nested length prefix and the item body; the total
      // must match what encode writes, since it becomes this message's own length prefix.
      override fun encodedSize(value: UserDecorations): Int {
        var size = value.unknownFields.size
        if (value.avatar_frame != null) size += ShopItem.ADAPTER.encodedSizeWithTag(1, value.avatar_frame)
        if (value.chat_frame != null) size += ShopItem.ADAPTER.encodedSizeWithTag(2, value.chat_frame)
        if (value.profile_frame != null) size += ShopItem.ADAPTER.encodedSizeWithTag(3, value.profile_frame)
        if (value.identity != null) size += ShopItem.ADAPTER.encodedSizeWithTag(4, value.identity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserDecorations) {
        if (value.avatar_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 1, value.avatar_frame)
        if (value.chat_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 2, value.chat_frame)
        if (value.profile_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 3, value.profile_frame)
        if (value.identity != null) ShopItem.ADAPTER.encodeWithTag(writer, 4, value.identity)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknownFields go first and the tags run 4 down
      // to 1, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserDecorations) {
        writer.writeBytes(value.unknownFields)
        if (value.identity != null) ShopItem.ADAPTER.encodeWithTag(writer, 4, value.identity)
        if (value.profile_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 3, value.profile_frame)
        if (value.chat_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 2, value.chat_frame)
        if (value.avatar_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 1, value.avatar_frame)
      }

      // Each nested item is decoded from its own length-delimited bytes; if a tag repeats, the
      // later item replaces the earlier one instead of merging with it.
      override fun decode(reader: ProtoReader): UserDecorations {
        var avatar_frame: ShopItem? = null
        var chat_frame: ShopItem? = null
        var profile_frame: ShopItem? = null
        var identity: ShopItem? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> avatar_frame = ShopItem.ADAPTER.decode(reader)
            2 -> chat_frame = ShopItem.ADAPTER.decode(reader)
            3 -> profile_frame = ShopItem.ADAPTER.decode(reader)
            4 -> identity = ShopItem.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserDecorations(
          avatar_frame = avatar_frame,
          chat_frame = chat_frame,
          profile_frame = profile_frame,
          identity = identity,
          unknownFields = unknownFields
        )
      }

      // Rebuilds the message with each present item passed through ShopItem.ADAPTER.redact, so
      // nulls stay null, and drops unknownFields at this level.
      override fun redact(value: UserDecorations): UserDecorations = UserDecorations(
        avatar_frame = value.avatar_frame?.let(ShopItem.ADAPTER::redact),
        chat_frame = value.chat_frame?.let(ShopItem.ADAPTER::redact),
        profile_frame = value.profile_frame?.let(ShopItem.ADAPTER::redact),
        identity = value.identity?.let(ShopItem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmStatic
    private val serialVersionUID: Long = 0L
  }
}
