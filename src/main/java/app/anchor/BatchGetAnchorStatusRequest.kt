/*
 * Carries a list of uid strings and a scene enum as a proto3 request, with a Wire adapter that
 * sizes, writes and reads them as fields 1 and 2 plus preserved unknown bytes. The scene is left
 * out of the encoding when it equals the UNKNOWN constant, and decode falls back to that constant
 * when the field is absent. An incoming scene number with no matching constant is kept among the
 * unknown bytes instead of failing the read. equals and hashCode take in all three parts, and
 * toString skips an empty uid list.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.anchor.BatchGetAnchorStatusScene
import text.StringDecoder

/**
 * 批量获取主播状态请求
 */
class BatchGetAnchorStatusRequest(
  anchorUids: List<String> = emptyList(),
  scene: BatchGetAnchorStatusScene = BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchGetAnchorStatusRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * 主播uid
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorUids",
    schemaIndex = 0,
    label = WireField.Label.REPEATED
  )
  /**
   * Stored as a read-only copy of the constructor argument.
   */
  val anchorUids: List<String> = immutableCopyOf(StringDecoder.decode("ars_cdinouh"), anchorUids)


  /**
   * 请求场景
   */
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.anchor.BatchGetAnchorStatusScene#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Defaults to the UNKNOWN constant, which is also the value the adapter omits on the wire.
   */
  val scene: BatchGetAnchorStatusScene = scene

  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetAnchorStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (anchorUids != other.anchorUids) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Parts are combined in a fixed order with multiplier 37 and the result is cached; a result
      // of 0 is recomputed on each call.
      result = result * 37 + anchorUids.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (anchorUids.isNotEmpty()) result += StringDecoder.decode("arso=uhc_dni") + sanitize(anchorUids)
    result += StringDecoder.decode("s=cnee") + scene
    return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("BGctRtASehoseaarcuhnt{tq"), StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchGetAnchorStatusRequest> = object :
        ProtoAdapter<BatchGetAnchorStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetAnchorStatusRequest::class, 
      StringDecoder.decode("tge.an.hnSspgsphtAteoiirerqlmott.oBhycaaacu/cpoaoe.GRc"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("an.ocr/patrooihp")
    ) {
      override fun encodedSize(value: BatchGetAnchorStatusRequest): Int {
        var size = value.unknownFields.size
        // Repeated strings are written as one tag-1 record per element, so an empty list adds 0
        // bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.anchorUids)
        // Must skip the same case as both encode methods, or the declared size would not match the
        // bytes written.
        if (value.scene != BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN) size +=
            BatchGetAnchorStatusScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchGetAnchorStatusRequest) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.anchorUids)
        if (value.scene != BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN)
            BatchGetAnchorStatusScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so the output reads uids, scene, unknown fields, matching the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BatchGetAnchorStatusRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN)
            BatchGetAnchorStatusScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.anchorUids)
      }

      override fun decode(reader: ProtoReader): BatchGetAnchorStatusRequest {
        var anchorUids = mutableListOf<String>()
        var scene: BatchGetAnchorStatusScene = BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element, keeping wire order and duplicates.
            1 -> anchorUids.add(ProtoAdapter.STRING.decode(reader))
            // If the wire holds a scene number with no constant, it is stored as a varint unknown
            // field under tag 2 and scene keeps its earlier value. Re-encoding then writes that
            // number back out from the unknown bytes.
            2 -> try {
              scene = BatchGetAnchorStatusScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetAnchorStatusRequest(
          anchorUids = anchorUids,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; uids and scene are kept.
      override fun redact(value: BatchGetAnchorStatusRequest): BatchGetAnchorStatusRequest =
          copy(value, ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Returns a copy of [message] carrying the given unknown fields.
     */
    @JvmStatic
    fun copy(message: BatchGetAnchorStatusRequest, unknownFields: ByteString): BatchGetAnchorStatusRequest =
        BatchGetAnchorStatusRequest(message.anchorUids, message.scene, unknownFields)
  }
}
