/*
 * Wraps a string-to-int map as a proto3 message, with a Wire ProtoAdapter that sizes, writes and
 * reads it as field 1. Any fields the adapter does not recognise are kept as raw bytes. Decode
 * collects map entries and unknown bytes, then builds a new instance. Both encode paths and
 * encodedSize cover the same two parts. equals, hashCode and toString use the map and the unknown
 * bytes, while copy and redact rebuild an instance with replaced unknown bytes.
 */
package app.anchor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import text.StringDecoder

/**
 * 主播状态map
 */
class AnchorStatusMap(
  anchorStatusMap: Map<String, Int> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnchorStatusMap, Nothing>(ADAPTER, unknownFields) {
  /**
   * 主播状态
   */
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "anchorStatusMap",
    schemaIndex = 0
  )
  /**
   * Held as a read-only copy, so changing the map passed to the constructor does not change the
   * message.
   */
  val anchorStatusMap: Map<String, Int> = immutableCopyOf(StringDecoder.decode("artaountpahm_css_"), anchorStatusMap)

  /**
   * Throws rather than returning a builder; instances are made through the constructor, copy or
   * the adapter's decode.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorStatusMap) return false
    if (unknownFields != other.unknownFields) return false
    if (anchorStatusMap != other.anchorStatusMap) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and cached in the base class field; a result that happens to be 0
    // is not distinguishable from "not cached" and is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + anchorStatusMap.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (anchorStatusMap.isNotEmpty()) result += StringDecoder.decode("artahap__omtcnss=u") + anchorStatusMap
    return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("BGctRtASshoseaarcuhnt{tp"), StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnchorStatusMap> = object : ProtoAdapter<AnchorStatusMap>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnchorStatusMap::class, 
      StringDecoder.decode("tge.an.hnSspgsphtAtsoiirerplmott.oBhycaaacu/cpoaoe.GRc"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("an.ocr/patrooihp")
    ) {
      // Created on first use; it writes each map entry as its own tag-1 record.
      private val anchorStatusMapAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32) }
    
      override fun encodedSize(value: AnchorStatusMap): Int {
        var size = value.unknownFields.size
        size += anchorStatusMapAdapter.encodedSizeWithTag(1, value.anchorStatusMap)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AnchorStatusMap) {
        anchorStatusMapAdapter.encodeWithTag(writer, 1, value.anchorStatusMap)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so parts go in the opposite order to the
      // forward encode to give the same bytes: map entries first, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: AnchorStatusMap) {
        writer.writeBytes(value.unknownFields)
        anchorStatusMapAdapter.encodeWithTag(writer, 1, value.anchorStatusMap)
      }

      override fun decode(reader: ProtoReader): AnchorStatusMap {
        val anchorStatusMap = mutableMapOf<String, Int>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one entry; putAll merges them, so a key seen twice keeps its
            // last value.
            1 -> anchorStatusMap.putAll(anchorStatusMapAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorStatusMap(
          anchorStatusMap = anchorStatusMap,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops the unknown fields.
      override fun redact(value: AnchorStatusMap): AnchorStatusMap = copy(value, ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Returns a copy of [message] carrying the given unknown fields.
     */
    @JvmStatic
    fun copy(message: AnchorStatusMap, unknownFields: ByteString): AnchorStatusMap =
        AnchorStatusMap(message.anchorStatusMap, unknownFields)
  }
}
