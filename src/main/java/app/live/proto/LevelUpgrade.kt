/*
 * Defines an immutable proto3 message with a level value, an upgrade flag, two lists of
 * CommonFeature values (added and removed) and any unrecognized bytes kept as unknownFields. The
 * companion ADAPTER does all the wire work. encodedSize and both encode overloads skip a zero
 * level and a false flag, decode rebuilds an instance tag by tag, and redact drops the unknown
 * bytes. Instances are never edited in place: newBuilder always throws, so every change goes
 * through copy, which builds a new instance. equals, hashCode and toString all read the same five
 * values, unknownFields included.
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
import com.squareup.wire.internal.immutableCopyOf
import app.currency2.CommonFeature
import okio.ByteString
import strings.StringDecoder

public class LevelUpgrade(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentLevel",
    schemaIndex = 0,
  )
  public val current_level: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isUpgrade",
    schemaIndex = 1,
  )
  public val is_upgrade: Boolean = false,
  added_features: List<CommonFeature> = emptyList(),
  removed_features: List<CommonFeature> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LevelUpgrade, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.mcommon.CommonFeature#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "addedFeatures",
    schemaIndex = 2,
  )
  /**
   * Tag 3 list: decode fills it in wire order, and the encoders write one tagged entry per
   * element, so an empty list writes nothing.
   */
  public val added_features: List<CommonFeature> =
      immutableCopyOf(StringDecoder.decode("a_udadtdseeerf"), added_features)

  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.api.mcommon.CommonFeature#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "removedFeatures",
    schemaIndex = 3,
  )
  /**
   * Tag 4 list, encoded, sized and decoded the same way as added_features but under its own tag
   * number.
   */
  public val removed_features: List<CommonFeature> =
      immutableCopyOf(StringDecoder.decode("reasduotveefrm_e"), removed_features)

  /**
   * Always throws, so callers must use copy to get a changed instance.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * unknownFields is compared too, so two messages with equal known fields but different retained
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LevelUpgrade) return false
    if (unknownFields != other.unknownFields) return false
    if (current_level != other.current_level) return false
    if (is_upgrade != other.is_upgrade) return false
    if (added_features != other.added_features) return false
    if (removed_features != other.removed_features) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed. A
    // combined hash that happens to be 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and adds the next field's hash; for example,
      // a running result of 1 and a level of 2 give 1*37+2 = 39.
      result = result * 37 + current_level.hashCode()
      result = result * 37 + is_upgrade.hashCode()
      result = result * 37 + added_features.hashCode()
      result = result * 37 + removed_features.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both scalars are always listed, even at 0 or false, while the lists below appear only when
    // non-empty.
    result += """${StringDecoder.decode("cnvrluee=lr_et")}$current_level"""
    result += """${StringDecoder.decode("ig=r_edspau")}$is_upgrade"""
    if (added_features.isNotEmpty()) result += """${StringDecoder.decode("a_udesf=tdeaedr")}$added_features"""
    if (removed_features.isNotEmpty()) result += """${StringDecoder.decode("reasvtef=eoerm_ud")}$removed_features"""
    return result.joinToString(prefix = StringDecoder.decode("NyCefipN{vgohiiynSfatto"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    currentLevel: Long = current_level,
    isUpgrade: Boolean = is_upgrade,
    addedFeatures: List<CommonFeature> = added_features,
    removedFeatures: List<CommonFeature> = removed_features,
    unknownFields: ByteString = this.unknownFields,
  ): LevelUpgrade = LevelUpgrade(currentLevel, isUpgrade, addedFeatures, removedFeatures,
      unknownFields)

  public companion object {
    // Shared codec that Message's constructor and the WireField annotations point to;
    // LENGTH_DELIMITED means an embedded instance is written as a length prefix followed by its
    // bytes.
    @JvmField
    public val ADAPTER: ProtoAdapter<LevelUpgrade> = object : ProtoAdapter<LevelUpgrade>(
      FieldEncoding.LENGTH_DELIMITED, 
      LevelUpgrade::class, 
      StringDecoder.decode("tge.aioShNyopmhtigfosiNpoei.fnpcuCyoitay.ii.leagpv/"), 
      Syntax.PROTO_3, 
      null,
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Sums exactly what encode writes: the retained unknown bytes plus each field's
      // tag-and-value size, where a level of 0 and a false flag add nothing, matching the skips in
      // encode.
      public override fun encodedSize(value: LevelUpgrade): Int {
        var size = value.unknownFields.size
        if (value.current_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.current_level)
        if (value.is_upgrade != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_upgrade)
        // The repeated size adds one tagged entry per element, so an empty list adds 0.
        size += CommonFeature.ADAPTER.asRepeated().encodedSizeWithTag(3, value.added_features)
        size += CommonFeature.ADAPTER.asRepeated().encodedSizeWithTag(4, value.removed_features)
        return size
      }

      // Forward encoder: known fields in ascending tag order, then the retained unknown bytes
      // appended unchanged at the end.
      public override fun encode(writer: ProtoWriter, value: LevelUpgrade) {
        if (value.current_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.current_level)
        if (value.is_upgrade != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_upgrade)
        CommonFeature.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.added_features)
        CommonFeature.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.removed_features)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encoder (unknown bytes first, tag 1 last) and yield the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, value: LevelUpgrade) {
        writer.writeBytes(value.unknownFields)
        CommonFeature.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.removed_features)
        CommonFeature.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.added_features)
        if (value.is_upgrade != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_upgrade)
        if (value.current_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.current_level)
      }

      // Reads tags until the message ends. A repeated scalar tag overwrites the earlier value,
      // list tags append, and tags that match no case are collected into the bytes forEachTag
      // returns.
      public override fun decode(reader: ProtoReader): LevelUpgrade {
        var current_level: Long = 0L
        var is_upgrade: Boolean = false
        val added_features = mutableListOf<CommonFeature>()
        val removed_features = mutableListOf<CommonFeature>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_level = ProtoAdapter.INT64.decode(reader)
            2 -> is_upgrade = ProtoAdapter.BOOL.decode(reader)
            3 -> try {
              CommonFeature.ADAPTER.tryDecode(reader, added_features)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              CommonFeature.ADAPTER.tryDecode(reader, removed_features)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LevelUpgrade(
          current_level = current_level,
          is_upgrade = is_upgrade,
          added_features = added_features,
          removed_features = removed_features,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; every declared field is kept as it was.
      public override fun redact(value: LevelUpgrade): LevelUpgrade = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for this class.
    private const val serialVersionUID: Long = 0L
  }
}
