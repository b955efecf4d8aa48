/*
 * Models a proto3 message with five fields, a RoomType enum and four strings, carried over the
 * Wire runtime. Instances are immutable and keep any tags they don't recognise in unknownFields.
 * The companion ADAPTER does all binary work: encodedSize and both encode methods skip any field
 * still at its identity value (ROOM_TYPE_COMMON, or a string equal to ""), so such fields cost no
 * bytes, and decode puts those same defaults back for absent tags. equals, hashCode and toString
 * all read the same five fields, so a new field must be added to each of them and to every adapter
 * method.
 */
package app.meldelor.popup

import app.live.proto2.RoomType
import app.util3.AppUtils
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

class LivePopup(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
    jsonName = "roomType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_type: RoomType = RoomType.ROOM_TYPE_COMMON,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val live_id: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ownerUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val owner_uid: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "popTitleUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val pop_title_url: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "popContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val pop_content: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LivePopup, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed message can only be built through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two messages with equal declared fields but different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LivePopup) return false
    if (unknownFields != other.unknownFields) return false
    if (room_type != other.room_type) return false
    if (live_id != other.live_id) return false
    if (owner_uid != other.owner_uid) return false
    if (pop_title_url != other.pop_title_url) return false
    if (pop_content != other.pop_content) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, with 0 meaning "not yet computed", so a message
   * whose real hash is 0 recomputes on every call. Each step folds in one more field as result *
   * 37 + fieldHash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_type.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + owner_uid.hashCode()
      result = result * 37 + pop_title_url.hashCode()
      result = result * 37 + pop_content.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize before joining. Unknown fields are left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("rtop_my=oe") + room_type
    result += AppUtils.unscramble("liev_=id") + sanitize(live_id)
    result += AppUtils.unscramble("o_wireu=nd") + sanitize(owner_uid)
    result += AppUtils.unscramble("piupeo_t=l_lrt") + sanitize(pop_title_url)
    result += AppUtils.unscramble("potc=t_pnnoe") + sanitize(pop_content)
    return result.joinToString(
      prefix = AppUtils.unscramble("GSctigunvGRdtneeiadfioebait{Aq"), separator = ", ", postfix = AppUtils.unscramble("}")
    )
  }

  /**
   * Keeps every declared field and swaps only the unknown bytes. redact uses this to drop them.
   */
  public fun copy(unknownFields: ByteString): LivePopup =
    LivePopup(room_type, live_id, owner_uid, pop_title_url, pop_content, unknownFields)

  public companion object {
    // @JvmField exposes the adapter as a static field, and the Message constructor is handed this
    // same instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<LivePopup> = object :
        ProtoAdapter<LivePopup>(
          FieldEncoding.LENGTH_DELIMITED, 
          LivePopup::class, 
          AppUtils.unscramble("tge.actgainiote.ao.ai.StnaplmtngeafyppibdiRgi_dtqsvuGoaGiifvceetocoiAg/b"), 
          Syntax.PROTO_3, 
          null, 
          AppUtils.unscramble("actgao/ai.pvfrt_tigipnaiobot")
        ) {
      // This must test exactly the same conditions as encode, or the computed size will not match
      // the bytes written. For example, with only live_id set to "ab", the size is 1 key byte + 1
      // length byte + 2 data bytes = 4, plus the length of unknownFields.
      public override fun encodedSize(`value`: LivePopup): Int {
        var size = value.unknownFields.size
        if (value.room_type != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.room_type)
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_id)
        if (value.owner_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner_uid)
        if (value.pop_title_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pop_title_url)
        if (value.pop_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pop_content)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: LivePopup) {
        if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.room_type)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
        if (value.owner_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_uid)
        if (value.pop_title_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pop_title_url)
        if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pop_content)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backwards. The steps therefore run in
      // the opposite order, unknown bytes first and then tags 5 down to 1, to give the same layout
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LivePopup) {
        writer.writeBytes(value.unknownFields)
        if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pop_content)
        if (value.pop_title_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pop_title_url)
        if (value.owner_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_uid)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
        if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.room_type)
      }

      // Each local starts at its default, and a tag seen twice overwrites the earlier value, so
      // the last occurrence wins.
      public override fun decode(reader: ProtoReader): LivePopup {
        var room_type: RoomType = RoomType.ROOM_TYPE_COMMON
        var live_id: String = AppUtils.unscramble("")
        var owner_uid: String = AppUtils.unscramble("")
        var pop_title_url: String = AppUtils.unscramble("")
        var pop_content: String = AppUtils.unscramble("")
        // forEachTag loops until the end of the message and returns the bytes collected by
        // addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the enum number is not a known RoomType, it is kept as a VARINT unknown field so
            // it survives re-encoding, and room_type stays at its default.
            1 -> try {
              room_type = RoomType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> live_id = ProtoAdapter.STRING.decode(reader)
            3 -> owner_uid = ProtoAdapter.STRING.decode(reader)
            4 -> pop_title_url = ProtoAdapter.STRING.decode(reader)
            5 -> pop_content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LivePopup(
          room_type = room_type,
          live_id = live_id,
          owner_uid = owner_uid,
          pop_title_url = pop_title_url,
          pop_content = pop_content,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. All five declared fields, strings included, are returned
      // unchanged.
      public override fun redact(`value`: LivePopup): LivePopup = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
