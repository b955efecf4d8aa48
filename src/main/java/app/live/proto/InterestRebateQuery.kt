/*
 * Holds a proto3 query made of a list of interest tag strings, a RebateScene enum and a flag
 * asking to receive a rebate, with a Wire adapter that sizes, encodes, decodes and redacts it. The
 * constructor takes the tag list as a plain parameter and stores it through a property declared in
 * the class body, while the scene and the flag are stored directly. The adapter skips the scene
 * when it is RebateScneNone and the flag when it is false, and it writes one tag-1 record per list
 * element. On decode, enum numbers it does not recognise are kept as unknown fields instead of
 * causing a failure.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.StringDecoder

class InterestRebateQuery(
  interest_tags: List<String> = emptyList(),
  @WireField(tag = 2, schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.api.hiiu.RebateScene#ADAPTER")
  val scene: RebateScene = RebateScene.RebateScneNone,
  @field:WireField(tag = 3, schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "needReceiveRebate")
  val need_receive_rebate: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InterestRebateQuery, Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the body so the constructor argument passes through Wire's
   * immutableCopyOf first; the string argument only labels the list in Wire's error text.
   */
  @WireField(tag = 1, schemaIndex = 0, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "interestTags")
  public val interest_tags: List<String> = immutableCopyOf(StringDecoder.decode("ieaetrs_tgtsn"), interest_tags)

  /**
   * Lists are compared element by element in order, so the same tags in a different order are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InterestRebateQuery) return false
    if (unknownFields != other.unknownFields) return false
    if (interest_tags != other.interest_tags) return false
    if (scene != other.scene) return false
    if (need_receive_rebate != other.need_receive_rebate) return false
    return true
  }

  /**
   * This uses the same caching rule as the other messages: 0 means not yet computed, and the list
   * hash depends on element order.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + interest_tags.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + need_receive_rebate.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Builders are not supported for this type, so every call throws AssertionError.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * interest_tags is left out when the list is empty, but the scene and the flag are always
   * printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (interest_tags.isNotEmpty()) result += StringDecoder.decode("ieat_ntr=setgs") + sanitize(interest_tags)
    result += StringDecoder.decode("s=cnee") + scene
    result += StringDecoder.decode("nrvbecr=ea_eee_etdie") + need_receive_rebate
    return result.joinToString(prefix = StringDecoder.decode("CRelbqe{tmiaeaR"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Only the unknown fields change in the copy, which is all redact needs.
   */
  fun copy(unknownFields: ByteString): InterestRebateQuery =
      InterestRebateQuery(interest_tags, scene, need_receive_rebate, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InterestRebateQuery> = object :
        ProtoAdapter<InterestRebateQuery>(
      FieldEncoding.LENGTH_DELIMITED, 
      InterestRebateQuery::class, 
      StringDecoder.decode("tge.aileRelci.ReoipCapp.iqahbo/tsagmm.youei"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aae.olaoctprtb/rpi_el")
    ) {
      // Example: tags ["a","bc"] with the default scene and a false flag give 3 + 4 = 7 bytes,
      // since each string costs one key byte, one length byte and its content. An empty list adds
      // 0.
      public override fun encodedSize(`value`: InterestRebateQuery): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.interest_tags)
        if (value.scene != RebateScene.RebateScneNone) size +=
            RebateScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        if (value.need_receive_rebate) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.need_receive_rebate)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InterestRebateQuery) {
        // Strings cannot be packed, so asRepeated writes each element as its own tag-1 record, and
        // an empty list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.interest_tags)
        if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.need_receive_rebate) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.need_receive_rebate)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills its buffer back to front, so the steps run in reverse to match the byte
      // order of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: InterestRebateQuery) {
        writer.writeBytes(value.unknownFields)
        if (value.need_receive_rebate) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.need_receive_rebate)
        if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.interest_tags)
      }

      public override fun decode(reader: ProtoReader): InterestRebateQuery {
        // Each tag-1 record is appended, so tags spread across the input are all kept in the order
        // they arrive.
        val interest_tags = mutableListOf<String>()
        var scene: RebateScene = RebateScene.RebateScneNone
        var need_receive_rebate: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> interest_tags.add(ProtoAdapter.STRING.decode(reader))
            // A number with no RebateScene constant throws. Catching it and adding the raw number
            // back as a varint unknown field leaves scene at its default, while the value still
            // survives a re-encode.
            2 -> try {
              scene = RebateScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> need_receive_rebate = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InterestRebateQuery(
          interest_tags = interest_tags,
          scene = scene,
          need_receive_rebate = need_receive_rebate,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown fields are dropped.
      public override fun redact(`value`: InterestRebateQuery): InterestRebateQuery =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
