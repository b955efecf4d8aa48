/*
 * Models a proto3 request that holds a 64-bit target user id and an IntimacyScene value, and its
 * companion holds a Wire ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips
 * each field that still holds its default, a zero id or INTIMACY_SCENE_NONE. It then appends any
 * unknown fields kept from decoding, so bytes that are read and sent again round-trip intact.
 * Instances are immutable, and because newBuilder always throws, a changed value comes from copy.
 */
package app.relation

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

class IntimacyRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    val targetUid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.relation.IntimacyScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val scene: IntimacyScene = IntimacyScene.INTIMACY_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, because this message has no builder; use copy or the constructor
   * instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (targetUid != other.targetUid) return false
    if (scene != other.scene) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is the cache kept by Message, where zero means the hash is not yet computed,
    // so a hash that itself works out to zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37, after the unknown bytes, so the order of these
      // steps fixes the resulting value.
      result = result * 37 + targetUid.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("tt=_rdiaeug") + targetUid
    result += AppUtils.unscramble("s=cnee") + scene
    return result.joinToString(prefix = AppUtils.unscramble("Gtyi{ieentecqDIRltaam"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    targetUid: Long = this.targetUid,
    scene: IntimacyScene = this.scene,
    unknownFields: ByteString = this.unknownFields,
  ): IntimacyRequest = IntimacyRequest(targetUid, scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyRequest> = object : ProtoAdapter<IntimacyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyRequest::class, 
      AppUtils.unscramble("tge.aeotmeRelciteaaygor.ii.i.GyqplnlaacopDsIot/pemnti"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      public override fun encodedSize(value: IntimacyRequest): Int {
        var size = value.unknownFields.size
        // For example, a targetUid of 5 costs 1 key byte plus a 1-byte varint, 2 bytes in all,
        // while a negative id such as -1 needs a 10-byte varint, 11 bytes in all.
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
        if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE) size += IntimacyScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: IntimacyRequest) {
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
        if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode: unknown bytes first, then tag 2, then tag 1, which gives the same
      // byte sequence.
      public override fun encode(writer: ReverseProtoWriter, value: IntimacyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
      }

      public override fun decode(reader: ProtoReader): IntimacyRequest {
        var targetUid: Long = 0L
        var scene: IntimacyScene = IntimacyScene.INTIMACY_SCENE_NONE
        // forEachTag walks every field and returns the bytes gathered by readUnknownField and
        // addUnknownField. If a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> targetUid = ProtoAdapter.INT64.decode(reader)
            // A scene number with no matching IntimacyScene constant is kept as an unknown varint
            // under tag 2, so re-encoding still writes it. scene then keeps its prior value, which
            // is INTIMACY_SCENE_NONE if tag 2 had not been read yet.
            2 -> try {
              scene = IntimacyScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyRequest(
          targetUid = targetUid,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Neither field is cleared, so redaction only drops the unknown bytes.
      public override fun redact(value: IntimacyRequest): IntimacyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
