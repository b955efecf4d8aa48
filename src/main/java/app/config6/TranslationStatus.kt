/*
 * Carries a status record with a flag, two optional nested messages and a 64-bit count, and the
 * companion ADAPTER converts it to and from proto3 wire bytes. Each field follows proto3 identity
 * rules: false, null and 0 are skipped when sizing and encoding, and decode returns these same
 * values for absent tags. encodedSize, both encode overloads and decode must handle the same tags
 * (1, 2, 3 and 10). Otherwise the computed size would not match the bytes written, or known fields
 * would land in unknownFields. Instances are immutable, and copy and redact both return new ones.
 */
package app.config6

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

/**
 * remainNum uses tag 10, so data under tags 4 to 9 is not read into any property and ends up in
 * unknownFields on decode.
 */
class TranslationStatus(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val have: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.appfeature.TranslationSwitchInfo#ADAPTER",
        jsonName = "switchInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val switchInfo: SwitchConfig2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.appfeature.TranslationFunctionScene#ADAPTER",
        jsonName = "specialHaveScenes",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val specialHaveScenes: ExoticMessage? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "remainNum",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val remainNum: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TranslationStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Building is not supported: newBuilder always throws an AssertionError, so use copy to change a
   * field.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (have != other.have) return false
    if (switchInfo != other.switchInfo) return false
    if (specialHaveScenes != other.specialHaveScenes) return false
    if (remainNum != other.remainNum) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields are folded in declaration order with the multiplier 37, and an absent nested message
    // counts as 0. The result is cached in super.hashCode, where zero means the cache is empty.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + have.hashCode()
      result = result * 37 + (switchInfo?.hashCode() ?: 0)
      result = result * 37 + (specialHaveScenes?.hashCode() ?: 0)
      result = result * 37 + remainNum.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // have and remainNum always print, even at their defaults, while the two nested messages
    // appear only when set.
    result += "${AppUtils.unscramble("hae=v")}${have}"
    if (switchInfo != null) result += "${AppUtils.unscramble("shoc=iti_fwn")}$switchInfo"
    if (specialHaveScenes != null) result +=
        "${AppUtils.unscramble("savep_s=hnicls_eecae")}$specialHaveScenes"
    result += "${AppUtils.unscramble("rn=_mmueina")}${remainNum}"
    return result.joinToString(separator =
        ", ", prefix =
        AppUtils.unscramble("HraFipTtnReitaloauvcs{snnno"), postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    have: Boolean = this.have,
    switchInfo: SwitchConfig2? = this.switchInfo,
    specialHaveScenes: ExoticMessage? = this.specialHaveScenes,
    remainNum: Long = this.remainNum,
    unknownFields: ByteString = this.unknownFields
  ): TranslationStatus = TranslationStatus(have, switchInfo, specialHaveScenes, remainNum,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TranslationStatus> = object :
        ProtoAdapter<TranslationStatus>(
        FieldEncoding.LENGTH_DELIMITED, 
        TranslationStatus::class, 
        AppUtils.unscramble("tge.aptHraFipopmauvsnoplopeaon.s..lceceTnopaugftyat/iisneRira"
            ), 
        Syntax.PROTO_3, 
        null, 
        AppUtils.unscramble("al.oir/pcttnoiep")
        ) {
      override fun encodedSize(value: TranslationStatus): Int {
        var size = value.unknownFields.size
        // As a worked size, have = true and remainNum = 5 take 2 bytes each: a one-byte key and a
        // one-byte value. Tag 10 still fits in one key byte, since 10 shifted left by 3 is 80.
        // That totals 4 bytes plus unknownFields. A negative remainNum needs the full 10-byte
        // varint.
        if (value.have != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.have)
        if (value.switchInfo != null) size += SwitchConfig2.ADAPTER.encodedSizeWithTag(2,
            value.switchInfo)
        if (value.specialHaveScenes != null) size += ExoticMessage.ADAPTER.encodedSizeWithTag(3,
            value.specialHaveScenes)
        if (value.remainNum != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.remainNum)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TranslationStatus) {
        // Fields are written in ascending tag order, followed by the retained unknown bytes. Each
        // condition here must match the one in encodedSize, or the declared length would be wrong.
        if (value.have != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.have)
        if (value.switchInfo != null) SwitchConfig2.ADAPTER.encodeWithTag(writer, 2,
            value.switchInfo)
        if (value.specialHaveScenes != null) ExoticMessage.ADAPTER.encodeWithTag(writer, 3,
            value.specialHaveScenes)
        if (value.remainNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.remainNum)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TranslationStatus) {
        // This is the mirror image of the forward encode: unknown bytes first and tag 1 last.
        // Because the writer fills backwards, the finished buffer starts with tag 1 just as the
        // forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.remainNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.remainNum)
        if (value.specialHaveScenes != null) ExoticMessage.ADAPTER.encodeWithTag(writer, 3,
            value.specialHaveScenes)
        if (value.switchInfo != null) SwitchConfig2.ADAPTER.encodeWithTag(writer, 2,
            value.switchInfo)
        if (value.have != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.have)
      }

      override fun decode(reader: ProtoReader): TranslationStatus {
        // These locals start at the proto3 defaults, so a missing tag yields the same value the
        // constructor would use. If a tag appears more than once, each later value replaces the
        // earlier one.
        var have: Boolean = false
        var switchInfo: SwitchConfig2? = null
        var specialHaveScenes: ExoticMessage? = null
        var remainNum: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> have = ProtoAdapter.BOOL.decode(reader)
            // Each nested message is decoded by its own adapter, which reads only the bytes of
            // this tag's length-delimited span.
            2 -> switchInfo = SwitchConfig2.ADAPTER.decode(reader)
            3 -> specialHaveScenes = ExoticMessage.ADAPTER.decode(reader)
            10 -> remainNum = ProtoAdapter.INT64.decode(reader)
            else ->reader.readUnknownField(tag)
          }
        }
        return TranslationStatus(
          have = have,
          switchInfo = switchInfo,
          specialHaveScenes = specialHaveScenes,
          remainNum = remainNum,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted through their own adapters, and unknownFields are
      // dropped. have and remainNum are copied unchanged.
      override fun redact(value: TranslationStatus): TranslationStatus = value.copy(
        switchInfo = value.switchInfo?.let(SwitchConfig2.ADAPTER::redact),
        specialHaveScenes = value.specialHaveScenes?.let(ExoticMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
