/*
 * Holds one proto3 message of three strings and a 64-bit count, and converts it to and from
 * protobuf wire bytes through the companion ADAPTER. Decoding reads every tag, keeps the four
 * known fields and gathers any other tag into unknownFields, which encoding writes back so
 * unrecognised data survives a round trip. Fields at their identity value are left off the wire,
 * so encodedSize and both encode methods must make the same checks to agree on the byte count.
 * Instances are immutable, and copy is the way to derive changed ones.
 */
package activity.redirect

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
import text.StringCodec

class ActionLink(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionType",
    schemaIndex = 0
  )
  val action_type: String = StringCodec.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resUrl",
    schemaIndex = 1
  )
  val res_url: String = StringCodec.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val deeplink: String = StringCodec.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countdownSec",
    schemaIndex = 3
  )
  val countdown_sec: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionLink, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so this message has no builder; use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActionLink) return false
    // Unknown fields count toward equality, so two messages with equal known values but different
    // retained bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (action_type != other.action_type) return false
    if (res_url != other.res_url) return false
    if (deeplink != other.deeplink) return false
    if (countdown_sec != other.countdown_sec) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed, so a hash that really is 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before each addition makes field order matter, so swapping the values of
      // two string fields usually changes the hash.
      result = result * 37 + action_type.hashCode()
      result = result * 37 + res_url.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + countdown_sec.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields pass through sanitize, while countdown_sec is appended as a plain number.
    result += StringCodec.decode("aneo=tit_pcy") + sanitize(action_type)
    result += StringCodec.decode("rr_su=el") + sanitize(res_url)
    result += StringCodec.decode("die=kelnp") + sanitize(deeplink)
    result += StringCodec.decode("cdsuno_t=cnweo") + countdown_sec
    return result.joinToString(prefix = StringCodec.decode("GmetsHgi{PcePRapAeoLnto"), separator = ", ", postfix = StringCodec.decode("}"))
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes.
   */
  fun copy(
    action_type: String = this.action_type,
    res_url: String = this.res_url,
    deeplink: String = this.deeplink,
    countdown_sec: Long = this.countdown_sec,
    unknownFields: ByteString = this.unknownFields
  ): ActionLink = ActionLink(action_type, res_url, deeplink, countdown_sec, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActionLink> = object : ProtoAdapter<ActionLink>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActionLink::class, 
      StringCodec.decode("tge.acttPLoyoi/t.mPneamiegi.s.GesliHcopoRcypaAotipgvape"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("acto/ittparvipi.oy")
    ) {
      // Must count exactly what encode writes. Example: countdown_sec = 5 adds one key byte for
      // tag 4 and one varint byte, 2 in all, while a negative value takes 10 varint bytes plus the
      // key.
      override fun encodedSize(value: ActionLink): Int {
        var size = value.unknownFields.size
        if (value.action_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action_type)
        if (value.res_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.res_url)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deeplink)
        if (value.countdown_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.countdown_sec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActionLink) {
        if (value.action_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_type)
        if (value.res_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.res_url)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.countdown_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.countdown_sec)
        // Retained unknown bytes follow the known fields unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ActionLink) {
        // The reverse writer fills from the end, so writing unknown fields first and tag 1 last
        // yields the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.countdown_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.countdown_sec)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.res_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.res_url)
        if (value.action_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_type)
      }

      override fun decode(reader: ProtoReader): ActionLink {
        var action_type: String = StringCodec.decode("")
        var res_url: String = StringCodec.decode("")
        var deeplink: String = StringCodec.decode("")
        var countdown_sec: Long = 0L
        // forEachTag runs the lambda once per tag and returns the bytes that readUnknownField
        // collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the variable, so its last occurrence wins; an absent tag
            // keeps the initial value.
            1 -> action_type = ProtoAdapter.STRING.decode(reader)
            2 -> res_url = ProtoAdapter.STRING.decode(reader)
            3 -> deeplink = ProtoAdapter.STRING.decode(reader)
            4 -> countdown_sec = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActionLink(
          action_type = action_type,
          res_url = res_url,
          deeplink = deeplink,
          countdown_sec = countdown_sec,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; all four known values are kept.
      override fun redact(value: ActionLink): ActionLink = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
