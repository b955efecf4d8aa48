/*
 * Carries a single process activity state as a proto3 Wire message with one enum field at tag 1.
 * ADAPTER leaves the field out when it equals PROCESS_ACTIVE_STATUS_NONE, so the default message
 * encodes to only its unknownFields bytes, and decode restores NONE when tag 1 is absent. An enum
 * number that has no constant here is not lost: decode keeps it among the unknown fields, and
 * encode writes it back out.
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
import okio.ByteString
import strings.StringDecoder

class ProcessActiveStatusMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.ProcessActiveStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "activeStatus",
    schemaIndex = 0,
  )
  @get:JvmName("activeStatus")
  val active_status: ProcessActiveStatus = ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProcessActiveStatusMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so no builder exists and this always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessActiveStatusMessage) return false
    if (unknownFields != other.unknownFields) return false
    // Unknown fields count toward equality, so an unrecognized status number held there makes two
    // messages that both read NONE unequal.
    if (active_status != other.active_status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the unknown-field hash with the status hash as result * 37 + next, caching the
      // result unless it comes out as 0.
      result = result * 37 + active_status.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The status is always printed, even when it is NONE.
    result += StringDecoder.decode("aetttcav=sisu_") + active_status
    return result.joinToString(prefix = StringDecoder.decode("Pstotrae{scSus"), separator = ", ",
        postfix = "}")
  }

  /**
   * Only unknownFields can be replaced; active_status is always carried over unchanged.
   */
  internal fun copy(unknownFields: ByteString = this.unknownFields):
      ProcessActiveStatusMessage = ProcessActiveStatusMessage(
    active_status = active_status,
    unknownFields = unknownFields
  )

  companion object {
    // Type URL and source path are stored scrambled and decoded at runtime.
    @JvmField
    val ADAPTER: ProtoAdapter<ProcessActiveStatusMessage> = object :
        ProtoAdapter<ProcessActiveStatusMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessActiveStatusMessage::class, 
      StringDecoder.decode("tge.airsu.ao.PSygchctomuto/opselie.isapisp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: ProcessActiveStatusMessage): Int {
        var size = value.unknownFields.size
        // Example: a non-NONE status whose number is below 128 costs 2 bytes, one key byte for tag
        // 1 as a varint and one value byte, while NONE costs nothing.
        if (value.active_status !==
            ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE) size +=
            ProcessActiveStatus.ADAPTER.encodedSizeWithTag(1, value.active_status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProcessActiveStatusMessage) {
        if (value.active_status !== ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE) ProcessActiveStatus.ADAPTER.encodeWithTag(writer, 1, value.active_status)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ProcessActiveStatusMessage) {
        // Unknown bytes are written first because ReverseProtoWriter fills from the end, which
        // leaves them after tag 1 in the finished output.
        writer.writeBytes(value.unknownFields)
        if (value.active_status !== ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE) ProcessActiveStatus.ADAPTER.encodeWithTag(writer, 1, value.active_status)
      }

      override fun decode(reader: ProtoReader): ProcessActiveStatusMessage {
        var active_status: ProcessActiveStatus =
            ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              active_status = ProcessActiveStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Reached when the number has no constant: active_status stays NONE, and the raw
              // number is kept as a varint under tag 1, which encode later writes back through
              // unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessActiveStatusMessage(
          active_status = active_status,
          unknownFields = unknownFields
        )
      }

      // The known field holds nothing to redact, so redaction only clears the preserved unknown
      // bytes, and an unrecognized status number kept there is discarded with them.
      override fun redact(`value`: ProcessActiveStatusMessage): ProcessActiveStatusMessage =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable, and this constant pins the version id of the serialized form.
    private const val serialVersionUID: Long = 0L
  }
}
