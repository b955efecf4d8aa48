/*
 * Holds one round's spending record as an immutable proto3 message: a round id, a server time in
 * milliseconds, a list of UserSpendInfo entries, and any bytes the decoder did not recognise. The
 * companion ADAPTER converts it to and from the protobuf wire format. decode collects fields tag
 * by tag and then builds the instance. encodedSize and both encode paths skip zero scalars in the
 * same way, so the sizes they report and the bytes they write agree. Nested entries go through
 * UserSpendInfo.ADAPTER, which in turn hands each spend to SpendInfo.ADAPTER, so a round reads and
 * writes as one tree of messages.
 */
package app.weldador

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class RoundSpendInfo(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "roundId",
      schemaIndex = 0,
  )
  public val round_id: Long = 0L,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "serverTimeMs",
      schemaIndex = 2,
  )
  public val server_time_ms: Long = 0L,
  users_spend: List<UserSpendInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoundSpendInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * user spend info of the items
   */
  @field:WireField(
      tag = 2,
      adapter = "com.normetra.lib.hiiu.api.gamefruitmachine.UserSpendInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "usersSpend",
      schemaIndex = 1,
  )
  /**
   * The constructor argument passes through immutableCopyOf before it is kept, and that argument
   * is also where the mutable list built in decode arrives. Element order is the order in which
   * entries were read from the wire.
   */
  public val users_spend: List<UserSpendInfo> =
      immutableCopyOf(AppUtils.decodeString("u_dsenesspr"), users_spend)

  /**
   * No builder is offered for this message. Calling newBuilder always throws AssertionError, so
   * use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoundSpendInfo) return false
    // Unknown fields take part in equality. Two rounds with the same id, time and entries are
    // still unequal if their unrecognised bytes differ.
    if (unknownFields != other.unknownFields) return false
    if (round_id != other.round_id) return false
    if (users_spend != other.users_spend) return false
    if (server_time_ms != other.server_time_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache in which 0 means not yet computed. The value starts from
    // unknownFields and folds in each field with a multiplier of 37. If the result happens to be
    // 0, it is recomputed on every call, which gives the same answer each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + round_id.hashCode()
      result = result * 37 + users_spend.hashCode()
      result = result * 37 + server_time_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decodeString("r_u=dodin") + round_id
    // The entry list is left out of the text when it is empty. Both Long fields are always
    // printed, even when they are 0.
    if (users_spend.isNotEmpty()) result += AppUtils.decodeString("u_ds=presnse") + users_spend
    result += AppUtils.decodeString("sreets_=mevimr_") + server_time_ms
    return result.joinToString(prefix = AppUtils.decodeString("Nyed{GpffeodoSinItinu"),
        separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  public fun copy(
    round_id: Long = this.round_id,
    server_time_ms: Long = this.server_time_ms,
    users_spend: List<UserSpendInfo> = this.users_spend,
    unknownFields: ByteString = this.unknownFields,
  ): RoundSpendInfo = RoundSpendInfo(round_id, server_time_ms, users_spend, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoundSpendInfo> = object : ProtoAdapter<RoundSpendInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoundSpendInfo::class, 
      AppUtils.decodeString("tge.aauc.fdnoopmgiitidplommNuI.s.aipecfeSophegeyyre/Gifonnita"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("aaraetguhr/inpf.mcii/ooempt")
    ) {
      // This must return exactly the number of bytes that encode writes. A non-zero Long costs one
      // tag byte plus its varint: round_id 5 gives 1 + 1 = 2 bytes, while any negative id takes 1
      // + 10 = 11. A zero costs nothing because proto3 omits it.
      override fun encodedSize(`value`: RoundSpendInfo): Int {
        var size = value.unknownFields.size
        if (value.round_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.round_id)
        // Each entry adds its tag, a length prefix and its own size from UserSpendInfo.ADAPTER. An
        // empty list adds 0.
        size += UserSpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.users_spend)
        if (value.server_time_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.server_time_ms)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoundSpendInfo) {
        if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.round_id)
        UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.users_spend)
        if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.server_time_ms)
        // Unrecognised fields kept from decoding are appended after the known ones, so a message
        // that is read and written again still carries them.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Fields are therefore written here in the
      // opposite order, which yields the same byte layout as the forward encode: tag 1, tag 2, tag
      // 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: RoundSpendInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.server_time_ms)
        UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.users_spend)
        if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.round_id)
      }

      // Fields may arrive in any order. A repeated tag 1 or 3 keeps the last value read, each tag
      // 2 appends one more entry, and absent fields stay at 0 or empty. Any other tag is stored by
      // readUnknownField and returned by forEachTag as unknownFields.
      override fun decode(reader: ProtoReader): RoundSpendInfo {
        var roundId: Long = 0L
        var serverTimeMs: Long = 0L
        val usersSpend = mutableListOf<UserSpendInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roundId = ProtoAdapter.INT64.decode(reader)
            2 -> usersSpend.add(UserSpendInfo.ADAPTER.decode(reader))
            3 -> serverTimeMs = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoundSpendInfo(
          round_id = roundId,
          server_time_ms = serverTimeMs,
          users_spend = usersSpend,
          unknownFields = unknownFields
        )
      }

      // Drops the unrecognised bytes and redacts every nested UserSpendInfo. round_id and
      // server_time_ms are kept unchanged.
      override fun redact(`value`: RoundSpendInfo): RoundSpendInfo = value.copy(
        users_spend = value.users_spend.redactElements(UserSpendInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
