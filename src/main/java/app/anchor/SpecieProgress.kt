/*
 * Holds an immutable proto3 message of nine progress values, two 32-bit floats, five 64-bit
 * integers and two booleans, plus unrecognised bytes, and serialises it with the Wire library. The
 * companion ADAPTER sizes, encodes and decodes it; encodedSize and both encode methods test each
 * field against the same default, and they must stay in step or the predicted length will not
 * match the bytes written. Fields at 0, 0f or false are left out and decode back to those
 * defaults. With no builder, a changed instance comes only from the constructor or copy.
 */
package app.anchor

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

class SpecieProgress(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "currentSpecieRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val current_specie_rate: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "specieToUpgrade",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val specie_to_upgrade: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "currentProgress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val current_progress: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "progressPercentage",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val progress_percentage: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isTopLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val is_top_level: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val baseline: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "meetBaseline",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val meet_baseline: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "nextSpecieRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val next_specie_rate: Float = 0f,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val target_specie: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieProgress, Nothing>(ADAPTER, unknownFields) {
  // Any call throws AssertionError, because this message type has no builder.
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Unknown bytes are compared first, then the nine fields in tag order; any single difference
  // makes the messages unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecieProgress) return false
    if (unknownFields != other.unknownFields) return false
    // For these statically typed Floats, != follows IEEE 754, so 0f and -0f count as equal here
    // while a NaN rate never equals another NaN, leaving a copy with a NaN rate unequal to its
    // source.
    if (current_specie_rate != other.current_specie_rate) return false
    if (specie_to_upgrade != other.specie_to_upgrade) return false
    if (current_progress != other.current_progress) return false
    if (progress_percentage != other.progress_percentage) return false
    if (is_top_level != other.is_top_level) return false
    if (baseline != other.baseline) return false
    if (meet_baseline != other.meet_baseline) return false
    if (next_specie_rate != other.next_specie_rate) return false
    if (target_specie != other.target_specie) return false
    return true
  }

  // The result is cached in Message's hashCode field, with 0 meaning not yet computed, so a hash
  // of exactly 0 is recomputed each call; fields feed in with the same multiply-by-37 step in tag
  // order.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + current_specie_rate.hashCode()
      result = result * 37 + specie_to_upgrade.hashCode()
      result = result * 37 + current_progress.hashCode()
      result = result * 37 + progress_percentage.hashCode()
      // Boolean hashes are fixed constants, one for true and one for false, so each flag shifts
      // the result by one of two amounts.
      result = result * 37 + is_top_level.hashCode()
      result = result * 37 + baseline.hashCode()
      result = result * 37 + meet_baseline.hashCode()
      result = result * 37 + next_specie_rate.hashCode()
      result = result * 37 + target_specie.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Nine entries, one per field in tag order, each the AppUtils.decodeString result followed by
    // the value; floats and booleans print through their own toString.
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("cneru_e=sae_teictrpr") + current_specie_rate
    result += AppUtils.decodeString("seudc_e_riaoeptg=p") + specie_to_upgrade
    result += AppUtils.decodeString("cnosegup=rrser_rt") + current_progress
    result += AppUtils.decodeString("peetrse=_arnsecrggpo") + progress_percentage
    result += AppUtils.decodeString("ipetvo=ell__s") + is_top_level
    result += AppUtils.decodeString("bis=ealne") + baseline
    result += AppUtils.decodeString("mbieeel_=etsna") + meet_baseline
    result += AppUtils.decodeString("nsee__ec=ittaxerp") + next_specie_rate
    result += AppUtils.decodeString("ttcrpaee=egsi_") + target_specie
    return result.joinToString(prefix = AppUtils.decodeString("EGpIxfi{tnaeiocefrSt"), separator = ", ",
        postfix = AppUtils.decodeString("}"))
  }

  // Arguments left out keep this instance's values, unknown bytes included, so copy(baseline = 5)
  // changes only baseline.
  fun copy(
    current_specie_rate: Float = this.current_specie_rate,
    specie_to_upgrade: Long = this.specie_to_upgrade,
    current_progress: Long = this.current_progress,
    progress_percentage: Long = this.progress_percentage,
    is_top_level: Boolean = this.is_top_level,
    baseline: Long = this.baseline,
    meet_baseline: Boolean = this.meet_baseline,
    next_specie_rate: Float = this.next_specie_rate,
    target_specie: Long = this.target_specie,
    unknownFields: ByteString = this.unknownFields,
  ): SpecieProgress = SpecieProgress(current_specie_rate, specie_to_upgrade, current_progress,
      progress_percentage, is_top_level, baseline, meet_baseline, next_specie_rate, target_specie,
      unknownFields)

  companion object {
    // The constructor hands this single adapter to Message; by Wire's constructor order the later
    // arguments are the type URL, proto3 syntax, a null identity and the source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<SpecieProgress> = object : ProtoAdapter<SpecieProgress>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpecieProgress::class, 
      AppUtils.decodeString("tge.an.aSeyoi/cxfiploatpfgmoinairIpheoropc..tGecEs"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("an.ocr/patrooihp")
    ) { 
      // Floats are compared boxed, so -0.0 is still written out.
      override fun encodedSize(value: SpecieProgress): Int {
        // Unknown bytes are always counted because both encode methods always write them.
        var size = value.unknownFields.size
        // equals(0f) is false for NaN as well, so a NaN rate is written; example: 1.5f costs one
        // key byte plus four fixed bytes, 5 in all.
        if (!value.current_specie_rate.equals(0f)) size += FLOAT.encodedSizeWithTag(1, value.current_specie_rate)
        if (value.specie_to_upgrade != 0L) size += INT64.encodedSizeWithTag(2, value.specie_to_upgrade)
        if (value.current_progress != 0L) size += INT64.encodedSizeWithTag(3, value.current_progress)
        // A percentage of 250 costs one key byte plus two varint bytes, 3 in all; negative values
        // take ten varint bytes.
        if (value.progress_percentage != 0L) size += INT64.encodedSizeWithTag(4, value.progress_percentage)
        // A true flag adds 2 bytes, one key byte and one varint byte; false adds nothing.
        if (value.is_top_level != false) size += BOOL.encodedSizeWithTag(5, value.is_top_level)
        if (value.baseline != 0L) size += INT64.encodedSizeWithTag(6, value.baseline)
        if (value.meet_baseline != false) size += BOOL.encodedSizeWithTag(7, value.meet_baseline)
        if (!value.next_specie_rate.equals(0f)) size += FLOAT.encodedSizeWithTag(8, value.next_specie_rate)
        if (value.target_specie != 0L) size += INT64.encodedSizeWithTag(9, value.target_specie)
        return size
      }

      // Fields go out in ascending tag order and the unknown bytes last, matching the order
      // encodedSize counts them in.
      override fun encode(writer: ProtoWriter, value: SpecieProgress) {
        if (!value.current_specie_rate.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.current_specie_rate)
        if (value.specie_to_upgrade != 0L) INT64.encodeWithTag(writer, 2, value.specie_to_upgrade)
        if (value.current_progress != 0L) INT64.encodeWithTag(writer, 3, value.current_progress)
        if (value.progress_percentage != 0L) INT64.encodeWithTag(writer, 4, value.progress_percentage)
        if (value.is_top_level != false) BOOL.encodeWithTag(writer, 5, value.is_top_level)
        if (value.baseline != 0L) INT64.encodeWithTag(writer, 6, value.baseline)
        if (value.meet_baseline != false) BOOL.encodeWithTag(writer, 7, value.meet_baseline)
        if (!value.next_specie_rate.equals(0f)) FLOAT.encodeWithTag(writer, 8, value.next_specie_rate)
        if (value.target_specie != 0L) INT64.encodeWithTag(writer, 9, value.target_specie)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes are written first and
      // tags descend from 9 to 1; the finished bytes read tag 1 through tag 9 then the unknown
      // bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SpecieProgress) {
        writer.writeBytes(value.unknownFields)
        if (value.target_specie != 0L) INT64.encodeWithTag(writer, 9, value.target_specie)
        if (!value.next_specie_rate.equals(0f)) FLOAT.encodeWithTag(writer, 8, value.next_specie_rate)
        if (value.meet_baseline != false) BOOL.encodeWithTag(writer, 7, value.meet_baseline)
        if (value.baseline != 0L) INT64.encodeWithTag(writer, 6, value.baseline)
        if (value.is_top_level != false) BOOL.encodeWithTag(writer, 5, value.is_top_level)
        if (value.progress_percentage != 0L) INT64.encodeWithTag(writer, 4, value.progress_percentage)
        if (value.current_progress != 0L) INT64.encodeWithTag(writer, 3, value.current_progress)
        if (value.specie_to_upgrade != 0L) INT64.encodeWithTag(writer, 2, value.specie_to_upgrade)
        if (!value.current_specie_rate.equals(0f)) FLOAT.encodeWithTag(writer, 1, value.current_specie_rate)
      }

      override fun decode(reader: ProtoReader): SpecieProgress {
        var currentSpecieRate: Float = 0f
        var specieToUpgrade: Long = 0L
        var currentProgress: Long = 0L
        var progressPercentage: Long = 0L
        var isTopLevel: Boolean = false
        var baseline: Long = 0L
        var meetBaseline: Boolean = false
        var nextSpecieRate: Float = 0f
        var targetSpecie: Long = 0L
        // Each tag overwrites its variable, so a repeated tag keeps the last value and an absent
        // one keeps its proto3 default; any other tag is set aside and its bytes become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // FLOAT reads a fixed 32-bit value, unlike the varint readers used for the INT64 and
            // BOOL tags.
            1 -> currentSpecieRate = FLOAT.decode(reader)
            2 -> specieToUpgrade = INT64.decode(reader)
            3 -> currentProgress = INT64.decode(reader)
            4 -> progressPercentage = INT64.decode(reader)
            5 -> isTopLevel = BOOL.decode(reader)
            6 -> baseline = INT64.decode(reader)
            7 -> meetBaseline = BOOL.decode(reader)
            8 -> nextSpecieRate = FLOAT.decode(reader)
            9 -> targetSpecie = INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpecieProgress(
          current_specie_rate = currentSpecieRate,
          specie_to_upgrade = specieToUpgrade,
          current_progress = currentProgress,
          progress_percentage = progressPercentage,
          is_top_level = isTopLevel,
          baseline = baseline,
          meet_baseline = meetBaseline,
          next_specie_rate = nextSpecieRate,
          target_specie = targetSpecie,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction keeps all nine values and drops only the unknown
      // bytes.
      override fun redact(value: SpecieProgress): SpecieProgress = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this message at 0.
    private const val serialVersionUID: Long = 0L
  }
}
