/*
 * Holds a proto3 message of six fields that the companion's Wire ProtoAdapter reads and writes.
 * Scalar fields are plain constructor properties. The three repeated fields come in as constructor
 * parameters and are stored as immutable lists in the class body. The adapter's encodedSize, its
 * two encode methods and decode all use the same tags, and all of them skip scalars that hold
 * their default. Decode fills local variables and builds the message once at the end. Tags it does
 * not recognise are kept as unknownFields so re-encoding writes them back, and redact drops them
 * and redacts each stay report config.
 */
package app.banner

import app.currency2.IdleConfig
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields use OMIT_IDENTITY, so a value equal to its default (NONE, 0 or false) is never
 * written and reads back as that default, which makes absent and default the same.
 */
class ImFreeTimesConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.im.ImFreeTimesExhausted#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "freeTimesExhausted",
    schemaIndex = 0
  )
  public val free_times_exhausted: FreeTimesExhausted =
      FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "freeImTimes",
    schemaIndex = 1
  )
  public val free_im_times: Int = 0,
  stay_report_configs: List<IdleConfig> = emptyList(),
  match_experiments: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoDatingMatched",
    schemaIndex = 4
  )
  public val video_dating_matched: Boolean = false,
  mark_tags: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ImFreeTimesConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated fields carry no OMIT_IDENTITY because an empty list simply produces no bytes on the
   * wire.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.normetra.lib.api.mcommon.StayReportConfig#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "stayReportConfigs",
    schemaIndex = 2
  )
  /**
   * immutableCopyOf stores the caller's list as an immutable list. Its first argument is only the
   * name Wire puts in its error if the list holds a null.
   */
  public val stay_report_configs: List<IdleConfig> =
      immutableCopyOf(AppUtils.decode("srtfaony_srtopecg_i"), stay_report_configs)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "matchExperiments",
    schemaIndex = 3
  )
  public val match_experiments: List<String> =
      immutableCopyOf(AppUtils.decode("m_rthiapsecnetxme"), match_experiments)

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "markTags",
    schemaIndex = 5
  )
  public val mark_tags: List<String> =
      immutableCopyOf(AppUtils.decode("mtrsga_ak"), mark_tags)

  /**
   * With Nothing as the builder type there is no builder, so newBuilder always throws
   * AssertionError. Build instances with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Checks unknownFields before the declared fields, so two messages with equal known values but
   * different preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImFreeTimesConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (free_times_exhausted != other.free_times_exhausted) return false
    if (free_im_times != other.free_im_times) return false
    if (stay_report_configs != other.stay_report_configs) return false
    if (match_experiments != other.match_experiments) return false
    if (video_dating_matched != other.video_dating_matched) return false
    if (mark_tags != other.mark_tags) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
   * mix that happens to come out as 0 is recomputed on every call. Each field is folded in as
   * result * 37 + its hash, and an Int adds its own value: with unknown-field hash u, enum hash e
   * and free_im_times 3, the first steps give (u*37+e)*37+3.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + free_times_exhausted.hashCode()
      result = result * 37 + free_im_times
      result = result * 37 + stay_report_configs.hashCode()
      result = result * 37 + match_experiments.hashCode()
      result = result * 37 + video_dating_matched.hashCode()
      result = result * 37 + mark_tags.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars always appear, while repeated fields appear only when non-empty. The string lists go
   * through Wire's sanitize, and the other values use their own toString. The parts are then
   * joined between a prefix and a closing brace.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decode("ft_u=ixe_hrsdeetseeam") + free_times_exhausted
    result += AppUtils.decode("fimetri_=se_em") + free_im_times
    if (stay_report_configs.isNotEmpty()) result +=
        AppUtils.decode("srtftpo=oi_nesc_gyra") + stay_report_configs
    if (match_experiments.isNotEmpty()) result += AppUtils.decode("m_rtceseehnptaxm=i") + sanitize(match_experiments)
    result += AppUtils.decode("v_nt=d_eomiidgehcdtaa") + video_dating_matched
    if (mark_tags.isNotEmpty()) result += AppUtils.decode("mtag_ka=rs") + sanitize(mark_tags)
    return result.joinToString(prefix = AppUtils.decode("GaansCtf{DoeiRepCthlgti"),
        separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
  }

  // Copy with the given stay report configs and unknown fields; the other fields are kept.
  public fun copy(stay_report_configs: List<IdleConfig>, unknownFields: ByteString): ImFreeTimesConfig =
      ImFreeTimesConfig(free_times_exhausted, free_im_times, stay_report_configs, match_experiments,
          video_dating_matched, mark_tags, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImFreeTimesConfig> = object : ProtoAdapter<ImFreeTimesConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImFreeTimesConfig::class, 
      AppUtils.decode("tge.amCeCgpgspGtlR.p/etfei.anootooiayiicimpDhsa.l"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decode("amtiop/i.opr")
    ) {
      // Must return exactly the byte count that encode writes, so it applies the same default
      // checks. For example, free_im_times 5 costs one key byte plus one varint byte, 2 in all,
      // and each match_experiments entry "ab" costs a key byte, a length byte and two data bytes,
      // 4 in all. Empty lists add 0.
      public override fun encodedSize(`value`: ImFreeTimesConfig): Int {
        var size = value.unknownFields.size
        if (value.free_times_exhausted !=
            FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE)
            size += FreeTimesExhausted.ADAPTER.encodedSizeWithTag(1,
            value.free_times_exhausted)
        if (value.free_im_times != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.free_im_times)
        size += IdleConfig.ADAPTER.asRepeated().encodedSizeWithTag(10,
            value.stay_report_configs)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.match_experiments)
        if (value.video_dating_matched != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.video_dating_matched)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.mark_tags)
        return size
      }

      // Writes fields in the order of tags 1, 2, 10, 3, 4, 11, then appends the preserved unknown
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: ImFreeTimesConfig): Unit {
        if (value.free_times_exhausted !=
            FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE)
            FreeTimesExhausted.ADAPTER.encodeWithTag(writer, 1, value.free_times_exhausted)
        if (value.free_im_times != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.free_im_times)
        IdleConfig.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.stay_report_configs)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.match_experiments)
        if (value.video_dating_matched != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.video_dating_matched)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.mark_tags)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these calls run in the
      // opposite order to the forward encode and produce the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: ImFreeTimesConfig): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.mark_tags)
        if (value.video_dating_matched != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.video_dating_matched)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.match_experiments)
        IdleConfig.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.stay_report_configs)
        if (value.free_im_times != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.free_im_times)
        if (value.free_times_exhausted !=
            FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE)
            FreeTimesExhausted.ADAPTER.encodeWithTag(writer, 1, value.free_times_exhausted)
      }

      // Scalars start at their proto3 defaults, so absent tags leave them there. If a scalar tag
      // is seen more than once the last value wins, and each occurrence of a repeated tag appends
      // one element.
      public override fun decode(reader: ProtoReader): ImFreeTimesConfig {
        var free_times_exhausted: FreeTimesExhausted = FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE
        var free_im_times: Int = 0
        val stay_report_configs = mutableListOf<IdleConfig>()
        var video_dating_matched: Boolean = false
        val match_experiments = mutableListOf<String>()
        val mark_tags = mutableListOf<String>()
        // forEachTag returns, as a ByteString, every field handed to readUnknownField or
        // addUnknownField during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant leaves the field at NONE. The raw number is
            // stored as an unknown varint field under tag 1, so it is still written back when the
            // message is re-encoded.
            1 -> try {
              free_times_exhausted = FreeTimesExhausted.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> free_im_times = ProtoAdapter.INT32.decode(reader)
            3 -> match_experiments.add(ProtoAdapter.STRING.decode(reader))
            4 -> video_dating_matched = ProtoAdapter.BOOL.decode(reader)
            10 -> stay_report_configs.add(IdleConfig.ADAPTER.decode(reader))
            11 -> mark_tags.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ImFreeTimesConfig(
          free_times_exhausted = free_times_exhausted,
          free_im_times = free_im_times,
          stay_report_configs = stay_report_configs,
          match_experiments = match_experiments,
          video_dating_matched = video_dating_matched,
          mark_tags = mark_tags,
          unknownFields = unknownFields
        )
      }

      // Clears unknown fields and redacts each stay report config through IdleConfig's adapter.
      // The enum, the int, the boolean and the two string lists are returned unchanged.
      public override fun redact(`value`: ImFreeTimesConfig): ImFreeTimesConfig = value.copy(
        stay_report_configs =
            value.stay_report_configs.redactElements(IdleConfig.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable, and this pins the serialized class version.
    private const val serialVersionUID: Long = 0L
  }
}
