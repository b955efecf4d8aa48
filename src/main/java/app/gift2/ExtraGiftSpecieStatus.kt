/*
 * Defines an immutable proto3 message that carries thirteen level, rate, progress, flag, mode and
 * link values, along with any unrecognised bytes, and converts it to and from the protobuf wire
 * format using the Wire library. The companion ADAPTER does all of the byte work. encodedSize and
 * the two encode methods skip any field that holds its default, and decode rebuilds an instance
 * from a ProtoReader, tag by tag. equals, hashCode and toString cover every field plus
 * unknownFields. Instances cannot be changed after they are built: newBuilder always throws, and
 * copy replaces only the unknown-field bytes.
 */
package app.gift2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringDecoder

/**
 * Each constructor parameter defaults to its proto3 zero value, which is the value the adapter
 * leaves off the wire. Unknown fields hold raw tagged bytes that were read but not matched to any
 * of tags 1 to 13, so that re-encoding a decoded message keeps them.
 */
class ExtraGiftSpecieStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "currentLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val currentLevel: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "currentSpecieRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val currentSpecieRate: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "specieToUpgrade",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val specieToUpgrade: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "currentProgress",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val currentProgress: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isTopLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val isTopLevel: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.hiiu.api.gift.ExtraGiftSpecieMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val mode: ExtraGiftSpecieMode = ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val deeplink: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "nextSpecieRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val nextSpecieRate: Float = 0f,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "topSpecieRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val topSpecieRate: Float = 0f,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "extraGiftSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val extraGiftSpecie: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val baseline: Long = 0L,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "meetBaseline",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val meetBaseline: Boolean = false,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val targetSpecie: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtraGiftSpecieStatus, Nothing>(ADAPTER, unknownFields) {
  // Calling this always throws an AssertionError, so code cannot get a mutable builder for this
  // type. To get a changed value, build a new instance through the constructor or use copy.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Two messages are equal only when they have the same unknown-field bytes and all thirteen
  // fields match. Both rate fields are Kotlin Float values compared with !=, so these checks use
  // Kotlin's primitive float comparison, not boxed equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtraGiftSpecieStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (currentLevel != other.currentLevel) return false
    if (currentSpecieRate != other.currentSpecieRate) return false
    if (specieToUpgrade != other.specieToUpgrade) return false
    if (currentProgress != other.currentProgress) return false
    if (isTopLevel != other.isTopLevel) return false
    if (mode != other.mode) return false
    if (deeplink != other.deeplink) return false
    if (nextSpecieRate != other.nextSpecieRate) return false
    if (topSpecieRate != other.topSpecieRate) return false
    if (extraGiftSpecie != other.extraGiftSpecie) return false
    if (baseline != other.baseline) return false
    if (meetBaseline != other.meetBaseline) return false
    if (targetSpecie != other.targetSpecie) return false
    return true
  }

  // The hash starts from unknownFields and folds in each field in declaration order with
  // multiplier 37. For example, a running result r becomes r * 37 + currentLevel.hashCode() before
  // the next field is added.
  override fun hashCode(): Int {
    var result = super.hashCode
    // The result is cached in the inherited hashCode slot, and 0 means it has not been computed
    // yet. A message whose real hash comes out as 0 is therefore recomputed on every call. The
    // cache is safe to keep because no field can change after construction.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currentLevel.hashCode()
      result = result * 37 + currentSpecieRate.hashCode()
      result = result * 37 + specieToUpgrade.hashCode()
      result = result * 37 + currentProgress.hashCode()
      result = result * 37 + isTopLevel.hashCode()
      result = result * 37 + mode.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + nextSpecieRate.hashCode()
      result = result * 37 + topSpecieRate.hashCode()
      result = result * 37 + extraGiftSpecie.hashCode()
      result = result * 37 + baseline.hashCode()
      result = result * 37 + meetBaseline.hashCode()
      result = result * 37 + targetSpecie.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Each entry is a decoded label followed directly by the field's value. deeplink is inserted
  // exactly as stored, without quotes or escaping, so a value containing ", " makes the output
  // ambiguous.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("cnvrluee=lr_et")}$currentLevel"""
    result += """${StringDecoder.decode("cneru_e=sae_teictrpr")}${currentSpecieRate}"""
    result += """${StringDecoder.decode("seudc_e_riaoeptg=p")}$specieToUpgrade"""
    result += """${StringDecoder.decode("cnosegup=rrser_rt")}$currentProgress"""
    result += """${StringDecoder.decode("ipetvo=ell__s")}$isTopLevel"""
    result += """${StringDecoder.decode("moe=d")}$mode"""
    result += """${StringDecoder.decode("die=kelnp")}$deeplink"""
    result += """${StringDecoder.decode("nsee__ec=ittaxerp")}${nextSpecieRate}"""
    result += """${StringDecoder.decode("tp_=ea_rseeitpco")}$topSpecieRate"""
    result += """${StringDecoder.decode("e__irtegeacftxip=s")}$extraGiftSpecie"""
    result += """${StringDecoder.decode("bis=ealne")}$baseline"""
    result += """${StringDecoder.decode("mbieeel_=etsna")}$meetBaseline"""
    result += """${StringDecoder.decode("ttcrpaee=egsi_")}$targetSpecie"""
    // The entries are joined with ", " between a decoded prefix and a closing brace. Every field
    // is printed, including those that hold defaults and would be left off the wire.
    return result.joinToString(prefix = StringDecoder.decode("EGpIxfi{tnaeiocefrSt"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Only the unknown-field bytes can be replaced; all thirteen known fields are passed through
  // unchanged. redact uses this to clear the unknown fields.
  fun copy(
    unknownFields: ByteString,
  ): ExtraGiftSpecieStatus = ExtraGiftSpecieStatus(
      currentLevel, currentSpecieRate, specieToUpgrade, currentProgress,
      isTopLevel, mode, deeplink, nextSpecieRate,
      topSpecieRate, extraGiftSpecie, baseline, meetBaseline,
      targetSpecie, unknownFields
  )

  companion object {
    // The adapter is built with LENGTH_DELIMITED encoding and PROTO_3 syntax, with no identity
    // value. The two decoded strings fill the type URL and source-file arguments of ProtoAdapter.
    @JvmField
    val ADAPTER: ProtoAdapter<ExtraGiftSpecieStatus> = object :
        ProtoAdapter<ExtraGiftSpecieStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtraGiftSpecieStatus::class, 
      StringDecoder.decode("tge.aixienelci.Gcoos.tSfgmttypgfporI/paaieEfiop."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("airi.ppgot/tof")
    ) {
      // The size must match, byte for byte, what encode writes, so each condition here mirrors the
      // one in encode. For example, currentLevel = 300 adds one tag byte plus a two-byte varint,
      // which is 3. A negative INT64 always takes a ten-byte varint plus its tag, which is 11.
      // Each non-zero float adds 5 and each true flag adds 2.
      override fun encodedSize(value: ExtraGiftSpecieStatus): Int {
        var size = value.unknownFields.size
        if (value.currentLevel != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.currentLevel)
        }
        // Float.equals treats -0f as different from 0f, so a rate of -0f is counted and written,
        // while 0f is left out.
        if (!value.currentSpecieRate.equals(0f)) {
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.currentSpecieRate)
        }
        if (value.specieToUpgrade != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.specieToUpgrade)
        }
        if (value.currentProgress != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.currentProgress)
        }
        if (value.isTopLevel) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isTopLevel)
        }
        // The mode is sent only when it differs from EXTRA_GIFT_SPECIE_MODE_NONE, so that constant
        // acts as this field's default on the wire.
        if (value.mode != ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE) {
          size += ExtraGiftSpecieMode.ADAPTER.encodedSizeWithTag(6, value.mode)
        }
        // The skip test compares against the literal "", not against the decoded default used by
        // the constructor and decode, so this condition alone decides whether tag 7 appears. A
        // three-character link adds 1 tag byte, 1 length byte and 3 data bytes, which is 5.
        if (value.deeplink != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.deeplink)
        }
        if (!value.nextSpecieRate.equals(0f)) {
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.nextSpecieRate)
        }
        if (!value.topSpecieRate.equals(0f)) {
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.topSpecieRate)
        }
        if (value.extraGiftSpecie != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.extraGiftSpecie)
        }
        if (value.baseline != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.baseline)
        }
        if (value.meetBaseline) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.meetBaseline)
        }
        if (value.targetSpecie != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.targetSpecie)
        }
        return size
      }

      // The forward writer gets fields in ascending tag order, each behind the same default check
      // used in encodedSize.
      override fun encode(writer: com.squareup.wire.ProtoWriter, value: ExtraGiftSpecieStatus) {
        if (value.currentLevel != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.currentLevel)
        }
        if (!value.currentSpecieRate.equals(0f)) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.currentSpecieRate)
        }
        if (value.specieToUpgrade != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.specieToUpgrade)
        }
        if (value.currentProgress != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.currentProgress)
        }
        if (value.isTopLevel) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isTopLevel)
        }
        if (value.mode != ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE) {
          ExtraGiftSpecieMode.ADAPTER.encodeWithTag(writer, 6, value.mode)
        }
        if (value.deeplink != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deeplink)
        }
        if (!value.nextSpecieRate.equals(0f)) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.nextSpecieRate)
        }
        if (!value.topSpecieRate.equals(0f)) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.topSpecieRate)
        }
        if (value.extraGiftSpecie != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.extraGiftSpecie)
        }
        if (value.baseline != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.baseline)
        }
        if (value.meetBaseline) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.meetBaseline)
        }
        if (value.targetSpecie != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.targetSpecie)
        }
        // The preserved unknown bytes go after all known fields. As a result, a message decoded
        // from a newer schema re-emits those fields at the end.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards. Writing the unknown bytes
      // first and then tags 13 down to 1 therefore gives the same layout as the forward encode:
      // tags ascending, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: ExtraGiftSpecieStatus) {
        // Written first so that it ends up last in the finished output.
        writer.writeBytes(value.unknownFields)
        if (value.targetSpecie != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.targetSpecie)
        }
        if (value.meetBaseline) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.meetBaseline)
        }
        if (value.baseline != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.baseline)
        }
        if (value.extraGiftSpecie != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.extraGiftSpecie)
        }
        if (!value.topSpecieRate.equals(0f)) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.topSpecieRate)
        }
        if (!value.nextSpecieRate.equals(0f)) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.nextSpecieRate)
        }
        if (value.deeplink != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.deeplink)
        }
        if (value.mode != ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE) {
          ExtraGiftSpecieMode.ADAPTER.encodeWithTag(writer, 6, value.mode)
        }
        if (value.isTopLevel) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isTopLevel)
        }
        if (value.currentProgress != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.currentProgress)
        }
        if (value.specieToUpgrade != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.specieToUpgrade)
        }
        if (!value.currentSpecieRate.equals(0f)) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.currentSpecieRate)
        }
        if (value.currentLevel != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.currentLevel)
        }
      }

      // Each local starts at the same default as its constructor parameter, so a field that is
      // absent from the input keeps its default. If a tag appears more than once, the later value
      // replaces the earlier one.
      override fun decode(reader: com.squareup.wire.ProtoReader): ExtraGiftSpecieStatus {
        var currentLevel: Long = 0L
        var currentSpecieRate: Float = 0f
        var specieToUpgrade: Long = 0L
        var currentProgress: Long = 0L
        var isTopLevel: Boolean = false
        var mode: ExtraGiftSpecieMode = ExtraGiftSpecieMode.EXTRA_GIFT_SPECIE_MODE_NONE
        var deeplink: String = StringDecoder.decode("")
        var nextSpecieRate: Float = 0f
        var topSpecieRate: Float = 0f
        var extraGiftSpecie: Long = 0L
        var baseline: Long = 0L
        var meetBaseline: Boolean = false
        var targetSpecie: Long = 0L
        // forEachTag reads tags until the end of the message and returns the bytes collected by
        // readUnknownField and addUnknownField as the unknown-field value. Any tag outside 1 to 13
        // goes to readUnknownField, so its data is kept rather than lost.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> currentLevel = ProtoAdapter.INT64.decode(reader)
            2 -> currentSpecieRate = ProtoAdapter.FLOAT.decode(reader)
            3 -> specieToUpgrade = ProtoAdapter.INT64.decode(reader)
            4 -> currentProgress = ProtoAdapter.INT64.decode(reader)
            5 -> isTopLevel = ProtoAdapter.BOOL.decode(reader)
            // A number that ExtraGiftSpecieMode.ADAPTER cannot map raises
            // EnumConstantNotFoundException. In that case mode stays at its default, and the raw
            // number is stored as a VARINT unknown field under tag 6. Encoding the message again
            // writes that number back out.
            6 -> try {
              mode = ExtraGiftSpecieMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> deeplink = ProtoAdapter.STRING.decode(reader)
            8 -> nextSpecieRate = ProtoAdapter.FLOAT.decode(reader)
            9 -> topSpecieRate = ProtoAdapter.FLOAT.decode(reader)
            10 -> extraGiftSpecie = ProtoAdapter.INT64.decode(reader)
            11 -> baseline = ProtoAdapter.INT64.decode(reader)
            12 -> meetBaseline = ProtoAdapter.BOOL.decode(reader)
            13 -> targetSpecie = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after every tag has been read, so a decode that fails partway
        // returns no partial object.
        return ExtraGiftSpecieStatus(
          currentLevel = currentLevel,
          currentSpecieRate = currentSpecieRate,
          specieToUpgrade = specieToUpgrade,
          currentProgress = currentProgress,
          isTopLevel = isTopLevel,
          mode = mode,
          deeplink = deeplink,
          nextSpecieRate = nextSpecieRate,
          topSpecieRate = topSpecieRate,
          extraGiftSpecie = extraGiftSpecie,
          baseline = baseline,
          meetBaseline = meetBaseline,
          targetSpecie = targetSpecie,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all thirteen known fields as they are and drops only the unknown-field
      // bytes, because no field here is marked as redacted.
      override fun redact(value: ExtraGiftSpecieStatus): ExtraGiftSpecieStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixed value is the serialization version for the class, written alongside serialized
    // instances.
    private const val serialVersionUID: Long = 0L
  }
}
