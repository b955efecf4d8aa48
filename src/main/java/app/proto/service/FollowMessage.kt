/*
 * Defines an immutable proto3 message with one boolean at tag 1, plus retained unknown wire bytes,
 * and the companion ADAPTER that serialises it. Instances come only from the constructor, copy or
 * decode, and equals and hashCode both cover the flag and the unknown bytes. The adapter's size,
 * forward encode and reverse encode paths must all skip the false value the same way, or computed
 * sizes would not match the written bytes.
 */
package app.proto.service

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

/**
 * canFollow defaults to false, which OMIT_IDENTITY leaves off the wire, so a message decoded from
 * empty bytes reads as false.
 */
public class FollowMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canFollow",
  )
  public val canFollow: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * With Nothing as the builder type, this always throws an AssertionError; use the constructor or
   * copy.
   */
  public override fun newBuilder(): Nothing =
      throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowMessage) return false
    // Retained unknown bytes count toward equality, not only canFollow.
    if (unknownFields != other.unknownFields) return false
    return canFollow == other.canFollow
  }

  public override fun hashCode(): Int {
    // The hash is stored in the base class field, and 0 marks it as not yet computed, so a real
    // hash of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + canFollow.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("co=lnwoafl_") + canFollow
    return result.joinToString(prefix =
        AppUtils.unscramble("CIeod{noupLlRkwhFslceievGi"), separator = ", ", postfix =
        AppUtils.unscramble("}"))
  }

  /**
   * canFollow is kept and only the unknown bytes are swapped; redact uses this.
   */
  public fun copy(unknownFields: ByteString): FollowMessage = FollowMessage(canFollow, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowMessage> = object : ProtoAdapter<FollowMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      FollowMessage::class,
      AppUtils.unscramble("tge.aifeLoGRelcighildpamsCvwpg/iIoyiwkuopciptlsn..oFh.esoe"),
      Syntax.PROTO_3, 
      null,
      AppUtils.unscramble("aiiri_p/fogp.hsttwo")
    ) {
      public override fun encodedSize(`value`: FollowMessage): Int {
        var size = value.unknownFields.size
        // true costs 2 bytes, one tag byte plus one value byte; false costs nothing, so the size
        // is just the unknown bytes.
        if (value.canFollow != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canFollow)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FollowMessage) {
        if (value.canFollow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canFollow)
        writer.writeBytes(value.unknownFields)
      }

      // Writing back to front, the unknown bytes go in first so they end up after field 1, giving
      // the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FollowMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.canFollow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canFollow)
      }

      public override fun decode(reader: ProtoReader): FollowMessage {
        var canFollow: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites earlier reads, so the last one wins; any other tag goes
            // to the unknown bytes.
            1 -> canFollow = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowMessage(
          canFollow = canFollow,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; canFollow is kept.
      public override fun redact(`value`: FollowMessage): FollowMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
