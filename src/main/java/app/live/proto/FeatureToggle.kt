/*
 * Holds one proto3 message that pairs a CommonFeature value with an on/off flag, plus any
 * unrecognized bytes read off the wire. The companion ADAPTER does all the wire work. decode
 * builds an instance from a ProtoReader, encode and encodedSize write it back while skipping
 * fields that hold their default value, and redact strips the unknown bytes. Equality and the
 * cached hash cover both fields and the unknown bytes.
 */
package app.live.proto

import app.currency2.CommonFeature
import app.text.StringTable
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FeatureToggle(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.CommonFeature#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val feature: CommonFeature,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val enabled: Boolean,
  unknownFields: ByteString,
) : Message<FeatureToggle, Nothing>(ADAPTER, unknownFields) {
  /**
   * Default instance: COMMON_FEATURE_NONE, disabled and no unknown fields. It encodes to zero
   * bytes because the adapter omits both of these values.
   */
  constructor() : this(CommonFeature.COMMON_FEATURE_NONE, false, ByteString.EMPTY)

  // Same field values, with the given unknown fields.
  fun copy(unknownFields: ByteString): FeatureToggle =
      FeatureToggle(feature, enabled, unknownFields)

  /**
   * This message offers no builder, and any call throws AssertionError, so new values come from
   * the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureToggle) return false
    if (unknownFields != other.unknownFields) return false
    if (feature != other.feature) return false
    if (enabled != other.enabled) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the inherited hashCode field. A computed hash of 0 looks the same
    // as a hash not yet computed, so it is worked out again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + feature.hashCode()
      result = result * 37 + enabled.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringTable.unscramble("frtau=ee")}$feature"""
    result += """${StringTable.unscramble("eebal=nd")}$enabled"""
    return result.joinToString(prefix=StringTable.unscramble("NyFrttiucfaiSeotiwepS{vh"), separator=", ", postfix=StringTable.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeatureToggle> = object : ProtoAdapter<FeatureToggle>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureToggle::class, 
      StringTable.unscramble("tge.aioSeec.ao.Nvtiep/uyuhgm.pwopiroiiycFltpfstSiiah"), 
      Syntax.PROTO_3, 
      null, 
      StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      override fun encodedSize(`value`: FeatureToggle): Int {
        var size = value.unknownFields.size
        // Only non-default values count, as in encode. Feature NONE with enabled true takes 2
        // bytes plus the unknown fields: one key byte for tag 2 and one byte for true.
        if (value.feature != CommonFeature.COMMON_FEATURE_NONE) size +=
            CommonFeature.ADAPTER.encodedSizeWithTag(1, value.feature)
        if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FeatureToggle) {
        if (value.feature != CommonFeature.COMMON_FEATURE_NONE)
            CommonFeature.ADAPTER.encodeWithTag(writer, 1, value.feature)
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        // Unknown fields go after the known ones, so bytes that were read but not understood
        // survive a decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FeatureToggle) {
        // The reverse writer fills its buffer from the end, so fields go in opposite order to
        // match the forward encode, with unknown bytes last and tag 1 first.
        writer.writeBytes(value.unknownFields)
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        if (value.feature != CommonFeature.COMMON_FEATURE_NONE)
            CommonFeature.ADAPTER.encodeWithTag(writer, 1, value.feature)
      }

      override fun decode(reader: ProtoReader): FeatureToggle {
        var feature: CommonFeature = CommonFeature.COMMON_FEATURE_NONE
        var enabled: Boolean = false
        // A repeated tag overwrites the earlier value. The returned bytes are whatever
        // readUnknownField and addUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              feature = CommonFeature.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FeatureToggle(
          feature = feature,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields; feature and enabled are kept.
      override fun redact(`value`: FeatureToggle): FeatureToggle = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
