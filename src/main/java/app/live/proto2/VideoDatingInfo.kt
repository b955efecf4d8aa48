/*
 * Combines an optional dating configuration and an optional current round into one proto3 message,
 * with a Wire adapter that writes them under tags 2 and 3. No tag 1 is read or written here, so an
 * incoming tag 1 lands in unknownFields like any other unrecognised tag. Null marks an absent
 * sub-message. Sizing, both encoders, and toString skip nulls, and decoding leaves a field null
 * when its tag never appears. Redaction goes through each sub-message's own adapter, so this
 * type's redacted form depends on theirs.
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
import okio.ByteString
import strings.StringDecoder

/**
 * Both sub-messages are nullable, so absence is shown by null rather than by an empty instance.
 */
public class VideoDatingInfo(
  @field:WireField(tag = 2, adapter = "com.normetra.lib.api.live.VideoDatingConfig#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val config: VideoDatingConfig? = null,
  @field:WireField(tag = 3, adapter = "com.normetra.lib.api.live.VideoDatingRound#ADAPTER", jsonName = "currentRound", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val current_round: VideoDatingRound? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoDatingInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because this type has no Builder. New values come from the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VideoDatingInfo) return false
    if (unknownFields != other.unknownFields) return false
    // Sub-messages are compared with their own equals, so two separately decoded configs with the
    // same content match.
    if (config != other.config) return false
    if (current_round != other.current_round) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null sub-message adds 0, so info with only config set and info with only current_round
      // set still combine to different values through the multiply-by-37 steps.
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + (current_round?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent sub-messages are left out of the text rather than printed as null.
    if (config != null) result += StringDecoder.unscramble("cgi=nfo") + config
    if (current_round != null) result += StringDecoder.unscramble("cnurruoe=dr_nt") + current_round
    return result.joinToString(StringDecoder.unscramble(", "), StringDecoder.unscramble("VDgienlatoaidite{D"), StringDecoder.unscramble("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VideoDatingInfo> = object : ProtoAdapter<VideoDatingInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      VideoDatingInfo::class, 
      StringDecoder.unscramble("tge.aiiaDlopmldia.ip.tigoenpsvgoiDlVy.eo/cetae"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("airi.pplot/eov")
    ) {
      public override fun encodedSize(value: VideoDatingInfo): Int {
        var size = value.unknownFields.size
        // A present config adds its own encoded length plus its key and length prefix. Null adds
        // nothing.
        if (value.config != null) size += VideoDatingConfig.ADAPTER.encodedSizeWithTag(2,
            value.config)
        if (value.current_round != null) size += VideoDatingRound.ADAPTER.encodedSizeWithTag(3,
            value.current_round)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: VideoDatingInfo) {
        // Sub-messages are written in ascending tag order, followed by unknown fields.
        if (value.config != null) VideoDatingConfig.ADAPTER.encodeWithTag(writer, 2, value.config)
        if (value.current_round != null) VideoDatingRound.ADAPTER.encodeWithTag(writer, 3,
            value.current_round)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the opposite order, so unknown fields go first, then tag 3, then
      // tag 2.
      public override fun encode(writer: ReverseProtoWriter, value: VideoDatingInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.current_round != null) VideoDatingRound.ADAPTER.encodeWithTag(writer, 3,
            value.current_round)
        if (value.config != null) VideoDatingConfig.ADAPTER.encodeWithTag(writer, 2, value.config)
      }

      public override fun decode(reader: ProtoReader): VideoDatingInfo {
        var config: VideoDatingConfig? = null
        var currentRound: VideoDatingRound? = null
        // Any tag other than 2 or 3, including tag 1, is preserved through readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 2 decodes a fresh config that replaces any earlier one rather
            // than merging into it. Tag 3 behaves the same way.
            2 -> config = VideoDatingConfig.ADAPTER.decode(reader)
            3 -> currentRound = VideoDatingRound.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VideoDatingInfo(
          config = config,
          current_round = currentRound,
          unknownFields = unknownFields
        )
      }

      // A null field stays null. A present field is redacted by its own adapter, and unknown
      // fields are always cleared.
      public override fun redact(value: VideoDatingInfo): VideoDatingInfo = VideoDatingInfo(
        config = value.config?.let(VideoDatingConfig.ADAPTER::redact),
        current_round = value.current_round?.let(VideoDatingRound.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
