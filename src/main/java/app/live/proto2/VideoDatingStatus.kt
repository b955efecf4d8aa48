/*
 * Defines an immutable proto3 message, built on the Wire runtime, that holds one video dating
 * round: an id, two user records, a phase, four Long start and end values, several flags and
 * counters, and a nested config. The companion ADAPTER moves data in both directions. decode walks
 * the tags into local variables and builds an instance. encodedSize, the forward encode and the
 * reverse encode each skip every field that still has its proto3 default. Tags the adapter does
 * not know are kept in unknownFields, so they survive a decode and re-encode. equals and hashCode
 * also include those bytes, and redact builds its result through the narrow copy.
 */
package app.live.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import app.currency2.UserInfo3
import app.strings.StringCipher
import app.live.proto2.VideoDatingPhase
import okio.ByteString

/**
 * Every field has a proto3 default (empty-string check, null, NONE, 0 or false), and the encoders
 * treat that default as absent. A value set back to its default therefore cannot be told apart
 * from one that was never set. Tags 1 to 15 must stay in step with the when branches in decode and
 * with both encoders. The jsonName values give the camelCase keys used for JSON.
 */
public class VideoDatingStatus(
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roundId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val round_id: String = StringCipher.decode(""),
    @WireField(adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "userInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val user_info: UserInfo3? = null,
    @WireField(adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "anchorInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val anchor_info: UserInfo3? = null,
    @WireField(adapter = "com.normetra.lib.api.live.VideoDatingPhase#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val phase: VideoDatingPhase = VideoDatingPhase.VIDEO_DATING_PHASE_NONE,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "startedAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val started_at: Long = 0L,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "freeEndAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
    val free_end_at: Long = 0L,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "retainEndAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val retain_end_at: Long = 0L,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "graceEndAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
    val grace_end_at: Long = 0L,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "freeUsed", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 9)
    val free_used: Boolean = false,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "stayQualified", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9, tag = 10)
    val stay_qualified: Boolean = false,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "heartValue", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10, tag = 11)
    val heart_value: Long = 0L,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "reachedLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, tag = 12)
    val reached_level: Int = 0,
    @WireField(adapter = "com.normetra.lib.api.live.VideoDatingConfig#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12, tag = 13)
    val config: VideoDatingConfig? = null,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "historicallyMatched", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13, tag = 14)
    val historically_matched: Boolean = false,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "bothOnMic", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14, tag = 15)
    val both_on_mic: Boolean = false,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<VideoDatingStatus, Nothing>(ADAPTER, unknownFields) {
  // No builder is generated for this message.
  public override fun newBuilder(): Nothing {
    // Always throws, because the class is declared with Nothing as its builder type. Callers must
    // use the constructor or copy instead of newBuilder.
    throw AssertionError(StringCipher.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  // Two messages whose fields all match but whose preserved unknown bytes differ are not equal.
  // Referential identity short-circuits the check, and any other type returns false.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VideoDatingStatus) return false
    // unknownFields is compared first, before any declared field.
    if (unknownFields != other.unknownFields) return false
    if (round_id != other.round_id) return false
    if (user_info != other.user_info) return false
    if (anchor_info != other.anchor_info) return false
    if (phase != other.phase) return false
    if (started_at != other.started_at) return false
    if (free_end_at != other.free_end_at) return false
    if (retain_end_at != other.retain_end_at) return false
    if (grace_end_at != other.grace_end_at) return false
    if (free_used != other.free_used) return false
    if (stay_qualified != other.stay_qualified) return false
    if (heart_value != other.heart_value) return false
    if (reached_level != other.reached_level) return false
    if (config != other.config) return false
    if (historically_matched != other.historically_matched) return false
    // The last field's comparison is the result, so every field must match for true.
    return both_on_mic == other.both_on_mic
  }

  // The result is cached in Message.hashCode; 0 means not computed yet.
  public override fun hashCode(): Int {
    // The hash is built with the usual multiply-by-37 chain, starting from the unknownFields hash.
    // Int overflow simply wraps. For example, a running result of 5 followed by a field hash of 2
    // gives 5*37+2 = 187. If the final sum happens to be 0, it looks uncomputed and is rebuilt on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + round_id.hashCode()
      // Null message fields add 0, so null and a message whose own hash is 0 contribute the same
      // amount.
      result = result * 37 + (user_info?.hashCode() ?: 0)
      result = result * 37 + (anchor_info?.hashCode() ?: 0)
      result = result * 37 + phase.hashCode()
      result = result * 37 + started_at.hashCode()
      result = result * 37 + free_end_at.hashCode()
      result = result * 37 + retain_end_at.hashCode()
      result = result * 37 + grace_end_at.hashCode()
      result = result * 37 + free_used.hashCode()
      result = result * 37 + stay_qualified.hashCode()
      result = result * 37 + heart_value.hashCode()
      result = result * 37 + reached_level.hashCode()
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + historically_matched.hashCode()
      result = result * 37 + both_on_mic.hashCode()
      // Storing the hash is harmless because every field is a val. The stored value cannot go
      // stale.
      super.hashCode = result
    }
    return result
  }

  // Builds a "label=value" list and wraps it in a name prefix and a closing suffix. Scalars are
  // listed even at their defaults. The three nullable message fields are left out when they are
  // null.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the string so that commas or brackets in round_id cannot break the output
    // format.
    result += StringCipher.decode("r_u=dodin") + sanitize(round_id)
    // The nested messages are rendered through their own toString.
    if (user_info != null) result += StringCipher.decode("uisf_rn=eo") + user_info
    if (anchor_info != null) result += StringCipher.decode("aroo=ihc_fnn") + anchor_info
    result += StringCipher.decode("p=hsea") + phase
    result += StringCipher.decode("se=datatt_r") + started_at
    result += StringCipher.decode("fet_=deenar_") + free_end_at
    result += StringCipher.decode("rn_tnedi=taea_") + retain_end_at
    result += StringCipher.decode("g_ac_e=dntaer") + grace_end_at
    result += StringCipher.decode("fure_es=ed") + free_used
    result += StringCipher.decode("sqftadu=i_yleai") + stay_qualified
    result += StringCipher.decode("h_et=aravuel") + heart_value
    result += StringCipher.decode("revaleeh=lc_ed") + reached_level
    if (config != null) result += StringCipher.decode("cgi=nfo") + config
    result += StringCipher.decode("hrlt=i_eomildythcsaac") + historically_matched
    result += StringCipher.decode("boc_=_htniom") + both_on_mic
    // The labels, the prefix and the suffix all come from StringCipher.decode at call time, so the
    // output depends on that decoder.
    return result.joinToString(prefix = StringCipher.decode("VDgdoRii{nenudtoa"), separator = ", ",
        postfix = StringCipher.decode("}"))
  }

  // Replaces only the three message fields and unknownFields. Every scalar and the phase are
  // carried over unchanged. redact is the one caller shown.
  public fun copy(
    user_info: UserInfo3?,
    anchor_info: UserInfo3?,
    config: VideoDatingConfig?,
    unknownFields: ByteString
  ): VideoDatingStatus = VideoDatingStatus(round_id, user_info, anchor_info, phase, started_at,
      free_end_at, retain_end_at, grace_end_at, free_used, stay_qualified, heart_value,
      reached_level, config, historically_matched, both_on_mic, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field for Java callers and for Wire's reflective
    // lookup.
    @JvmField
    public val ADAPTER: ProtoAdapter<VideoDatingStatus> = object : ProtoAdapter<VideoDatingStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      VideoDatingStatus::class, 
      StringCipher.decode("tge.aiiaRyoi/vendgc.dgepioulpDpoV.lomn.saeiot"), 
      Syntax.PROTO_3, 
      null, 
      StringCipher.decode("airi.pplot/eov")
    ) {
      // Must match the forward encode byte for byte, because Wire writes nested messages with a
      // length prefix taken from this size. Any change to encode needs the same change here. For
      // example, started_at = 1000 costs 3 bytes: 1 key byte for tag 5 plus 2 varint bytes for
      // 1000. A true flag costs 2 bytes.
      public override fun encodedSize(`value`: VideoDatingStatus): Int {
        // Preserved unknown bytes are counted as-is, since encode writes them unchanged.
        var size = value.unknownFields.size
        // The string's size with its tag includes the tag, the length varint and the UTF-8 bytes.
        if (value.round_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.round_id)
        if (value.user_info != null) size +=
            UserInfo3.ADAPTER.encodedSizeWithTag(2, value.user_info)
        if (value.anchor_info != null) size +=
            UserInfo3.ADAPTER.encodedSizeWithTag(3, value.anchor_info)
        // The enum is skipped only at NONE, which mirrors the default used in decode.
        if (value.phase != VideoDatingPhase.VIDEO_DATING_PHASE_NONE) size +=
            VideoDatingPhase.ADAPTER.encodedSizeWithTag(4, value.phase)
        if (value.started_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.started_at)
        if (value.free_end_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.free_end_at)
        if (value.retain_end_at != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(7, value.retain_end_at)
        if (value.grace_end_at != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(8, value.grace_end_at)
        if (value.free_used != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.free_used)
        if (value.stay_qualified != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(10, value.stay_qualified)
        if (value.heart_value != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11,
            value.heart_value)
        // With INT32 encoding a negative reached_level takes a 10-byte varint, so with its tag key
        // it costs 11 bytes.
        if (value.reached_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12,
            value.reached_level)
        // A non-null config is counted even if every field inside it is a default. In that case it
        // costs at least a tag and a zero length.
        if (value.config != null) size += VideoDatingConfig.ADAPTER.encodedSizeWithTag(13,
            value.config)
        if (value.historically_matched != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(14, value.historically_matched)
        if (value.both_on_mic != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(15, value.both_on_mic)
        return size
      }

      // Writes the fields in ascending tag order with the same skip rules as encodedSize, then
      // appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: VideoDatingStatus) {
        if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.round_id)
        if (value.user_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.anchor_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
        // A phase that held an unrecognised number on decode stays NONE, so it is skipped here.
        // The raw number instead goes out through unknownFields.
        if (value.phase != VideoDatingPhase.VIDEO_DATING_PHASE_NONE)
          VideoDatingPhase.ADAPTER.encodeWithTag(writer, 4, value.phase)
        if (value.started_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.started_at)
        if (value.free_end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.free_end_at)
        if (value.retain_end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.retain_end_at)
        if (value.grace_end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.grace_end_at)
        if (value.free_used != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.free_used)
        if (value.stay_qualified != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.stay_qualified)
        if (value.heart_value != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.heart_value)
        if (value.reached_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12,
            value.reached_level)
        if (value.config != null) VideoDatingConfig.ADAPTER.encodeWithTag(writer, 13, value.config)
        if (value.historically_matched != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.historically_matched)
        if (value.both_on_mic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.both_on_mic)
        // The unknown bytes are appended after the known tags, so a re-encoded message may order
        // its fields differently from the input it was decoded from.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. The steps therefore run
      // in the opposite order to the forward encode, so the output keeps ascending tags followed
      // by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: VideoDatingStatus) {
        // Written first so that it lands last in the final bytes, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        // The skip conditions here must stay identical to those in the forward encode and in
        // encodedSize.
        if (value.both_on_mic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.both_on_mic)
        if (value.historically_matched != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14,
            value.historically_matched)
        if (value.config != null) VideoDatingConfig.ADAPTER.encodeWithTag(writer, 13, value.config)
        if (value.reached_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12,
            value.reached_level)
        if (value.heart_value != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.heart_value)
        if (value.stay_qualified != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.stay_qualified)
        if (value.free_used != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.free_used)
        if (value.grace_end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.grace_end_at)
        if (value.retain_end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.retain_end_at)
        if (value.free_end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.free_end_at)
        if (value.started_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.started_at)
        if (value.phase != VideoDatingPhase.VIDEO_DATING_PHASE_NONE)
          VideoDatingPhase.ADAPTER.encodeWithTag(writer, 4, value.phase)
        if (value.anchor_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 3, value.anchor_info)
        if (value.user_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        // round_id comes last here, so it ends up first in the output.
        if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.round_id)
      }

      // Redacts the nested user records and config through their own adapters and drops the
      // unknown bytes. No scalar field is marked as redacted, so round_id, the Long values, the
      // flags and the phase are kept.
      public override fun redact(`value`: VideoDatingStatus): VideoDatingStatus = value.copy(
        user_info = value.user_info?.let(UserInfo3.ADAPTER::redact),
        anchor_info = value.anchor_info?.let(UserInfo3.ADAPTER::redact),
        config = value.config?.let(VideoDatingConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )

      // Starts every local at its proto3 default, so a tag missing from the input leaves that
      // default in place. If a tag repeats, the last occurrence wins, for the nested messages as
      // well as the scalars.
      public override fun decode(reader: ProtoReader): VideoDatingStatus {
        // Uses the same decoded default as the constructor, so a message with no tag 1 gets the
        // same round_id as a freshly built one.
        var roundId: String = StringCipher.decode("")
        var userInfo: UserInfo3? = null
        var anchorInfo: UserInfo3? = null
        var phase: VideoDatingPhase = VideoDatingPhase.VIDEO_DATING_PHASE_NONE
        var startedAt: Long = 0L
        var freeEndAt: Long = 0L
        var retainEndAt: Long = 0L
        var graceEndAt: Long = 0L
        var freeUsed: Boolean = false
        var stayQualified: Boolean = false
        var heartValue: Long = 0L
        var reachedLevel: Int = 0
        var config: VideoDatingConfig? = null
        var historicallyMatched: Boolean = false
        var bothOnMic: Boolean = false
        // forEachTag calls the lambda once per field and returns the bytes of every field that was
        // passed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roundId = ProtoAdapter.STRING.decode(reader)
            2 -> userInfo = UserInfo3.ADAPTER.decode(reader)
            3 -> anchorInfo = UserInfo3.ADAPTER.decode(reader)
            // A phase number that VideoDatingPhase does not define throws
            // EnumConstantNotFoundException. That exception is caught so the rest of the message
            // still decodes.
            4 -> try {
              phase = VideoDatingPhase.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as a varint under tag 4, and phase keeps its previous
              // value. For example, an unknown value of 99 leaves phase at NONE and places tag 4
              // with value 99 among the unknown bytes.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> startedAt = ProtoAdapter.INT64.decode(reader)
            6 -> freeEndAt = ProtoAdapter.INT64.decode(reader)
            7 -> retainEndAt = ProtoAdapter.INT64.decode(reader)
            8 -> graceEndAt = ProtoAdapter.INT64.decode(reader)
            9 -> freeUsed = ProtoAdapter.BOOL.decode(reader)
            10 -> stayQualified = ProtoAdapter.BOOL.decode(reader)
            11 -> heartValue = ProtoAdapter.INT64.decode(reader)
            12 -> reachedLevel = ProtoAdapter.INT32.decode(reader)
            // The config is decoded by its own adapter, which reads the length-delimited bytes as
            // a nested message.
            13 -> config = VideoDatingConfig.ADAPTER.decode(reader)
            14 -> historicallyMatched = ProtoAdapter.BOOL.decode(reader)
            15 -> bothOnMic = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map the camelCase locals onto the snake_case constructor parameters.
        // This keeps the mapping right even though the two spellings differ.
        return VideoDatingStatus(
          round_id = roundId,
          user_info = userInfo,
          anchor_info = anchorInfo,
          phase = phase,
          started_at = startedAt,
          free_end_at = freeEndAt,
          retain_end_at = retainEndAt,
          grace_end_at = graceEndAt,
          free_used = freeUsed,
          stay_qualified = stayQualified,
          heart_value = heartValue,
          reached_level = reachedLevel,
          config = config,
          historically_matched = historicallyMatched,
          both_on_mic = bothOnMic,
          unknownFields = unknownFields
        )
      }
    }

    // Fixes the Java serialization version of the class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
