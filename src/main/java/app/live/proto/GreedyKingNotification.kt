/*
 * Wraps one optional nested GameSnapshot as protobuf field 1 in a Wire message. The companion
 * ADAPTER is its only codec: encodedSize and both encode methods must agree byte for byte, decode
 * rebuilds an instance from a ProtoReader, and redact strips it for logging. Bytes under tags this
 * class does not handle are kept in unknownFields on decode and written back after field 1 on
 * encode, so they survive a round trip. equals and hashCode cover unknownFields as well as the
 * snapshot.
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
import app.game2.GameSnapshot
import okio.ByteString
import text.TextDecoder

/**
 * Immutable message; greedy_king_game stays null when tag 1 was absent, and with OMIT_IDENTITY a
 * null value writes nothing.
 */
public class GreedyKingNotification(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.NotifyGreedyKingGame#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "greedyKingGame"
  )
  public val greedy_king_game: GameSnapshot? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GreedyKingNotification, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and typed Nothing, so no builder exists; a call that reaches it, for
   * example from Java, always ends in an AssertionError.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GreedyKingNotification) return false
    // Two messages with equal snapshots but different unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    return greedy_king_game == other.greedy_king_game
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null snapshot adds 0, so the hash is then unknownFields.hashCode() * 37.
      result = result * 37 + (greedy_king_game?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    // Only a non-null snapshot is listed; with null the output is just the prefix and postfix.
    if (greedy_king_game != null) add(TextDecoder.decode("gyged_ri=nemaekg_") + greedy_king_game)
  }.joinToString(prefix = TextDecoder.decode("Nydg{GKmfioeeyiaGtenr"),
      separator = TextDecoder.decode(", "), postfix = TextDecoder.decode("}"))

  public companion object {
    // LENGTH_DELIMITED because the message is embedded as bytes with a length prefix; the identity
    // argument is null, and the two decoded strings fill the adapter's type URL and source file
    // arguments.
    @JvmField
    public val ADAPTER: ProtoAdapter<GreedyKingNotification> =
        object : ProtoAdapter<GreedyKingNotification>(
      FieldEncoding.LENGTH_DELIMITED, 
      GreedyKingNotification::class, 
      TextDecoder.decode("tge.aioGyGpgspufda.p/.rnei.iiooNKoieyhgcemeytmail"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("ao.otr/pntyfoiip")
    ) {
      public override fun encodedSize(`value`: GreedyKingNotification): Int {
        var size = value.unknownFields.size
        // Adds the tag-1 key, the length varint and the snapshot's own size; the null check must
        // match encode or an outer length prefix would be wrong.
        if (value.greedy_king_game != null) size += GameSnapshot.ADAPTER.encodedSizeWithTag(1,
            value.greedy_king_game)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GreedyKingNotification) {
        if (value.greedy_king_game != null) GameSnapshot.ADAPTER.encodeWithTag(writer, 1,
            value.greedy_king_game)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GreedyKingNotification) {
        // ReverseProtoWriter fills its buffer from the end, so the unknown bytes go in first to
        // come out after field 1, the same order the forward encode gives.
        writer.writeBytes(value.unknownFields)
        if (value.greedy_king_game != null) GameSnapshot.ADAPTER.encodeWithTag(writer, 1,
            value.greedy_king_game)
      }

      public override fun decode(reader: ProtoReader): GreedyKingNotification {
        var greedy_king_game: GameSnapshot? = null
        // forEachTag returns the bytes that readUnknownField collected for unhandled tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier snapshot; the last one read wins.
            1 -> greedy_king_game = GameSnapshot.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GreedyKingNotification(
          greedy_king_game = greedy_king_game,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested snapshot through its own adapter and drops all unknown bytes.
      public override fun redact(`value`: GreedyKingNotification): GreedyKingNotification =
          GreedyKingNotification(
        greedy_king_game = value.greedy_king_game?.let(GameSnapshot.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
