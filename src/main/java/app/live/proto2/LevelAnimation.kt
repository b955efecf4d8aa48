/*
 * Defines an immutable proto3 message of five scalar fields plus retained unknown bytes, and the
 * Wire adapter that sizes, writes, reads and redacts it. Sizing and both writers skip any field at
 * zero or "", so their conditions must stay in step. The forward and reverse writers run mirrored
 * step orders to emit the same bytes. Decoding starts each field at a default, overwrites it per
 * tag read and keeps unrecognised tags as raw bytes that encoding writes back out.
 */
package app.live.proto2

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Parameter order differs from tag order: duration is tag 5 but the third parameter. Positional
 * calls such as the one in copy must follow this order, not the tag numbers.
 */
class LevelAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0, // 等级
  )
  val level: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "heartValue",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1, // 心值
  )
  val heart_value: Long,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "animationDurationMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4, // 动画时长 单位毫秒
  )
  val animation_duration_ms: Long,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "animationUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2, // 动画播放的url
  )
  val animation_url: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "animationFileType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3, // 动画文件的类型
  )
  val animation_file_type: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LevelAnimation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Numbers start at zero and unknown fields start empty; the two strings come from the decoder
   * helper.
   */
  constructor() : this(0, 0L, 0L, StringDecoder2.decode(""), StringDecoder2.decode(""),
      ByteString.EMPTY)

  /**
   * The second type argument of Message is Nothing, so there is no builder and this always throws.
   * New values go through the primary constructor or copy.
   */
  override fun newBuilder() = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LevelAnimation) return false
    // Retained unknown bytes count toward equality, so messages with identical known fields but
    // different unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (level != other.level) return false
    if (heart_value != other.heart_value) return false
    if (animation_url != other.animation_url) return false
    if (animation_file_type != other.animation_file_type) return false
    if (animation_duration_ms != other.animation_duration_ms) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. A message whose
    // hash truly works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next hash, so the order of
      // these lines changes the result.
      result = result * 37 + level.hashCode()
      result = result * 37 + heart_value.hashCode()
      result = result * 37 + animation_url.hashCode()
      result = result * 37 + animation_file_type.hashCode()
      result = result * 37 + animation_duration_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.decode("l=eelv") + level
    result += StringDecoder2.decode("h_et=aravuel") + heart_value
    // String fields pass through Wire's sanitize before joining, while numbers are appended as
    // they are.
    result += StringDecoder2.decode("atuinn_a=lmori") + sanitize(animation_url)
    result += StringDecoder2.decode("atftnoe=nya_ielipm_i") + sanitize(animation_file_type)
    result += StringDecoder2.decode("atdisauni__itmonn=oamr") + animation_duration_ms
    return result.joinToString(prefix = StringDecoder2.decode("VDgs{ainolineMeotdiet"),
        separator = ", ", postfix = StringDecoder2.decode("}"))
  }

  /**
   * Keeps all five known values and replaces only the unknown bytes; redact relies on this.
   */
  fun copy(
    unknownFields: ByteString,
  ): LevelAnimation =
    LevelAnimation(level, heart_value, animation_duration_ms, animation_url, animation_file_type,
        unknownFields)

  companion object {
    // @JvmField exposes the adapter as a plain static field to Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<LevelAnimation> = object : ProtoAdapter<LevelAnimation>(
      FieldEncoding.LENGTH_DELIMITED,
      LevelAnimation::class,
      StringDecoder2.decode("tge.aiiaMtpgspeogo.p/.teei.elooVioiiylscnmeDdnavl"),
      Syntax.PROTO_3,
      null,
      StringDecoder2.decode("airi.pplot/eov")
    ) {
      // The sum is the retained unknown bytes plus each non-default field with its key. For
      // example, level = 3 alone costs 2 bytes: one key byte and one varint byte. A negative level
      // costs 11 bytes, because int32 negatives are sign-extended to ten varint bytes.
      override fun encodedSize(`value`: LevelAnimation): Int {
        var size = value.unknownFields.size
        // These skip conditions must match encode, or a length prefix written for this message
        // inside another would not match the bytes that follow.
        if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.level)
        if (value.heart_value != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.heart_value)
        if (value.animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.animation_url)
        if (value.animation_file_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.animation_file_type)
        if (value.animation_duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.animation_duration_ms)
        return size
      }

      // Writes tags in ascending order 1 to 5, then the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: LevelAnimation) {
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.level)
        if (value.heart_value != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.heart_value)
        if (value.animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.animation_url)
        if (value.animation_file_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.animation_file_type)
        if (value.animation_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.animation_duration_ms)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run backwards. Unknown bytes
      // written first end up last, giving the same output as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: LevelAnimation) {
        writer.writeBytes(value.unknownFields)
        if (value.animation_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.animation_duration_ms)
        if (value.animation_file_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.animation_file_type)
        if (value.animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.animation_url)
        if (value.heart_value != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.heart_value)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.level)
      }

      override fun decode(reader: ProtoReader): LevelAnimation {
        var level: Int = 0
        var heart_value: Long = 0L
        var animation_url: String = StringDecoder2.decode("")
        var animation_file_type: String = StringDecoder2.decode("")
        var animation_duration_ms: Long = 0L
        // forEachTag visits each tag until the message ends and returns the bytes gathered by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last one wins. An absent tag
            // leaves its default, so an explicit zero decodes the same as an omitted field.
            1 -> level = ProtoAdapter.INT32.decode(reader)
            2 -> heart_value = ProtoAdapter.INT64.decode(reader)
            3 -> animation_url = ProtoAdapter.STRING.decode(reader)
            4 -> animation_file_type = ProtoAdapter.STRING.decode(reader)
            5 -> animation_duration_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep the mismatch between parameter order and tag order from swapping
        // fields.
        return LevelAnimation(
          level = level,
          heart_value = heart_value,
          animation_duration_ms = animation_duration_ms,
          animation_url = animation_url,
          animation_file_type = animation_file_type,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so this keeps all five values and only clears the unknown
      // bytes.
      override fun redact(`value`: LevelAnimation): LevelAnimation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This is a fixed version id for Java serialization of the Message base.
    private const val serialVersionUID: Long = 0L
  }
}
