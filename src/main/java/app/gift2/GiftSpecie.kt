/*
 * Defines a small proto3 Wire message pairing an INT64 specie with a GiftSpecieType enum, together
 * with the ProtoAdapter that sizes, writes and reads it. Both encoders skip specie when it is 0
 * and specie_type when it is GIFT_SPECIE_TYPE_NONE, and decode starts from those same values. Enum
 * numbers that have no constant in GiftSpecieType are kept as unknown varint fields rather than
 * failing the decode, so a re-encode writes them back out.
 */
package app.gift2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

/**
 * specie_type is encoded by the enum's own ADAPTER, named in its annotation, rather than by a
 * built-in scalar adapter.
 */
class GiftSpecie(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val specie: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.gift.GiftSpecieType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "specieType",
    schemaIndex = 1,
  )
  val specie_type: GiftSpecieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftSpecie, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to get an instance with changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Enum values compare as constants, and differing unknownFields alone make two instances
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftSpecie) return false
    if (unknownFields != other.unknownFields) return false
    if (specie != other.specie) return false
    if (specie_type != other.specie_type) return false
    return true
  }

  /**
   * Uses the same cached 37-multiplier scheme as Gift2; a computed hash of 0 is recomputed on
   * every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + specie.hashCode()
      result = result * 37 + specie_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Builds a single entry holding both labelled values, wrapped in a prefix and a closing brace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("sei=ecp")}$specie${StringDecoder.decode("seei=tce_ppy")}$specie_type"""
    return result.joinToString(prefix = StringDecoder.decode("GpIicoe{eStiffn"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(
    specie: Long = this.specie,
    specie_type: GiftSpecieType = this.specie_type,
    unknownFields: ByteString = this.unknownFields,
  ): GiftSpecie = GiftSpecie(specie, specie_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftSpecie> = object : ProtoAdapter<GiftSpecie>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftSpecie::class, 
      StringDecoder.decode("tge.aiienelci.pfoipGipp.toagco/esfgSm.yotIf"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.ppgot/tof")
    ) {
      // GIFT_SPECIE_TYPE_NONE counts as the identity value and adds nothing. Any other constant
      // adds a 1-byte key plus its enum number as a varint, so number 3 adds 2 bytes.
      override fun encodedSize(`value`: GiftSpecie): Int {
        var size = value.unknownFields.size
        if (value.specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.specie)
        if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) size +=
            GiftSpecieType.ADAPTER.encodedSizeWithTag(2, value.specie_type)
        return size
      }

      // Writes the fields in ascending tag order, followed by the unknown bytes, which matches the
      // sizes counted in encodedSize.
      override fun encode(writer: ProtoWriter, `value`: GiftSpecie) {
        if (value.specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.specie)
        if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) GiftSpecieType.ADAPTER.encodeWithTag(writer, 2, value.specie_type)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse for ReverseProtoWriter: unknownFields first, then tag 2, then tag 1.
      override fun encode(writer: ReverseProtoWriter, `value`: GiftSpecie) {
        writer.writeBytes(value.unknownFields)
        if (value.specie_type != GiftSpecieType.GIFT_SPECIE_TYPE_NONE) GiftSpecieType.ADAPTER.encodeWithTag(writer, 2, value.specie_type)
        if (value.specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.specie)
      }

      override fun decode(reader: ProtoReader): GiftSpecie {
        var specie: Long = 0
        var specie_type: GiftSpecieType = GiftSpecieType.GIFT_SPECIE_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> specie = ProtoAdapter.INT64.decode(reader)
            // A number with no matching constant throws EnumConstantNotFoundException. The raw
            // number is then stored as an unknown VARINT field under tag 2, and specie_type keeps
            // whatever value it held before.
            2 -> try {
              specie_type = GiftSpecieType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftSpecie(
          specie = specie,
          specie_type = specie_type,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields, which also drops any raw enum numbers that decode stored there.
      override fun redact(`value`: GiftSpecie): GiftSpecie = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serial version for the Serializable support that Message provides.
    private const val serialVersionUID: Long = 0L
  }
}
