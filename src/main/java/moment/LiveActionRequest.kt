/*
 * Defines LiveActionRequest, a proto3 message pairing a live_id string with a MelraRaAction, and
 * the Wire ProtoAdapter that encodes and decodes it. The adapter skips fields left at their
 * defaults and keeps unrecognised tags, including an action number the enum lacks, in
 * unknownFields, so they are written back on encode. MelraRaRemote sends the encoded request as
 * its RPC body and, in debug mode, registers this ADAPTER with AdapterRegistry.
 */
package moment

import app.text.StringCodec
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
 * live_id is written only when it is not the literal empty string, and action only when it is not
 * PICK_ME_ACTION_NONE.
 */
class LiveActionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val live_id: String = StringCodec.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.moment.MelraRaAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val action: MelraRaAction = MelraRaAction.PICK_ME_ACTION_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveActionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder exists for this message; new values come from the constructor or copy, and reaching
   * this throws AssertionError.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveActionRequest) return false
    // Equality includes unknownFields, so a request that carried an unknown action number differs
    // from one with the same fields and none.
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the Message base with 0 meaning not yet computed; action contributes its enum
    // constant's hashCode, which is an identity hash and may differ between process runs.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + action.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // live_id is passed through sanitize, while action prints with the enum's own toString.
    result += StringCodec.decode("liev_=id") + sanitize(live_id)
    result += StringCodec.decode("ano=tic") + action
    return result.joinToString(prefix = StringCodec.decode("Peo{ARknMqitecci"), separator = StringCodec.decode(", "), postfix = StringCodec.decode("}"))
  }

  /**
   * Arguments go positionally and here match the constructor order: live_id, action,
   * unknownFields.
   */
  public fun copy(
    live_id: String = this.live_id,
    action: MelraRaAction = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): LiveActionRequest = LiveActionRequest(live_id, action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveActionRequest> = object : ProtoAdapter<LiveActionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveActionRequest::class, 
      StringCodec.decode("tge.ai.MiqopmpPAR.ipmeegokcpsctoikley.ec/cinao"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("ai.ocr/pptemoikp")
    ) {
      public override fun encodedSize(`value`: LiveActionRequest): Int {
        var size = value.unknownFields.size
        // A live_id of 3 single-byte characters adds 5 bytes: one key byte, one length byte and
        // three content bytes.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        // action is sized as a varint of its enum number under tag 2, using the same default check
        // as both encode methods.
        if (value.action != MelraRaAction.PICK_ME_ACTION_NONE) size +=
            MelraRaAction.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveActionRequest): Unit {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.action != MelraRaAction.PICK_ME_ACTION_NONE) MelraRaAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        // Unknown fields, including any action number kept by decode, follow the known fields, so
        // they reach the receiver unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LiveActionRequest): Unit {
        // The reverse writer prepends, so writing unknowns, then action, then live_id gives the
        // forward order: tag 1, tag 2, unknowns.
        writer.writeBytes(value.unknownFields)
        if (value.action != MelraRaAction.PICK_ME_ACTION_NONE) MelraRaAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): LiveActionRequest {
        var live_id: String = StringCodec.decode("")
        var action: MelraRaAction = MelraRaAction.PICK_ME_ACTION_NONE
        // forEachTag returns what readUnknownField and addUnknownField collected as the new
        // request's unknownFields; a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            // An action number that MelraRaAction does not know is kept as a raw varint unknown
            // field, so it survives re-encoding. action then keeps its earlier value, which is
            // PICK_ME_ACTION_NONE unless an earlier tag 2 set it.
            2 -> try {
              action = MelraRaAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }

            else -> reader.readUnknownField(tag)
          }
        }
        return LiveActionRequest(
          live_id = live_id,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Removing unknownFields also drops any preserved unknown action number; live_id and action
      // stay.
      public override fun redact(`value`: LiveActionRequest): LiveActionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
