/*
 * Holds a proto3 message, encoded with the Wire runtime, made of an optional nested
 * GameFunctionEntrance at tag 1, a show flag at tag 2, and any unrecognised fields kept as raw
 * bytes. The companion ADAPTER does all wire work. Its size, encode and decode methods share one
 * tag layout, and it hands tag 1 to GameFunctionEntrance.ADAPTER. Instances are immutable, so
 * changed values are built with copy.
 */
package app.game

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

public class GameEntranceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.game.GameFunctionEntrance#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val entrance: GameFunctionEntrance? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val show: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameEntranceInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are disabled: the return type is Nothing and the call always throws AssertionError,
   * so callers must use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameEntranceInfo) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (entrance != other.entrance) return false
    if (show != other.show) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is the cache slot inherited from Message, and 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call. A null entrance adds 0 through
    // Kotlin's nullable hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entrance.hashCode()
      result = result * 37 + show.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // entrance is printed only when present, but show is always printed, even when false.
    if (entrance != null) result += AppUtils.unscramble("ent=enacr") + entrance
    result += AppUtils.unscramble("shw=o") + show
    return result.joinToString(prefix = AppUtils.unscramble("FimcEnoGnnenutlenatcF{oagiatr"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    entrance: GameFunctionEntrance? = this.entrance,
    show: Boolean = this.show,
    unknownFields: ByteString = this.unknownFields,
  ): GameEntranceInfo = GameEntranceInfo(entrance, show, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GameEntranceInfo> = object : ProtoAdapter<GameEntranceInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameEntranceInfo::class, 
      AppUtils.unscramble("tge.aalnetnc.ao.Fgunnoip.Gcresgtnag/aiycooomFlieepmimatpE"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      // This must match both encode methods field for field. For example, show=true with no
      // entrance costs one key byte and one value byte, 2 in all, plus the unknown bytes.
      public override fun encodedSize(`value`: GameEntranceInfo): Int {
        var size = value.unknownFields.size
        if (value.entrance != null) size += GameFunctionEntrance.ADAPTER.encodedSizeWithTag(1,
            value.entrance)
        if (value.show != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GameEntranceInfo): Unit {
        if (value.entrance != null) GameFunctionEntrance.ADAPTER.encodeWithTag(writer, 1,
            value.entrance)
        if (value.show != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
        // Unknown bytes are written after the known fields, so fields this code does not recognise
        // survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order, unknown
      // bytes first and tag 1 last, to give the same byte layout as the forward path.
      public override fun encode(writer: ReverseProtoWriter, `value`: GameEntranceInfo): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.show != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
        if (value.entrance != null) GameFunctionEntrance.ADAPTER.encodeWithTag(writer, 1,
            value.entrance)
      }

      public override fun decode(reader: ProtoReader): GameEntranceInfo {
        var entrance: GameFunctionEntrance? = null
        var show: Boolean = false
        // forEachTag returns the bytes of every field passed to readUnknownField. A repeated tag
        // overwrites the earlier value, and a missing tag leaves null or false.
        val unknownFields = reader.forEachTag {
          when (it) {
            1 -> entrance = GameFunctionEntrance.ADAPTER.decode(reader)
            2 -> show = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(it)
          }
        }
        return GameEntranceInfo(
          entrance = entrance,
          show = show,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped and a present entrance is redacted by its own adapter. show is
      // kept unchanged.
      public override fun redact(`value`: GameEntranceInfo): GameEntranceInfo =
          value.copy(entrance = value.entrance?.let(GameFunctionEntrance.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
    }
  }
}
