/*
 * Models one proto3 message that carries a round id, a server timestamp in milliseconds and a
 * repeated list of UserProfile entries. It also keeps the raw bytes of any fields it does not
 * recognize. Instances are immutable, and changes go through copy, which rebuilds through the
 * constructor. The companion ADAPTER is the codec: decode builds a GameSession from a ProtoReader,
 * and encodedSize and both encode overloads turn it back into bytes. encodedSize must agree byte
 * for byte with encode, because a nested message is prefixed with the length it reports.
 */
package app.game2

import app.util3.AppUtils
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

class GameSession(
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "roundId",
      schemaIndex = 0
  )
  val round_id: Long = 0L,
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "serverTimeMs",
      schemaIndex = 2
  )
  val server_time_ms: Long = 0L,
  users_spend: List<UserProfile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GameSession, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "com.normetra.lib.hiiu.api.gamegreedyking.UserSpendInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "usersSpend",
      schemaIndex = 1
  )
  /**
   * Stores an immutable copy, so later changes to the list passed in cannot alter this message or
   * its cached hash, including the mutable list that decode fills.
   */
  val users_spend: List<UserProfile> = immutableCopyOf(AppUtils.unscramble("u_dsenesspr"), users_spend)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and the hidden deprecation keeps it out of Kotlin code; modified instances are
   * made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Unknown bytes count toward equality, so two sessions with the same three values but different
   * unrecognized data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSession) return false
    if (unknownFields != other.unknownFields) return false
    if (round_id != other.round_id) return false
    if (users_spend != other.users_spend) return false
    if (server_time_ms != other.server_time_ms) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, and
   * caching works because every field is immutable. Each field folds in as result * 37 + its hash,
   * in the same order equals compares them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + round_id.hashCode()
      result = result * 37 + users_spend.hashCode()
      result = result * 37 + server_time_ms.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Scalars always print, even when 0, while the list is left out when it is empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("r_u=dodin") + round_id
    if (users_spend.isNotEmpty()) result += AppUtils.unscramble("u_ds=presnse") + users_spend
    result += AppUtils.unscramble("sreets_=mevimr_") + server_time_ms
    return result.joinToString(prefix = AppUtils.unscramble("Nyed{GpffeodoSinItinu"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  /**
   * Each argument defaults to the current value, so copy(round_id = 5) keeps the list, the
   * timestamp and the unknown bytes.
   */
  fun copy(
    round_id: Long = this.round_id,
    server_time_ms: Long = this.server_time_ms,
    users_spend: List<UserProfile> = this.users_spend,
    unknownFields: ByteString = this.unknownFields
  ): GameSession = GameSession(round_id, server_time_ms, users_spend, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameSession> = object : ProtoAdapter<GameSession>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameSession::class, 
      AppUtils.unscramble("tge.aaeioGSIpgspeyNueooc.e.id.igkfnomrinamtfonp/ylgpedgdeiy"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      // A scalar equal to 0 adds no bytes because encode skips it, and an empty list adds nothing.
      // round_id = 1 adds 2 bytes: one key byte for tag 1 and one varint byte.
      override fun encodedSize(`value`: GameSession): Int {
        var size = value.unknownFields.size
        if (value.round_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.round_id)
        size += UserProfile.ADAPTER.asRepeated().encodedSizeWithTag(2, value.users_spend)
        if (value.server_time_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.server_time_ms)
        return size
      }

      // Known fields go out in ascending tag order, then the preserved unknown bytes, so a decoded
      // message re-encodes with its unrecognized data intact.
      override fun encode(writer: ProtoWriter, value: GameSession) {
        if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.round_id)
        UserProfile.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.users_spend)
        if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.server_time_ms)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so these steps run opposite to the forward
      // encode and produce the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: GameSession) {
        writer.writeBytes(value.unknownFields)
        if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.server_time_ms)
        UserProfile.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.users_spend)
        if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.round_id)
      }

      // Fields start at proto3 defaults and are overwritten as tags arrive. An absent field stays
      // 0 or empty, a repeated scalar tag keeps its last value, and each tag-2 occurrence appends
      // one entry.
      override fun decode(reader: ProtoReader): GameSession {
        var round_id: Long = 0L
        var server_time_ms: Long = 0L
        val users_spend = mutableListOf<UserProfile>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> round_id = ProtoAdapter.INT64.decode(reader)
            2 -> users_spend.add(UserProfile.ADAPTER.decode(reader))
            3 -> server_time_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GameSession(
          round_id = round_id,
          users_spend = users_spend,
          server_time_ms = server_time_ms,
          unknownFields = unknownFields
        )
      }

      // Keeps both scalars, redacts each list entry with its own adapter and drops the unknown
      // bytes, which the redaction could not inspect.
      override fun redact(`value`: GameSession): GameSession = value.copy(
        users_spend = value.users_spend.redactElements(UserProfile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
