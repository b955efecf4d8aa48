/*
 * Holds a proto3 message that pairs an optional nested PopupMessage at tag 1 with an int64
 * interval at tag 2, and keeps unknown bytes. ADAPTER hands the nested value to
 * PopupMessage.ADAPTER for sizing, encoding, decoding and redaction, and writes interval only when
 * it is nonzero. popupData is nullable, and null is treated as absent: it is skipped in
 * encodedSize, both encode overloads and toString. Instances are immutable, so changes go through
 * copy, whose arguments map positionally onto the constructor.
 */
package app.config6

import app.protocol.PopupMessage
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

class PopupInterval(
  @WireField(tag = 1,adapter = "com.normetra.lib.api.popup.PopupData#ADAPTER",label = WireField.Label.OMIT_IDENTITY,jsonName = "popupData",schemaIndex = 0) 
  public val popupData: PopupMessage? = null,
  @WireField(tag = 2,adapter = "com.squareup.wire.ProtoAdapter#INT64",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 1) 
  public val interval: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
): Message<PopupInterval, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin and always throws AssertionError; create instances with the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupInterval) return false
    if (unknownFields != other.unknownFields) return false
    if (popupData != other.popupData) return false
    if (interval != other.interval) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null popupData contributes 0 here through Kotlin's nullable hashCode, so the cached
      // combination still works when the nested message is absent.
      result = result * 37 + popupData.hashCode()
      result = result * 37 + interval.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // popupData appears only when it is set, but interval is always listed, even when it is 0 and
    // therefore not encoded.
    if (popupData != null) result += AppUtils.unscramble("p_=dpatopau")+ popupData
    result += AppUtils.unscramble("ivt=lnrae") + interval
    return result.joinToString(prefix = AppUtils.unscramble("PPsuRp{hsppuo"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  public fun copy(popupData: PopupMessage? = this.popupData, interval: Long = this.interval,
      unknownFields: ByteString =this.unknownFields): PopupInterval =
      PopupInterval(popupData, interval, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PopupInterval> = object : ProtoAdapter<PopupInterval>(
      FieldEncoding.LENGTH_DELIMITED, 
      PopupInterval::class, 
      AppUtils.unscramble("tge.aptPPs.ao.aosplmpeueiirho/uRpfps.oeguappycp"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      public override fun encodedSize(value: PopupInterval): Int {
        var size = value.unknownFields.size
        // The nested size includes its tag, length prefix and body. For interval, the int64 varint
        // plus a one-byte tag applies: 5 adds 2 bytes, while any negative value takes a 10-byte
        // varint and adds 11.
        if (value.popupData != null) size +=
            PopupMessage.ADAPTER.encodedSizeWithTag(1, value.popupData)
        if (value.interval != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.interval)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PopupInterval) {
        if (value.popupData != null) PopupMessage.ADAPTER.encodeWithTag(writer, 1, value.popupData)
        if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.interval)
        writer.writeBytes(value.unknownFields)
      }

      // Writes run back to front: unknown bytes, then interval, then popupData. The finished
      // buffer therefore reads tag 1, tag 2, unknown bytes, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: PopupInterval) {
        writer.writeBytes(value.unknownFields)
        if (value.interval != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.interval)
        if (value.popupData != null) PopupMessage.ADAPTER.encodeWithTag(writer, 1, value.popupData)
      }

      public override fun decode(reader: ProtoReader): PopupInterval {
        // popupData stays null and interval stays 0 when their tags are missing. If tag 1 occurs
        // more than once, the last decoded PopupMessage replaces the earlier one rather than
        // merging with it.
        var popupData: PopupMessage? = null
        var interval: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> popupData = PopupMessage.ADAPTER.decode(reader)
            2 -> interval = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PopupInterval(
          popupData = popupData,
          interval = interval,
          unknownFields = unknownFields
        )
      }

      // When popupData is non-null it is redacted recursively by its own adapter, and unknown
      // bytes are cleared, while interval is copied unchanged.
      public override fun redact(value: PopupInterval): PopupInterval = value.copy(
        popupData = value.popupData?.let(PopupMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
