/*
 * RoomThemeUpdate is an immutable proto3 message for a room theme change, along with its Wire
 * adapter that turns it into bytes and back. Instances come from the constructor, from copy, or
 * from ADAPTER.decode. Encoding leaves out any field that holds its default value (empty liveId,
 * ROOM_THEME_EVENT_NONE, zero version, null messages, empty micList). Tags the decoder does not
 * know, and enum numbers it cannot map, are kept in unknownFields and written back at the end of
 * the message. The forward and reverse encoders must emit the same fields in mirrored order.
 */
package app.live.proto2

import app.emoji.Emoji
import app.strings.StringDecoder
import app.user2.UserInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each OMIT_IDENTITY field is sent only when it differs from its proto3 default, so a null message
 * field and an absent one both decode to null.
 */
class RoomThemeUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  val liveId: String,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.live.RoomThemeEvent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val event: RoomThemeEvent,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.live.RoomThemeDetail#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val detail: RoomTheme?,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val version: Long,
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.api.emoji.BigEmojiInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val emoji: Emoji?,
  micList: List<RoomMicSeat>,
  @field:WireField(
    tag = 7,
    adapter = "com.normetra.lib.common.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "operatorInfo",
    schemaIndex = 6,
  )
  val operatorInfo: UserInfo2?,
  @field:WireField(
    tag = 8,
    adapter = "com.normetra.lib.api.live.VideoDatingEvent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoDatingEvent",
    schemaIndex = 7,
  )
  val videoDatingEvent: DatingRoundInfo?,
  unknownFields: ByteString,
) : Message<RoomThemeUpdate, Nothing>(ADAPTER, unknownFields) {
  // micList is the only repeated field. Its schemaIndex puts it between emoji (tag 6) and
  // operatorInfo (tag 7), and that is why the encoders write tag 6 before tag 5.
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.api.live.EnterRoomMicInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "micList",
    schemaIndex = 5,
  )
  // immutableCopyOf keeps a read-only copy, so later changes to the list the caller passed in,
  // such as the mutable list built in decode, do not reach this message.
  val micList: List<RoomMicSeat> = immutableCopyOf(StringDecoder.decode("mi_cltis"), micList)

  // The no-arg constructor uses the same defaults that decode starts from, so decoding an empty
  // byte string gives a message equal to this one.
  public constructor() : this(
    liveId = StringDecoder.decode(""),
    event = RoomThemeEvent.ROOM_THEME_EVENT_NONE,
    detail = null,
    version = 0L,
    emoji = null,
    micList = emptyList(),
    operatorInfo = null,
    videoDatingEvent = null,
    unknownFields = ByteString.EMPTY,
  )

  // The message is declared with builder type Nothing, so there is no builder and this call always
  // throws; use copy to change fields.
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  // unknownFields is part of equality. Two messages with identical known fields but different
  // preserved unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomThemeUpdate) return false
    if (unknownFields != other.unknownFields) return false
    if (liveId != other.liveId) return false
    if (event != other.event) return false
    if (detail != other.detail) return false
    if (version != other.version) return false
    if (emoji != other.emoji) return false
    if (micList != other.micList) return false
    if (operatorInfo != other.operatorInfo) return false
    if (videoDatingEvent != other.videoDatingEvent) return false
    return true
  }

  // The hash is cached in the Message base field, and 0 means it has not been computed yet. A
  // message whose real hash is 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + liveId.hashCode()
    result = result * 37 + event.hashCode()
    // A null nested message adds 0, so with a zero running value the step gives 0 * 37 + 0 = 0.
    result = result * 37 + (detail?.hashCode() ?: 0)
    result = result * 37 + version.hashCode()
    result = result * 37 + (emoji?.hashCode() ?: 0)
    result = result * 37 + micList.hashCode()
    result = result * 37 + (operatorInfo?.hashCode() ?: 0)
    result = result * 37 + (videoDatingEvent?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  // liveId, event and version are always printed. Null messages and an empty micList are left out,
  // and liveId goes through sanitize before it is added.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("liev_=id") + sanitize(liveId)
    result += StringDecoder.decode("e=vnte") + event
    if (detail != null) result += StringDecoder.decode("dli=tae") + detail
    result += StringDecoder.decode("vosri=en") + version
    if (emoji != null) result += StringDecoder.decode("e=mjio") + emoji
    if (micList.isNotEmpty()) result += StringDecoder.decode("mic=tils_") + micList
    if (operatorInfo != null) result += StringDecoder.decode("otne_pia=orrfo") + operatorInfo
    if (videoDatingEvent != null) result += StringDecoder.decode("v_nedtveg=iiead_ton") + videoDatingEvent
    return result.joinToString(prefix = StringDecoder.decode("NyTUefhdtmaReipoo{omte"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // A micList given here is copied again by the primary constructor. The unknownFields of the
  // original are kept unless a new value is passed.
  public fun copy(
    liveId: String = this.liveId,
    event: RoomThemeEvent = this.event,
    detail: RoomTheme? = this.detail,
    version: Long = this.version,
    emoji: Emoji? = this.emoji,
    micList: List<RoomMicSeat> = this.micList,
    operatorInfo: UserInfo2? = this.operatorInfo,
    videoDatingEvent: DatingRoundInfo? = this.videoDatingEvent,
    unknownFields: ByteString = this.unknownFields,
  ): RoomThemeUpdate = RoomThemeUpdate(liveId, event, detail, version, emoji, micList,
      operatorInfo, videoDatingEvent, unknownFields)

  public companion object {
    // The message is encoded length-delimited and uses proto3 rules, so encodedSize and both
    // encode methods must agree on which fields they skip.
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomThemeUpdate> = object :
        ProtoAdapter<RoomThemeUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomThemeUpdate::class, 
      StringDecoder.decode("tge.aioRhpyoi/vimUplolfetgm.oaaiydpemoNepe..Toects"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.pplot/eov")
    ) {
      // encodedSize adds up the same tags that encode writes, under the same skip conditions. If
      // the two differ, the length prefixes written by an outer message will be wrong.
      public override fun encodedSize(`value`: RoomThemeUpdate): Int {
        var size = value.unknownFields.size
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
        if (value.event != RoomThemeEvent.ROOM_THEME_EVENT_NONE)
            size += RoomThemeEvent.ADAPTER.encodedSizeWithTag(2, value.event)
        if (value.detail != null) size += RoomTheme.ADAPTER.encodedSizeWithTag(3, value.detail)
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.version)
        if (value.emoji != null) size += Emoji.ADAPTER.encodedSizeWithTag(6, value.emoji)
        // An empty micList adds 0 bytes here, because the repeated adapter adds one tagged entry
        // per element.
        size += RoomMicSeat.ADAPTER.asRepeated().encodedSizeWithTag(5, value.micList)
        if (value.operatorInfo != null) size +=
            UserInfo2.ADAPTER.encodedSizeWithTag(7, value.operatorInfo)
        if (value.videoDatingEvent != null) size +=
            DatingRoundInfo.ADAPTER.encodedSizeWithTag(8, value.videoDatingEvent)
        return size
      }

      // Fields are written in the order 1, 2, 3, 4, 6, 5, 7, 8, and the preserved unknown bytes
      // are appended last.
      public override fun encode(writer: ProtoWriter, `value`: RoomThemeUpdate): Unit {
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
        if (value.event != RoomThemeEvent.ROOM_THEME_EVENT_NONE)
            RoomThemeEvent.ADAPTER.encodeWithTag(writer, 2, value.event)
        if (value.detail != null) RoomTheme.ADAPTER.encodeWithTag(writer, 3, value.detail)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version)
        if (value.emoji != null) Emoji.ADAPTER.encodeWithTag(writer, 6, value.emoji)
        RoomMicSeat.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.micList)
        if (value.operatorInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 7,
            value.operatorInfo)
        if (value.videoDatingEvent != null) DatingRoundInfo.ADAPTER.encodeWithTag(writer, 8,
            value.videoDatingEvent)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so this method makes exactly the same
      // steps as the forward encode in reverse order. unknownFields comes first here so that it
      // still ends up last in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: RoomThemeUpdate): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.videoDatingEvent != null) DatingRoundInfo.ADAPTER.encodeWithTag(writer, 8,
            value.videoDatingEvent)
        if (value.operatorInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 7,
            value.operatorInfo)
        RoomMicSeat.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.micList)
        if (value.emoji != null) Emoji.ADAPTER.encodeWithTag(writer, 6, value.emoji)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.version)
        if (value.detail != null) RoomTheme.ADAPTER.encodeWithTag(writer, 3, value.detail)
        if (value.event != RoomThemeEvent.ROOM_THEME_EVENT_NONE)
            RoomThemeEvent.ADAPTER.encodeWithTag(writer, 2, value.event)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
      }

      // Each local starts at its default, and any tag missing from the input keeps that default.
      // If a scalar or message tag appears twice, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): RoomThemeUpdate {
        var liveId: String = StringDecoder.decode("")
        var event: RoomThemeEvent = RoomThemeEvent.ROOM_THEME_EVENT_NONE
        var detail: RoomTheme? = null
        var version: Long = 0L
        var emoji: Emoji? = null
        val micList = mutableListOf<RoomMicSeat>()
        var operatorInfo: UserInfo2? = null
        var videoDatingEvent: DatingRoundInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> liveId = ProtoAdapter.STRING.decode(reader)
            // An enum number this build does not know leaves event at ROOM_THEME_EVENT_NONE. The
            // raw number is stored as a varint unknown field under tag 2, so re-encoding carries
            // it forward.
            2 -> try {
              event = RoomThemeEvent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> detail = RoomTheme.ADAPTER.decode(reader)
            4 -> version = ProtoAdapter.INT64.decode(reader)
            // Every occurrence of tag 5 appends one seat, keeping the order in which they arrive
            // on the wire.
            5 -> micList.add(RoomMicSeat.ADAPTER.decode(reader))
            6 -> emoji = Emoji.ADAPTER.decode(reader)
            7 -> operatorInfo = UserInfo2.ADAPTER.decode(reader)
            8 -> videoDatingEvent = DatingRoundInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag returns the collected unknown bytes, including any unmapped enum value, and
        // these go straight into the new message.
        return RoomThemeUpdate(
          liveId = liveId,
          event = event,
          detail = detail,
          version = version,
          emoji = emoji,
          micList = micList,
          operatorInfo = operatorInfo,
          videoDatingEvent = videoDatingEvent,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and redacts each nested message and each mic seat
      // through its own adapter. liveId, event and version are kept unchanged.
      public override fun redact(`value`: RoomThemeUpdate): RoomThemeUpdate = value.copy(
        detail = value.detail?.let(RoomTheme.ADAPTER::redact),
        emoji = value.emoji?.let(Emoji.ADAPTER::redact),
        micList = value.micList.redactElements(RoomMicSeat.ADAPTER),
        operatorInfo = value.operatorInfo?.let(UserInfo2.ADAPTER::redact),
        videoDatingEvent = value.videoDatingEvent?.let(DatingRoundInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // All of the class's Java serialization uses this fixed version value of zero.
    private const val serialVersionUID: Long = 0L
  }
}
