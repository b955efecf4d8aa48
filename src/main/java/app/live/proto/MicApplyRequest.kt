/*
 * Holds a live id, an apply-way enum and an integer id as a proto3 message, and converts it to and
 * from wire bytes through the companion ADAPTER. Size, encode and decode all follow the same rule:
 * a field is written only when it differs from the empty string, MIC_APPLY_WAY_NONE or 0. Unread
 * tags and unrecognised enum numbers are kept in unknownFields, so they survive a decode and
 * re-encode.
 */
package app.live.proto

import app.mic.MicApplyWay
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class MicApplyRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val live_id: String = AppUtils.decodeString(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.mic.MicApplyWay#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "micApplyWay",
    schemaIndex = 1,
  )
  public val mic_apply_way: MicApplyWay = MicApplyWay.MIC_APPLY_WAY_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "micId",
    schemaIndex = 2,
  )
  public val mic_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MicApplyRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The method is hidden from Kotlin and always throws, so use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Any argument left out keeps this instance's value, unknown bytes included.
   */
  public fun copy(
    live_id: String = this.live_id,
    mic_apply_way: MicApplyWay = this.mic_apply_way,
    mic_id: Int = this.mic_id,
    unknownFields: ByteString = this.unknownFields,
  ): MicApplyRequest = MicApplyRequest(live_id, mic_apply_way, mic_id, unknownFields)

  /**
   * Unknown bytes are compared first, then the three fields in declaration order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MicApplyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (mic_apply_way != other.mic_apply_way) return false
    if (mic_id != other.mic_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where zero means not yet computed. It folds in the
   * unknown bytes and then each field, multiplying by 37 between steps.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + mic_apply_way.hashCode()
      result = result * 37 + mic_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only live_id goes through sanitize; the enum and the integer are appended as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("liev_=id") + sanitize(live_id)
    result += AppUtils.decodeString("mpwcyi_a=y_lap") + mic_apply_way
    result += AppUtils.decodeString("mdi=c_i") + mic_id
    return result.joinToString(prefix = AppUtils.decodeString("NyonAAvtdipp{igleVMpitrepfyaodDcoi"),
        separator = ", ", postfix = AppUtils.decodeString("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MicApplyRequest> = object :
        ProtoAdapter<MicApplyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MicApplyRequest::class, 
      AppUtils.decodeString("tge.aioVDgppe.ao.NitcAdositeMyyl/.oAogpfnrpiapiipoyvhlueiipmdc"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("ao.otr/pntyfoiip")
    ) {
      // For example, mic_id 300 adds 3 bytes (key byte 24 plus a two-byte varint). INT32 writes a
      // negative value sign-extended, so mic_id -1 adds 11.
      override fun encodedSize(`value`: MicApplyRequest): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.mic_apply_way != MicApplyWay.MIC_APPLY_WAY_NONE)
            size += MicApplyWay.ADAPTER.encodedSizeWithTag(2, value.mic_apply_way)
        if (value.mic_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.mic_id)
        return size
      }

      // Fields are written in tag order, then the unknown bytes, matching the total from
      // encodedSize.
      override fun encode(writer: ProtoWriter, `value`: MicApplyRequest) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.mic_apply_way != MicApplyWay.MIC_APPLY_WAY_NONE)
            MicApplyWay.ADAPTER.encodeWithTag(writer, 2, value.mic_apply_way)
        if (value.mic_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mic_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so this order comes out on the wire as tag 1, tag
      // 2, tag 3, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: MicApplyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.mic_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mic_id)
        if (value.mic_apply_way != MicApplyWay.MIC_APPLY_WAY_NONE)
            MicApplyWay.ADAPTER.encodeWithTag(writer, 2, value.mic_apply_way)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): MicApplyRequest {
        var live_id: String = AppUtils.decodeString("")
        var mic_apply_way: MicApplyWay = MicApplyWay.MIC_APPLY_WAY_NONE
        var mic_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            // An enum number that MicApplyWay does not define leaves mic_apply_way at NONE. The
            // raw number is stored as an unknown varint under tag 2, so encoding the result writes
            // it back out.
            2 -> try {
              mic_apply_way = MicApplyWay.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> mic_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MicApplyRequest(
          live_id = live_id,
          mic_apply_way = mic_apply_way,
          mic_id = mic_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; live_id, mic_apply_way and mic_id are returned
      // unchanged.
      override fun redact(`value`: MicApplyRequest): MicApplyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
