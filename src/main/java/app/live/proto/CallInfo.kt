/*
 * Defines an immutable protobuf message for call setup data and the Wire adapter that turns it
 * into bytes and back. CallInfo holds nine proto3 fields plus any unknown fields read from the
 * wire, and it passes its companion ADAPTER to the Message base. ADAPTER sizes, encodes, decodes
 * and redacts instances. Every encode path skips a field that holds its default: empty string,
 * zero, the NONE enum constant or null. Decode starts each field from the values the no-argument
 * constructor also uses, so a round trip restores omitted fields. Unknown tags and unrecognised
 * enum numbers are kept as raw bytes and written back after the known fields.
 */
package app.live.proto

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * All fields are vals, so an instance never changes; derive a modified one with copy. Tags jump
 * from 5 to 20 and 30, so a new field must take an unused tag number and existing tags must stay
 * as they are to keep the wire format compatible.
 */
class CallInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "callId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val call_id: String,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val token: String,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "channelId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val channel_id: String,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "oppositeUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  val opposite_uid: Long,
  @field:WireField(tag = 5, adapter = "com.normetra.lib.api.hiiu.CallRole#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
  val role: CallRole,
  @field:WireField(tag = 20, adapter = "com.normetra.lib.api.hiiu.CallScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
  val scene: LiveStreamFragment,
  @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "sceneId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
  val scene_id: String,
  @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "traceId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
  val trace_id: String,
  @field:WireField(tag = 30, adapter = "com.normetra.lib.api.hiiu.CallBizInfo#ADAPTER", jsonName = "bizInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
  val biz_info: CallPricing?,
  unknownFields: ByteString
) : Message<CallInfo, Nothing>(ADAPTER, unknownFields) {
  // The builder type is Nothing, so every call throws AssertionError; create instances with the
  // constructors or copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Compares unknownFields too, so two messages with equal known fields but different preserved
  // unknown bytes are not equal; hashCode mixes the same ten values to stay consistent with this.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (call_id != other.call_id) return false
    if (token != other.token) return false
    if (channel_id != other.channel_id) return false
    if (opposite_uid != other.opposite_uid) return false
    if (role != other.role) return false
    if (scene != other.scene) return false
    if (scene_id != other.scene_id) return false
    if (trace_id != other.trace_id) return false
    if (biz_info != other.biz_info) return false
    return true
  }

  // Caches the hash in the base class field super.hashCode, where zero means not yet computed, so
  // a message whose hash happens to work out to zero is recomputed on every call. Each step
  // multiplies by 37 and adds the next hash: a running value of 1 and a field hash of 5 give 42. A
  // null biz_info adds 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + call_id.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + channel_id.hashCode()
      result = result * 37 + opposite_uid.hashCode()
      result = result * 37 + role.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + scene_id.hashCode()
      result = result * 37 + trace_id.hashCode()
      result = result * 37 + (biz_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Builds name=value parts from unscrambled labels. String fields go through Wire's sanitize,
  // while the number and enum fields are printed directly. biz_info appears only when it is
  // non-null.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${AppUtils.unscramble("cill_=ad")}${sanitize(call_id)}"""
    result += """${AppUtils.unscramble("t=oenk")}${sanitize(token)}"""
    result += """${AppUtils.unscramble("ce=ladihn_n")}${sanitize(channel_id)}"""
    result += """${AppUtils.unscramble("oiious=_edptp")}$opposite_uid"""
    result += """${AppUtils.unscramble("roe=l")}$role"""
    result += """${AppUtils.unscramble("s=cnee")}$scene"""
    result += """${AppUtils.unscramble("s_e=dcein")}${sanitize(scene_id)}"""
    result += """${AppUtils.unscramble("t_a=dreic")}${sanitize(trace_id)}"""
    if (biz_info != null) result += """${AppUtils.unscramble("bnz=oiif_")}$biz_info"""
    return result.joinToString(prefix = AppUtils.unscramble("Cnl{oaIfl"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  // Each argument defaults to the current value, so callers name only what changes; redact relies
  // on this to replace just biz_info and unknownFields.
  fun copy(
    call_id: String = this.call_id,
    token: String = this.token,
    channel_id: String = this.channel_id,
    opposite_uid: Long = this.opposite_uid,
    role: CallRole = this.role,
    scene: LiveStreamFragment = this.scene,
    scene_id: String = this.scene_id,
    trace_id: String = this.trace_id,
    biz_info: CallPricing? = this.biz_info,
    unknownFields: ByteString = this.unknownFields
  ): CallInfo = CallInfo(call_id, token, channel_id, opposite_uid, role, scene, scene_id, trace_id,
      biz_info, unknownFields)

  // Creates the all-default message with a zero uid, the NONE role and scene constants, no
  // biz_info and no unknown fields, the same result decode gives for zero input bytes.
  constructor() : this(AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), 0L, CallRole.CALL_ROLE_NONE, LiveStreamFragment.CALL_SCENE_NONE,
      AppUtils.unscramble(""), AppUtils.unscramble(""), null, ByteString.EMPTY)

  companion object {
    // Fixed Java serialization version id for the class.
    private const val serialVersionUID: Long = 0

    // Shared adapter used by the Message base, by nested encoding and by redact. It is declared
    // length-delimited because a message nested in another is written as a length prefix followed
    // by its bytes; it uses proto3 syntax and passes no identity value.
    @JvmField
    val ADAPTER: ProtoAdapter<CallInfo> = object : ProtoAdapter<CallInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallInfo::class, 
      AppUtils.unscramble("tge.aiaf.ao.Coosilppplom.ghy/euciinlI"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppcot/lol")
    ) {
      // Must count exactly the bytes that encode writes, so each condition here mirrors encode.
      // Example: call_id "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
      // opposite_uid 300 costs 1 tag byte plus a 2-byte varint, 3 in all, while a negative value
      // such as -1 takes a 10-byte varint, 11 in all.
      override fun encodedSize(`value`: CallInfo): Int {
        var size = value.unknownFields.size
        if (value.call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.call_id)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
        if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.channel_id)
        if (value.opposite_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.opposite_uid)
        if (value.role != CallRole.CALL_ROLE_NONE) size += CallRole.ADAPTER.encodedSizeWithTag(5, value.role)
        if (value.scene != LiveStreamFragment.CALL_SCENE_NONE) size += LiveStreamFragment.ADAPTER.encodedSizeWithTag(20, value.scene)
        if (value.scene_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.scene_id)
        if (value.trace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.trace_id)
        if (value.biz_info != null) size += CallPricing.ADAPTER.encodedSizeWithTag(30, value.biz_info)
        return size
      }

      // Writes the fields in ascending tag order, skips default values, then appends the preserved
      // unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: CallInfo) {
        if (value.call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.call_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel_id)
        if (value.opposite_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.opposite_uid)
        if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(writer, 5, value.role)
        if (value.scene != LiveStreamFragment.CALL_SCENE_NONE) LiveStreamFragment.ADAPTER.encodeWithTag(writer, 20, value.scene)
        if (value.scene_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.scene_id)
        if (value.trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.trace_id)
        if (value.biz_info != null) CallPricing.ADAPTER.encodeWithTag(writer, 30, value.biz_info)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so everything goes in the opposite
      // order: unknown bytes first and tag 1 last. This gives the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CallInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.biz_info != null) CallPricing.ADAPTER.encodeWithTag(writer, 30, value.biz_info)
        if (value.trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.trace_id)
        if (value.scene_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.scene_id)
        if (value.scene != LiveStreamFragment.CALL_SCENE_NONE) LiveStreamFragment.ADAPTER.encodeWithTag(writer, 20, value.scene)
        if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(writer, 5, value.role)
        if (value.opposite_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.opposite_uid)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        if (value.call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.call_id)
      }

      // Each field starts at its default and is overwritten whenever its tag appears. A repeated
      // scalar tag therefore keeps its last value, and a missing tag leaves the default in place.
      override fun decode(reader: ProtoReader): CallInfo {
        var call_id: String = AppUtils.unscramble("")
        var token: String = AppUtils.unscramble("")
        var channel_id: String = AppUtils.unscramble("")
        var opposite_uid: Long = 0L
        var role: CallRole = CallRole.CALL_ROLE_NONE
        var scene: LiveStreamFragment = LiveStreamFragment.CALL_SCENE_NONE
        var scene_id: String = AppUtils.unscramble("")
        var trace_id: String = AppUtils.unscramble("")
        var biz_info: CallPricing? = null
        // forEachTag loops over the incoming tags and returns the bytes of every field passed to
        // readUnknownField or addUnknownField; those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> call_id = ProtoAdapter.STRING.decode(reader)
            2 -> token = ProtoAdapter.STRING.decode(reader)
            3 -> channel_id = ProtoAdapter.STRING.decode(reader)
            4 -> opposite_uid = ProtoAdapter.INT64.decode(reader)
            // A role number with no matching CallRole constant is not dropped. It is stored as an
            // unknown varint field under tag 5 while role keeps its previous value, so re-encoding
            // writes the number out again.
            5 -> try {
              role = CallRole.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handles scene numbers outside LiveStreamFragment's constants the same way, keeping
            // them under tag 20.
            20 -> try {
              scene = LiveStreamFragment.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            21 -> scene_id = ProtoAdapter.STRING.decode(reader)
            22 -> trace_id = ProtoAdapter.STRING.decode(reader)
            // A second tag 30 replaces the earlier decoded biz_info instead of merging into it.
            30 -> biz_info = CallPricing.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallInfo(
          call_id = call_id,
          token = token,
          channel_id = channel_id,
          opposite_uid = opposite_uid,
          role = role,
          scene = scene,
          scene_id = scene_id,
          trace_id = trace_id,
          biz_info = biz_info,
          unknownFields = unknownFields
        )
      }

      // Keeps all scalar and enum fields as they are and passes biz_info, when present, through
      // CallPricing's redactor. It also drops the unknown bytes, so no unparsed data survives in
      // the redacted copy.
      override fun redact(`value`: CallInfo): CallInfo = value.copy(
        biz_info = value.biz_info?.let(CallPricing.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
