/*
 * Holds a live room's ticket state as an immutable proto3 message: an id string, a
 * LiveTicketSwitch value, three int64 fields and a repeated string list, plus unknown fields. The
 * companion ADAPTER sizes, writes and reads it with Wire. Each singular field is written only when
 * it differs from its default, while the list is written as one tag-6 entry per element. decode
 * saves enum numbers that LiveTicketSwitch does not recognize as unknown fields instead of
 * failing. equals, hashCode, toString and copy cover all six fields and unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * 直播间门票状态
 */
public class LiveTicketInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val live_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.LiveTicketSwitch#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ticketSwitch",
    schemaIndex = 1,
  )
  public val ticket_switch: LiveTicketSwitch = LiveTicketSwitch.LIVE_TICKET_SWITCH_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ticketCoins",
    schemaIndex = 2,
  )
  public val ticket_coins: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "freeSec",
    schemaIndex = 3,
  )
  public val free_sec: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ticketExpireAt",
    schemaIndex = 4,
  )
  public val ticket_expire_at: Long = 0L,
  paid_uid: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveTicketInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than the constructor so the constructor argument can be
   * replaced by an immutable copy. The mutable list built in decode therefore cannot change the
   * message afterwards.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "paidUid",
    schemaIndex = 5,
  )
  public val paid_uid: List<String> = immutableCopyOf(StringDecoder.decode("pudi_dai"),
      paid_uid)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError. Use copy to produce a changed
   * message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveTicketInfo) return false
    // Messages whose fields match but whose unknown bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (ticket_switch != other.ticket_switch) return false
    if (ticket_coins != other.ticket_coins) return false
    if (free_sec != other.free_sec) return false
    if (ticket_expire_at != other.ticket_expire_at) return false
    if (paid_uid != other.paid_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not yet computed", so a
    // genuine 0 hash is recomputed each call. The fields are folded in with factor 37 in
    // declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + ticket_switch.hashCode()
      result = result * 37 + ticket_coins.hashCode()
      result = result * 37 + free_sec.hashCode()
      result = result * 37 + ticket_expire_at.hashCode()
      result = result * 37 + paid_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("liev_=id")}${sanitize(live_id)}"""
    result += """${StringDecoder.decode("tttcwiie=hksc_")}$ticket_switch"""
    result += """${StringDecoder.decode("ttnkie=ocsc_i")}$ticket_coins"""
    result += """${StringDecoder.decode("fse=cr_ee")}$free_sec"""
    result += """${StringDecoder.decode("ttiterix=pka_cee_")}$ticket_expire_at"""
    // paid_uid is listed only when non-empty. The numeric and enum fields always appear, even at
    // their defaults.
    if (paid_uid.isNotEmpty()) result += """${StringDecoder.decode("pui=da_id")}${sanitize(paid_uid)}"""
    return result.joinToString(prefix = StringDecoder.decode("NyTtuntveseLkCoitiSgc{aeitafh"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    live_id: String = this.live_id,
    ticket_switch: LiveTicketSwitch = this.ticket_switch,
    ticket_coins: Long = this.ticket_coins,
    free_sec: Long = this.free_sec,
    ticket_expire_at: Long = this.ticket_expire_at,
    paid_uid: List<String> = this.paid_uid,
    unknownFields: ByteString = this.unknownFields,
  ): LiveTicketInfo = LiveTicketInfo(live_id, ticket_switch, ticket_coins, free_sec,
      ticket_expire_at, paid_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveTicketInfo> = object :
        ProtoAdapter<LiveTicketInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveTicketInfo::class, 
      StringDecoder.decode("tge.aioLiSsg.ao.Niktnoip.vtheshfeag/ityctaoiclyeupTimeCpu"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      override fun encodedSize(`value`: LiveTicketInfo): Int {
        var size = value.unknownFields.size
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        // LIVE_TICKET_SWITCH_NONE is the proto3 default, so it is never written. A reader that
        // decodes nothing for tag 2 rebuilds it as NONE.
        if (value.ticket_switch != LiveTicketSwitch.LIVE_TICKET_SWITCH_NONE)
            size += LiveTicketSwitch.ADAPTER.encodedSizeWithTag(2, value.ticket_switch)
        // INT64 is a plain varint. 100 takes 1 key byte + 1 data byte = 2, and 300 takes 1 + 2 =
        // 3. Any negative value takes 1 + 10 = 11, because it is sign-extended to 64 bits.
        if (value.ticket_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.ticket_coins)
        if (value.free_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.free_sec)
        if (value.ticket_expire_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.ticket_expire_at)
        // Strings cannot be packed, so each element gets its own tag. For ["a", "bc"] the size is
        // (1+1+1) + (1+1+2) = 7, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.paid_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LiveTicketInfo) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.ticket_switch != LiveTicketSwitch.LIVE_TICKET_SWITCH_NONE)
            LiveTicketSwitch.ADAPTER.encodeWithTag(writer, 2, value.ticket_switch)
        if (value.ticket_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ticket_coins)
        if (value.free_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.free_sec)
        if (value.ticket_expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.ticket_expire_at)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.paid_uid)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in the reverse order of the forward encode (unknown bytes first, tag 1
      // last) because ReverseProtoWriter prepends. The finished bytes match the forward order.
      override fun encode(writer: ReverseProtoWriter, `value`: LiveTicketInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.paid_uid)
        if (value.ticket_expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.ticket_expire_at)
        if (value.free_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.free_sec)
        if (value.ticket_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ticket_coins)
        if (value.ticket_switch != LiveTicketSwitch.LIVE_TICKET_SWITCH_NONE)
            LiveTicketSwitch.ADAPTER.encodeWithTag(writer, 2, value.ticket_switch)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): LiveTicketInfo {
        var live_id: String = StringDecoder.decode("")
        var ticket_switch: LiveTicketSwitch = LiveTicketSwitch.LIVE_TICKET_SWITCH_NONE
        var ticket_coins: Long = 0L
        var free_sec: Long = 0L
        var ticket_expire_at: Long = 0L
        val paid_uid = mutableListOf<String>()
        // The locals start at each field's default, so any tag that is absent leaves that default
        // in the result. Repeated singular tags overwrite earlier ones, which means the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            // An enum number that LiveTicketSwitch cannot map throws here. The raw number is then
            // kept as a tag-2 varint unknown field, and ticket_switch keeps whatever value it
            // already held.
            2 -> try {
              ticket_switch = LiveTicketSwitch.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> ticket_coins = ProtoAdapter.INT64.decode(reader)
            4 -> free_sec = ProtoAdapter.INT64.decode(reader)
            5 -> ticket_expire_at = ProtoAdapter.INT64.decode(reader)
            // Every tag-6 occurrence is appended in arrival order, so duplicates are all kept.
            6 -> paid_uid.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveTicketInfo(
          live_id = live_id,
          ticket_switch = ticket_switch,
          ticket_coins = ticket_coins,
          free_sec = free_sec,
          ticket_expire_at = ticket_expire_at,
          paid_uid = paid_uid,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown fields. The ticket data and paid_uid pass through unchanged.
      override fun redact(`value`: LiveTicketInfo): LiveTicketInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serializable, and this pins the serialized form's version id for the companion.
    private const val serialVersionUID: Long = 0L
  }
}
