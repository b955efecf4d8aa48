/*
 * Holds a 64-bit target uid and a matched flag as a proto3 message, and converts it to and from
 * wire bytes through the companion ADAPTER. A field is written only when it differs from 0L or
 * false, so default values take no bytes and decode back to those defaults. Tags other than 1 and
 * 2 are kept in unknownFields and written back on encode.
 */
package app.live.proto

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

public class VideoDatingMatch(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0,
  )
  public val target_uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoDatingMatched",
    schemaIndex = 1,
  )
  public val video_dating_matched: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VideoDatingMatch, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The method is hidden from Kotlin and always throws, so build instances through the constructor
   * or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Any argument left out keeps this instance's value, unknown bytes included.
   */
  public fun copy(
    target_uid: Long = this.target_uid,
    video_dating_matched: Boolean = this.video_dating_matched,
    unknownFields: ByteString = this.unknownFields,
  ): VideoDatingMatch = VideoDatingMatch(target_uid, video_dating_matched, unknownFields)

  /**
   * Both fields and the unknown bytes must match for two messages to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VideoDatingMatch) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    if (video_dating_matched != other.video_dating_matched) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where zero means not yet computed. Long.hashCode
   * folds the two 32-bit halves together, and Boolean.hashCode gives 1231 for true and 1237 for
   * false, before each is mixed in with a factor of 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      result = result * 37 + video_dating_matched.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("tt=_rdiaeug") + target_uid
    result += AppUtils.decodeString("v_nt=d_eomiidgehcdtaa") + video_dating_matched
    return result.joinToString(prefix = AppUtils.decodeString("NyoncntdiheVtCoDtigga{aeiMafh"), separator = ", ",
        postfix = AppUtils.decodeString("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VideoDatingMatch> = object :
        ProtoAdapter<VideoDatingMatch>(
      FieldEncoding.LENGTH_DELIMITED, 
      VideoDatingMatch::class, 
      AppUtils.decodeString("tge.aioVDghg.ao.Nittnoip.dnheshfiag/iMyctaoialyeupoimeCpc"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("ao.otr/pntyfoiip")
    ) {
      // For example, video_dating_matched true adds 2 bytes (key 16, value 1), and target_uid 1
      // adds 2. A negative uid takes a ten-byte varint plus its key, 11 in all.
      override fun encodedSize(`value`: VideoDatingMatch): Int {
        var size = value.unknownFields.size
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.target_uid)
        if (value.video_dating_matched != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.video_dating_matched)
        return size
      }

      // Tag 1 is written before tag 2, and the unknown bytes come last.
      override fun encode(writer: ProtoWriter, `value`: VideoDatingMatch) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        if (value.video_dating_matched != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.video_dating_matched)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing in reverse yields the same
      // bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: VideoDatingMatch) {
        writer.writeBytes(value.unknownFields)
        if (value.video_dating_matched != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.video_dating_matched)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      // A missing tag leaves its default, and a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): VideoDatingMatch {
        var target_uid: Long = 0L
        var video_dating_matched: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            2 -> video_dating_matched = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VideoDatingMatch(
          target_uid = target_uid,
          video_dating_matched = video_dating_matched,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the uid and the flag are kept.
      override fun redact(`value`: VideoDatingMatch): VideoDatingMatch = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
