/*
 * Holds five boolean media flags for a channel as an immutable proto3 message and converts it to
 * and from the protobuf wire format with the Wire library. The companion ADAPTER does all the wire
 * work. encodedSize and the two encode methods write only the flags that are true, in tag order 10
 * to 50, followed by any unknown fields kept from decoding. decode rebuilds an instance from
 * whatever tags arrive. Instances never change after construction, so equals, hashCode and
 * toString all read the same five flags plus unknownFields. Because newBuilder always throws, copy
 * is the only way to derive a variant, and it changes only unknownFields.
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
import Lookups.StringTable
import okio.ByteString

/**
 * Every flag defaults to false, and OMIT_IDENTITY keeps a false flag off the wire, so a decoded
 * message cannot tell an explicit false from an absent field.
 */
class ChannelMediaPermissions(
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inChannel"
  )
  val inChannel: Boolean = false,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pushVideo"
  )
  val pushVideo: Boolean = false,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pushAudio"
  )
  val pushAudio: Boolean = false,
  @field:WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pullVideo"
  )
  val pullVideo: Boolean = false,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pullAudio"
  )
  val pullAudio: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChannelMediaPermissions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so no Builder is ever handed out; build instances with the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * unknownFields is compared before the flags, so two messages with equal flags but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChannelMediaPermissions) return false
    if (unknownFields != other.unknownFields) return false
    if (inChannel != other.inChannel) return false
    if (pushVideo != other.pushVideo) return false
    if (pushAudio != other.pushAudio) return false
    if (pullVideo != other.pullVideo) return false
    if (pullAudio != other.pullAudio) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, so swapping the values of two flags generally changes the result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + inChannel.hashCode()
    result = result * 37 + pushVideo.hashCode()
    result = result * 37 + pushAudio.hashCode()
    result = result * 37 + pullVideo.hashCode()
    result = result * 37 + pullAudio.hashCode()
    hashCode = result
    return result
  }

  /**
   * All five flags are listed even when false, joined with ", " between a fixed prefix and a
   * closing brace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result +=
        StringTable.unscramble("ia=n_lenhnc") + inChannel
    result +=
        StringTable.unscramble("pv=isoeu_dh") + pushVideo
    result +=
        StringTable.unscramble("pa=usoiu_dh") + pushAudio
    result +=
        StringTable.unscramble("pv=iloeu_dl") + pullVideo
    result +=
        StringTable.unscramble("pa=uloiu_dl") + pullAudio
    return result.joinToString(prefix = StringTable.unscramble("Rac{etttS"), separator =
        ", ", postfix = StringTable.unscramble("}"))
  }

  /**
   * Keeps all five flags and lets only unknownFields change, which is all that redact needs.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ChannelMediaPermissions =
      ChannelMediaPermissions(inChannel, pushVideo, pushAudio, pullVideo, pullAudio, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChannelMediaPermissions> = object :
        ProtoAdapter<ChannelMediaPermissions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChannelMediaPermissions::class, 
      StringTable.unscramble("tge.aitt.ao.ReosicpppSom.ghy/euciialt"), 
      Syntax.PROTO_3, 
      null, StringTable.unscramble("aari.ppcot/lol")
    ) {
      // Example: all five flags true and no unknown fields gives 14 bytes. Tag 10 fits in a
      // one-byte key plus one value byte, which is 2. Tags 20 to 50 are above 15, so each needs a
      // two-byte key plus one value byte, which is 3 each.
      override fun encodedSize(value: ChannelMediaPermissions): Int {
        // Unknown fields are counted at their raw byte length because both encode methods write
        // them back unchanged.
        var size = value.unknownFields.size
        if (value.inChannel != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
            value.inChannel)
        if (value.pushVideo != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20,
            value.pushVideo)
        if (value.pushAudio != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(30,
            value.pushAudio)
        if (value.pullVideo != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(40,
            value.pullVideo)
        if (value.pullAudio != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(50,
            value.pullAudio)
        return size
      }

      // Must write exactly the bytes that encodedSize counted, since a length-delimited parent
      // uses that size as this message's length prefix.
      override fun encode(writer: ProtoWriter, value: ChannelMediaPermissions) {
        if (value.inChannel != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.inChannel)
        if (value.pushVideo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.pushVideo)
        if (value.pushAudio != false) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.pushAudio)
        if (value.pullVideo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.pullVideo)
        if (value.pullAudio != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.pullAudio)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknownFields goes first and the tags
      // follow in descending order. The finished bytes then read tags 10 to 50 followed by the
      // unknown fields, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ChannelMediaPermissions) {
        writer.writeBytes(value.unknownFields)
        if (value.pullAudio != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.pullAudio)
        if (value.pullVideo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.pullVideo)
        if (value.pushAudio != false) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.pushAudio)
        if (value.pushVideo != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.pushVideo)
        if (value.inChannel != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.inChannel)
      }

      // Each flag starts at false, so an absent tag yields false. If a tag appears more than once,
      // the last value read wins. Tags other than 10, 20, 30, 40 and 50 go to readUnknownField and
      // are collected into the ByteString that forEachTag returns, so they survive a later encode.
      override fun decode(reader: ProtoReader): ChannelMediaPermissions {
        var inChannel: Boolean = false
        var pushVideo: Boolean = false
        var pushAudio: Boolean = false
        var pullVideo: Boolean = false
        var pullAudio: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> inChannel = ProtoAdapter.BOOL.decode(reader)
            20 -> pushVideo = ProtoAdapter.BOOL.decode(reader)
            30 -> pushAudio = ProtoAdapter.BOOL.decode(reader)
            40 -> pullVideo = ProtoAdapter.BOOL.decode(reader)
            50 -> pullAudio = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChannelMediaPermissions(
          inChannel = inChannel,
          pushVideo = pushVideo,
          pushAudio = pushAudio,
          pullVideo = pullVideo,
          pullAudio = pullAudio,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only unknownFields is dropped and every flag is kept.
      override fun redact(value: ChannelMediaPermissions): ChannelMediaPermissions =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
