/*
 * Holds a proto3 message with an int64 amount at tag 1 and an int32 level at tag 2, plus any
 * unrecognised bytes kept in unknownFields. The companion ADAPTER does all the wire work.
 * encodedSize and both encode overloads skip fields still at zero, and decode reads tags in any
 * order into locals before it builds the instance. Instances never change once built: equals and
 * the cached hashCode include the unknown bytes, and copy or redact make new instances.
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
import okio.ByteString
import strings.Scrambler

/**
 * The primary constructor takes level first and amount last, which differs from the tag order, so
 * any positional call must follow this parameter order.
 */
public class Grant(
  level: Int,
  unknownFields: ByteString,
  amount: Long,
) : Message<Grant, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val amount: Long = amount

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val level: Int = level

  /**
   * Gives the proto3 default: level 0, amount 0 and no unknown bytes.
   */
  public constructor() : this(0, ByteString.EMPTY, 0L)

  /**
   * The builder type is Nothing, so every call throws AssertionError, and new values come from a
   * constructor or from copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(Scrambler.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Grant) return false
    // Grants with equal amount and level but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (level != other.level) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a hash that really
    // works out to 0 is recomputed on each call with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + level.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += Scrambler.unscramble("atn=oum") + amount
    result += Scrambler.unscramble("l=eelv") + level
    return result.joinToString(prefix = Scrambler.unscramble("GmL{ovteAltnefui"), separator = ", ", postfix = Scrambler.unscramble("}"))
  }

  public fun copy(
    amount: Long = this.amount,
    level: Int = this.level,
    unknownFields: ByteString = this.unknownFields,
  ): Grant = Grant(level, unknownFields, amount)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Grant> = object : ProtoAdapter<Grant>(
      FieldEncoding.LENGTH_DELIMITED, 
      Grant::class, 
      Scrambler.unscramble("tge.peGmLyoi/nfnlgceiteprtvlbApo..vemeesauuoo"), 
      Syntax.PROTO_3, 
      null, 
      Scrambler.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
    ) {
      // The size must match what encode writes. For amount 0 and level 5, tag 1 is skipped and tag
      // 2 adds one tag byte plus one varint byte, giving unknownFields.size + 2.
      public override fun encodedSize(`value`: Grant): Int {
        var size = value.unknownFields.size
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
        if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.level)
        return size
      }

      // Writes tags in ascending order and puts the retained unknown bytes last, so unrecognised
      // data survives a decode followed by a re-encode.
      public override fun encode(writer: ProtoWriter, `value`: Grant) {
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Grant) {
        writer.writeBytes(value.unknownFields)
        if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
      }

      public override fun decode(reader: ProtoReader): Grant {
        var amount: Long = 0L
        var level: Int = 0
        // forEachTag visits every tag and returns the bytes of the tags passed to
        // readUnknownField. A repeated tag 1 or 2 overwrites the earlier value, so the last one
        // wins, and absent tags keep their zero start values.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> level = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Grant(
          amount = amount,
          level = level,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown bytes; amount and level are kept as they are.
      public override fun redact(`value`: Grant): Grant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
