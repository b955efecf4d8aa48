/*
 * Holds one proto3 message of three fields, a live id, a toolbox switch type and an enabled flag,
 * plus the Wire adapter that sizes, writes, reads and redacts it. A field that equals its default
 * (empty string, LIVE_TOOLBOX_SWITCH_TYPE_NONE, false) is left off the wire, and decode starts
 * from those same defaults, so a default field and an absent one read back alike. encodedSize and
 * both encode paths must use identical skip checks, or the size reported will not match the bytes
 * written. Tags the adapter does not know are kept in unknownFields and written back after the
 * known fields.
 */
package app.live.proto2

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

public class LiveToolboxSwitch2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val liveId: String,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.live.LiveToolboxSwitchType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: LiveToolboxSwitchType,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val enabled: Boolean,
  unknownFields: ByteString,
) : Message<LiveToolboxSwitch2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance can only be made through copy.
   */
  public override fun newBuilder(): Nothing =
      throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveToolboxSwitch2) return false
    // Preserved unknown bytes count toward equality, so two messages with the same three fields
    // but different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (liveId != other.liveId) return false
    if (type != other.type) return false
    if (enabled != other.enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited cache uses 0 to mean not yet computed; a hash that really works out to 0 is
    // simply recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + enabled.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("liev_=id") + liveId
    result += AppUtils.unscramble("tye=p") + type
    result += AppUtils.unscramble("eebal=nd") + enabled
    // Each entry is a label followed by the value, joined with ", " between a prefix and a
    // postfix.
    return result.joinToString(prefix = AppUtils.unscramble("NybitUefocutTSaaotpih{xdwtstolSo"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    liveId: String = this.liveId,
    type: LiveToolboxSwitchType = this.type,
    enabled: Boolean = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): LiveToolboxSwitch2 = LiveToolboxSwitch2(liveId, type, enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveToolboxSwitch2> = object : ProtoAdapter<LiveToolboxSwitch2>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveToolboxSwitch2::class, 
      AppUtils.unscramble("tge.aioTotapyoi/vilita.pp.owuelmNbSta.yhpctceixdltsSoUofsgeo"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pplot/eov")
    ) {
      public override fun encodedSize(`value`: LiveToolboxSwitch2): Int {
        var size = value.unknownFields.size
        // Mirrors the skip rule in encode: an empty liveId adds nothing, while "abc" adds 1 tag
        // byte, 1 length byte and 3 data bytes, which is 5.
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
        if (value.type !=
            LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE)
            size += LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveToolboxSwitch2) {
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
        if (value.type !=
            LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE)
            LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so calls run in the opposite order:
      // unknown bytes first, then tags 3, 2, 1. The output still reads tags 1, 2, 3 and then the
      // unknown fields, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LiveToolboxSwitch2) {
        writer.writeBytes(value.unknownFields)
        if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
        if (value.type !=
            LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE)
            LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
      }

      public override fun decode(reader: ProtoReader): LiveToolboxSwitch2 {
        var liveId: String = AppUtils.unscramble("")
        var type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
        var enabled: Boolean = false
        // forEachTag gathers the bytes of every tag passed to readUnknownField or addUnknownField
        // and returns them. A tag seen twice takes its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> liveId = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              type = LiveToolboxSwitchType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveToolboxSwitch2(
          liveId = liveId,
          type = type,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; liveId, type and enabled pass through unchanged.
      public override fun redact(`value`: LiveToolboxSwitch2): LiveToolboxSwitch2 =
          value.copy(unknownFields =
          ByteString.EMPTY)
    }

    // Fixed at 0 so serialized forms stay compatible across builds of this class.
    private const val serialVersionUID: Long = 0L
  }
}
