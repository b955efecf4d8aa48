/*
 * Wraps an ordered run of GiftAction messages as one immutable proto3 message and supplies the
 * Wire ProtoAdapter that turns it into bytes and back under field tag 1. Decoding appends each
 * tag-1 entry in wire order and keeps tags it does not recognise as unknownFields. Both encode
 * overloads write those bytes back beside the list, so they survive a round trip. encodedSize must
 * match what either encode overload writes, byte for byte, because Wire uses it to build length
 * prefixes. The type has no builder or copy, so new values come only from the constructor.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.StringDecoder

public class GiftActionList(
  list: List<GiftAction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftActionList, Nothing>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf stores an unmodifiable snapshot, so later changes to the caller's list do not
   * reach the message. An empty list means the field is absent and adds no bytes on the wire.
   */
  @field:WireField(tag = 1, adapter = "com.normetra.lib.api.live.GiftAction#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  val list: List<GiftAction> = immutableCopyOf(StringDecoder.unscramble("list"), list)

  /**
   * Always throws, because this type offers no Builder. Callers must construct a new instance
   * instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // The type check plus the field comparisons that follow give value equality: two separately
    // decoded messages with the same bytes compare equal.
    if (other !is GiftActionList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning "not yet computed". A message whose hash
    // really comes out as 0 is simply recomputed on each call, which stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List.hashCode covers every element in order, so reordered lists hash differently, matching
      // equals.
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so an empty message prints only the surrounding
    // brackets.
    if (list.isNotEmpty()) result += StringDecoder.unscramble("lit=s") + list
    return result.joinToString(StringDecoder.unscramble(", "), StringDecoder.unscramble("UeAnpii{fRtoGptcsatd"), StringDecoder.unscramble("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftActionList> = object : ProtoAdapter<GiftActionList>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftActionList::class, 
      StringDecoder.unscramble("tge.aipGcRelci.etpos.dtsgmefyplipoan/AatioUviop."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("airi.pplot/eov")
    ) {
      public override fun encodedSize(value: GiftActionList): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts a key and a length prefix for every element, not one for the
        // whole list, so three entries pay for three keys.
        size += GiftAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GiftActionList) {
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        // Unknown fields go after the known field. That keeps a decode-then-encode round trip from
        // dropping data this code does not understand.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so steps run in the opposite
      // order to the forward overload to produce the same byte sequence.
      public override fun encode(writer: ReverseProtoWriter, value: GiftActionList) {
        writer.writeBytes(value.unknownFields)
        GiftAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): GiftActionList {
        val list = mutableListOf<GiftAction>()
        // forEachTag visits every tag until the end of the message and returns the bytes gathered
        // by readUnknownField as the unknown-field set.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every occurrence of tag 1 adds one element. Duplicates are kept, and entries split
            // across several runs are joined in arrival order.
            1 -> list.add(GiftAction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftActionList(
          list = list,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and unknown fields are dropped because
      // their contents cannot be inspected.
      public override fun redact(value: GiftActionList): GiftActionList = GiftActionList(
        list = value.list.redactElements(GiftAction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
