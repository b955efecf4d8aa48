/*
 * Holds an on/off flag, a stay value in seconds and a list of delay seconds, and turns them into
 * proto3 wire bytes and back through the companion ADAPTER. Encoding leaves out the flag and the
 * stay value when they equal their defaults. Decoding rebuilds them from the same defaults when
 * their tags are absent. Bytes under tags the decoder does not know stay in unknownFields and are
 * written back on encode, so a round trip keeps them. There is no builder, so values are set only
 * through the constructor.
 */
package app.currency2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The defaults false, 0 and an empty list are the proto3 defaults, which is why encode can skip
 * the first two when they hold them.
 */
class IdleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val enable: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "staySeconds",
    schemaIndex = 1,
  )
  @JvmField
  val stay_seconds: Int = 0,
  delay_seconds: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdleConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so the constructor argument can pass through immutableCopyOf before it is
   * stored. PACKED means all values go out as one length-delimited run under tag 3.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
    jsonName = "delaySeconds",
    schemaIndex = 2,
  )
  @JvmField
  val delay_seconds: List<Int> = immutableCopyOf(AppUtils.unscramble("d_naoyscedlse"), delay_seconds)

  /**
   * This type has no builder, so any call throws AssertionError. Build new values with the
   * constructor or with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * unknownFields is compared first, so two messages with equal fields but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (enable != other.enable) return false
    if (stay_seconds != other.stay_seconds) return false
    if (delay_seconds != other.delay_seconds) return false
    return true
  }

  /**
   * Caches the result in the hashCode slot inherited from Message, where 0 means not yet computed.
   * Example: unknownFields hash h, enable true (1231), stay_seconds 5 and an empty list (1) give
   * ((h*37+1231)*37+5)*37+1.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enable.hashCode()
      result = result * 37 + stay_seconds.hashCode()
      result = result * 37 + delay_seconds.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * enable and stay_seconds always appear, but delay_seconds appears only when it is non-empty.
   * Every label and the brackets come from AppUtils.unscramble.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("eel=abn") + enable
    result += AppUtils.unscramble("ssdyn_=ocsaet") + stay_seconds
    if (delay_seconds.isNotEmpty()) result += AppUtils.unscramble("d_nlceoy=saeds") + delay_seconds
    return result.joinToString(prefix = AppUtils.unscramble("SeCgRotr{tyifaonp"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * Keeps all three fields and swaps only unknownFields, which is what redact needs.
   */
  fun copy(unknownFields: ByteString): IdleConfig = IdleConfig(enable, stay_seconds, delay_seconds, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdleConfig> = object : ProtoAdapter<IdleConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdleConfig::class, 
      AppUtils.unscramble("tge.acnyrfelcimatgos..pigmmeypmRpoSn/oatioooCop."), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("acntm.pmoo/orimpo")
    ) {
      // Must match encode byte for byte, because a parent message uses it as the length prefix
      // when this one is nested. Example: enable true (2 bytes), stay_seconds 5 (2) and
      // delay_seconds [1, 2] (tag, length and two values, 4) total 8 plus unknownFields. A
      // negative INT32 takes a 10-byte varint.
      override fun encodedSize(value: IdleConfig): Int {
        var size = value.unknownFields.size
        if (value.enable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable)
        if (value.stay_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.stay_seconds)
        // There is no guard here because the packed adapter counts 0 bytes for an empty list.
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(3, value.delay_seconds)
        return size
      }

      // Writes fields in ascending tag order, then appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: IdleConfig) {
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
        if (value.stay_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.stay_seconds)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 3, value.delay_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards to give the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: IdleConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 3, value.delay_seconds)
        if (value.stay_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.stay_seconds)
        if (value.enable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable)
      }

      // Fields missing from the input keep the defaults set here. If tag 1 or 2 appears twice, the
      // later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): IdleConfig {
        var enable: Boolean = false
        var stay_seconds: Int = 0
        // Stays null until tag 3 is seen, so a message with no delays allocates no list.
        var delay_seconds: MutableList<Int>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enable = ProtoAdapter.BOOL.decode(reader)
            2 -> stay_seconds = ProtoAdapter.INT32.decode(reader)
            3 -> {
              // Pre-size the list from the remaining field bytes, at least one byte per value
              if (delay_seconds == null) {
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                delay_seconds = ArrayList(initialCapacity)
              }
              // Each call adds one value, so every tag 3 entry appends to the same list.
              delay_seconds!!.add(ProtoAdapter.INT32.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IdleConfig(
          enable = enable,
          stay_seconds = stay_seconds,
          delay_seconds = delay_seconds ?: listOf(),
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, and enable, stay_seconds and delay_seconds pass through
      // unchanged.
      override fun redact(value: IdleConfig): IdleConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
