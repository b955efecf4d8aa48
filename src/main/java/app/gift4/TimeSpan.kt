/*
 * Holds a proto3 message with a string duration at tag 1 and an int64 seconds value at tag 2,
 * along with any unrecognised bytes. The companion ADAPTER turns instances into bytes and back. It
 * skips the empty duration and a zero seconds value when sizing and writing, and it gathers
 * unknown tags during decode so they are written out again later. equals, the cached hashCode and
 * copy all treat the unknown bytes as part of the value.
 */
package app.gift4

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
import strings.Scrambler

/**
 * Parameter order is seconds, duration, unknownFields; decode passes named arguments, and copy
 * passes them positionally in this order.
 */
public class TimeSpan(
  seconds: Long,
  duration: String,
  unknownFields: ByteString,
) : Message<TimeSpan, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val duration: String = duration

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val seconds: Long = seconds

  /**
   * The no-argument form gives seconds 0 and no unknown bytes.
   */
  public constructor() : this(0L, Scrambler.unscramble(""), ByteString.EMPTY)

  public override fun newBuilder(): Nothing = throw AssertionError(Scrambler.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeSpan) return false
    // Unknown bytes take part in equality, so two spans that decode the same known fields can
    // still differ.
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    if (seconds != other.seconds) return false
    return true
  }

  /**
   * Combines unknownFields, duration and seconds with a multiplier of 37 and caches the result in
   * the base class, where 0 means not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + seconds.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // duration passes through Wire's sanitize before it is joined, while seconds prints as a plain
    // number and unknown fields are not shown.
    result += Scrambler.unscramble("dir=nutoa") + sanitize(duration)
    result += Scrambler.unscramble("sdocn=es") + seconds
    return result.joinToString(prefix = Scrambler.unscramble("GuotiD{tanfri"), separator = ", ", postfix = Scrambler.unscramble("}"))
  }

  public fun copy(
    seconds: Long = this.seconds,
    duration: String = this.duration,
    unknownFields: ByteString = this.unknownFields,
  ): TimeSpan = TimeSpan(seconds, duration, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeSpan> = object : ProtoAdapter<TimeSpan>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeSpan::class, 
      Scrambler.unscramble("tge.peGuo.aoe.rygcvfiomuao/ipstlneeintprDb"), 
      Syntax.PROTO_3, 
      null, 
      Scrambler.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
    ) {
      // For duration "5s" and seconds 5, tag 1 costs one tag byte, one length byte and two UTF-8
      // bytes, and tag 2 costs two bytes, giving unknownFields.size + 6. The length is counted in
      // UTF-8 bytes, not characters.
      public override fun encodedSize(`value`: TimeSpan): Int {
        var size = value.unknownFields.size
        // The comparison is against the literal "", so only the empty string is left off the wire
        // and any other text is always written.
        if (value.duration != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.duration)
        if (value.seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seconds)
        return size
      }

      // Writes tags in ascending order and appends the retained unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: TimeSpan) {
        if (value.duration != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.duration)
        if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seconds)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the order here is the mirror of the
      // forward encode and yields the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: TimeSpan) {
        writer.writeBytes(value.unknownFields)
        if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seconds)
        if (value.duration != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.duration)
      }

      public override fun decode(reader: ProtoReader): TimeSpan {
        // duration starts from the same value the no-argument constructor uses, so a message
        // without tag 1 decodes to that default.
        var duration: String = Scrambler.unscramble("")
        var seconds: Long = 0L
        // Every tag is visited. A repeated tag overwrites the earlier value, and tags other than 1
        // and 2 are kept as the unknown bytes returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> duration = ProtoAdapter.STRING.decode(reader)
            2 -> seconds = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeSpan(
          duration = duration,
          seconds = seconds,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes and leaves duration and seconds unchanged.
      public override fun redact(`value`: TimeSpan): TimeSpan = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
