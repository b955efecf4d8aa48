/*
 * Holds a fixed set of client and device readings as one proto3 message and converts it to and
 * from Wire's binary format. Every value is an immutable constructor property. The companion
 * ADAPTER works out sizes, encodes, decodes and redacts, and CREATOR reuses ADAPTER so the same
 * bytes also pass through an Android Parcel. Decoding keeps any tag it does not model in
 * unknownFields, and both encoders write those bytes back out, so a round trip keeps data this
 * class does not name. Changed instances come from copy, because newBuilder throws.
 */
package com.normetra.lib.comm.api.platform.activation

import app.util3.AppUtils

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Each property's tag in its WireField annotation must match the tag used for it in encodedSize,
 * both encode methods and decode. OMIT_IDENTITY marks proto3 implicit presence: a value equal to
 * "", 0, 0L or false is not written, so it cannot be told apart from an absent field. Tags are not
 * contiguous (1 to 8, 50 and 51, 100 to 107), while schemaIndex simply counts 0 to 17 in
 * declaration order.
 */
class ClientInfo(
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val mod: String = AppUtils.unscramble(""),
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
  )
  val slan: String = AppUtils.unscramble(""),
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
  )
  val cha: String = AppUtils.unscramble(""),
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
  )
  val sub: String = AppUtils.unscramble(""),
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "timeZone",
      schemaIndex = 4
  )
  val time_zone: String = AppUtils.unscramble(""),
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
  )
  val isp: Int = 0,
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6
  )
  val net: String = AppUtils.unscramble(""),
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "installSource",
      schemaIndex = 7
  )
  val install_source: String = AppUtils.unscramble(""),
  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isVpn",
      schemaIndex = 8
  )
  val is_vpn: Boolean = false,
  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isJailbroken",
      schemaIndex = 9
  )
  val is_jailbroken: Boolean = false,
  @WireField(
      tag = 100,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "batteryState",
      schemaIndex = 10
  )
  val battery_state: Int = 0,
  @WireField(
      tag = 101,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "batteryLevel",
      schemaIndex = 11
  )
  val battery_level: Int = 0,
  @WireField(
      tag = 102,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "diskSpaceTotal",
      schemaIndex = 12
  )
  val disk_space_total: Long = 0L,
  @WireField(
      tag = 103,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "diskSpaceFree",
      schemaIndex = 13
  )
  val disk_space_free: Long = 0L,
  @WireField(
      tag = 104,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "memoryTotal",
      schemaIndex = 14
  )
  val memory_total: Long = 0L,
  @WireField(
      tag = 105,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "memoryFree",
      schemaIndex = 15
  )
  val memory_free: Long = 0L,
  @WireField(
      tag = 106,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "systemUptime",
      schemaIndex = 16
  )
  val system_uptime: Long = 0L,
  @WireField(
      tag = 107,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "uiStyle",
      schemaIndex = 17
  )
  val ui_style: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ClientInfo, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so this message has no builder; callers make changed instances
  // with copy or the constructor instead.
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  // Equality covers unknownFields as well as all 18 declared properties. Two messages whose known
  // values match but whose retained unknown bytes differ are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    if (unknownFields != other.unknownFields) return false
    // A property added to the constructor needs a line here and one in hashCode; otherwise
    // messages that differ only in that property compare or hash as the same.
    if (mod != other.mod) return false
    if (slan != other.slan) return false
    if (cha != other.cha) return false
    if (sub != other.sub) return false
    if (time_zone != other.time_zone) return false
    if (isp != other.isp) return false
    if (net != other.net) return false
    if (install_source != other.install_source) return false
    if (is_vpn != other.is_vpn) return false
    if (is_jailbroken != other.is_jailbroken) return false
    if (battery_state != other.battery_state) return false
    if (battery_level != other.battery_level) return false
    if (disk_space_total != other.disk_space_total) return false
    if (disk_space_free != other.disk_space_free) return false
    if (memory_total != other.memory_total) return false
    if (memory_free != other.memory_free) return false
    if (system_uptime != other.system_uptime) return false
    if (ui_style != other.ui_style) return false
    return true
  }

  // The result is cached in the hashCode field inherited from the Wire message base, where 0 means
  // not yet computed. A message whose real hash is 0 is recomputed on every call, which gives the
  // same answer each time because all properties are immutable.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next property's hash, wrapping
      // silently on Int overflow. For example, a running value of 5 followed by a property hash of
      // 2 gives 5 * 37 + 2 = 187.
      result = result * 37 + mod.hashCode()
      result = result * 37 + slan.hashCode()
      result = result * 37 + cha.hashCode()
      result = result * 37 + sub.hashCode()
      result = result * 37 + time_zone.hashCode()
      result = result * 37 + isp.hashCode()
      result = result * 37 + net.hashCode()
      result = result * 37 + install_source.hashCode()
      result = result * 37 + is_vpn.hashCode()
      result = result * 37 + is_jailbroken.hashCode()
      result = result * 37 + battery_state.hashCode()
      result = result * 37 + battery_level.hashCode()
      result = result * 37 + disk_space_total.hashCode()
      result = result * 37 + disk_space_free.hashCode()
      result = result * 37 + memory_total.hashCode()
      result = result * 37 + memory_free.hashCode()
      result = result * 37 + system_uptime.hashCode()
      result = result * 37 + ui_style.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds one entry per property, each an AppUtils.unscramble label followed by the value, and
  // joins them with ", " between the prefix and postfix. String properties pass through Wire's
  // sanitize, while numbers and booleans are appended directly. All 18 properties appear even when
  // they hold zero values, and unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("mod=") + sanitize(mod)
    result += AppUtils.unscramble("sln=a") + sanitize(slan)
    result += AppUtils.unscramble("cha=") + sanitize(cha)
    result += AppUtils.unscramble("sub=") + sanitize(sub)
    result += AppUtils.unscramble("tzin_eo=me") + sanitize(time_zone)
    result += AppUtils.unscramble("isp=") + isp
    result += AppUtils.unscramble("net=") + sanitize(net)
    result += AppUtils.unscramble("ilun_el=oatscsr") + sanitize(install_source)
    result += AppUtils.unscramble("inp=_vs") + is_vpn
    result += AppUtils.unscramble("iik_rsoa=njbel") + is_jailbroken
    result += AppUtils.unscramble("bratsate=et_ty") + battery_state
    result += AppUtils.unscramble("brvtlaee=lt_ey") + battery_level
    result += AppUtils.unscramble("ds_l_tic=ekatsaop") + disk_space_total
    result += AppUtils.unscramble("ds_=prkf_eecesai") + disk_space_free
    result += AppUtils.unscramble("myaotr=otlm_e") + memory_total
    result += AppUtils.unscramble("myer=fom_eer") + memory_free
    result += AppUtils.unscramble("smispyte=etum_") + system_uptime
    result += AppUtils.unscramble("uy_=eitls") + ui_style
    return result.joinToString(separator = ", ", prefix = AppUtils.unscramble("Ct{Iioflnne"), postfix = AppUtils.unscramble("}"))
  }

  // Returns a new instance with any chosen properties replaced. Properties that are not passed,
  // including unknownFields, carry over, so retained unknown bytes survive unless unknownFields is
  // given explicitly.
  fun copy(
    mod: String = this.mod,
    slan: String = this.slan,
    cha: String = this.cha,
    sub: String = this.sub,
    time_zone: String = this.time_zone,
    isp: Int = this.isp,
    net: String = this.net,
    install_source: String = this.install_source,
    is_vpn: Boolean = this.is_vpn,
    is_jailbroken: Boolean = this.is_jailbroken,
    battery_state: Int = this.battery_state,
    battery_level: Int = this.battery_level,
    disk_space_total: Long = this.disk_space_total,
    disk_space_free: Long = this.disk_space_free,
    memory_total: Long = this.memory_total,
    memory_free: Long = this.memory_free,
    system_uptime: Long = this.system_uptime,
    ui_style: Int = this.ui_style,
    unknownFields: ByteString = this.unknownFields
  ): ClientInfo = ClientInfo(mod, slan, cha, sub, time_zone, isp, net, install_source, is_vpn, is_jailbroken,
      battery_state, battery_level, disk_space_total, disk_space_free, memory_total, memory_free,
      system_uptime, ui_style, unknownFields)

  // ADAPTER must stay declared before CREATOR, because CREATOR is built from it and companion
  // properties initialize in declaration order.
  companion object {
    // Fixed version number used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L

    // The adapter is LENGTH_DELIMITED with PROTO_3 syntax, so a ClientInfo nested in another
    // message is written as a length-prefixed field. The third and sixth arguments are the type
    // URL and source path, and the identity is null because a message type has no identity value.
    @JvmField
    val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ClientInfo::class,
      AppUtils.unscramble("tge.calrtilIpgsoifcoeoocmaant.i.oanompvnapifomi/tl.pCt..emy"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("pbpamtprfpruoo//eoifr/otlra.futtaoe")
    ) {
      // The result must agree byte for byte with what encode writes, since writers use it to size
      // length prefixes, so it skips zero values under exactly the same conditions. Example: mod =
      // "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all. is_vpn = true costs 2 key
      // bytes (tag 50 gives key 400, a two-byte varint) plus 1, so 3. disk_space_total =
      // 64,000,000,000 needs 36 bits, which is 6 varint bytes, plus 2 key bytes, so 8.
      override fun encodedSize(value: ClientInfo): Int {
        var size = value.unknownFields.size
        if (value.mod != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mod)
        if (value.slan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.slan)
        if (value.cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cha)
        if (value.sub != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub)
        if (value.time_zone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.time_zone)
        // A negative isp is sign-extended to 64 bits as a varint, so it costs 10 bytes plus its
        // key, while 1 to 127 cost a single byte.
        if (value.isp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.isp)
        if (value.net != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.net)
        if (value.install_source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.install_source)
        // Booleans count only when true, so false never adds to the size.
        if (value.is_vpn) size += ProtoAdapter.BOOL.encodedSizeWithTag(50, value.is_vpn)
        if (value.is_jailbroken) size += ProtoAdapter.BOOL.encodedSizeWithTag(51, value.is_jailbroken)
        if (value.battery_state != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(100, value.battery_state)
        if (value.battery_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(101, value.battery_level)
        if (value.disk_space_total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(102, value.disk_space_total)
        if (value.disk_space_free != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(103, value.disk_space_free)
        if (value.memory_total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(104, value.memory_total)
        if (value.memory_free != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(105, value.memory_free)
        if (value.system_uptime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(106, value.system_uptime)
        if (value.ui_style != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(107, value.ui_style)
        return size
      }

      // This forward writer emits known fields in ascending tag order and then appends the
      // retained unknown bytes after them.
      override fun encode(writer: ProtoWriter, value: ClientInfo) {
        if (value.mod != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mod)
        if (value.slan != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.slan)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cha)
        if (value.sub != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub)
        if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.time_zone)
        if (value.isp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.isp)
        if (value.net != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.net)
        if (value.install_source != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.install_source)
        if (value.is_vpn) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.is_vpn)
        if (value.is_jailbroken) ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.is_jailbroken)
        if (value.battery_state != 0) ProtoAdapter.INT32.encodeWithTag(writer, 100, value.battery_state)
        if (value.battery_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 101, value.battery_level)
        if (value.disk_space_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 102, value.disk_space_total)
        if (value.disk_space_free != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 103, value.disk_space_free)
        if (value.memory_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 104, value.memory_total)
        if (value.memory_free != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 105, value.memory_free)
        if (value.system_uptime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 106, value.system_uptime)
        if (value.ui_style != 0) ProtoAdapter.INT32.encodeWithTag(writer, 107, value.ui_style)
        // The unknown bytes already carry their own tags, so they are copied verbatim with no key
        // added.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. This method therefore
      // visits everything in the opposite order to the forward encode, unknown bytes first and
      // then tag 107 down to tag 1, so the finished bytes read the same as the forward output. A
      // new field must go in the mirrored position in both methods.
      override fun encode(writer: ReverseProtoWriter, value: ClientInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.ui_style != 0) ProtoAdapter.INT32.encodeWithTag(writer, 107, value.ui_style)
        if (value.system_uptime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 106, value.system_uptime)
        if (value.memory_free != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 105, value.memory_free)
        if (value.memory_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 104, value.memory_total)
        if (value.disk_space_free != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 103, value.disk_space_free)
        if (value.disk_space_total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 102, value.disk_space_total)
        if (value.battery_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 101, value.battery_level)
        if (value.battery_state != 0) ProtoAdapter.INT32.encodeWithTag(writer, 100, value.battery_state)
        if (value.is_jailbroken) ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.is_jailbroken)
        if (value.is_vpn) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.is_vpn)
        if (value.install_source != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.install_source)
        if (value.net != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.net)
        if (value.isp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.isp)
        if (value.time_zone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.time_zone)
        if (value.sub != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub)
        if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cha)
        if (value.slan != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.slan)
        if (value.mod != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mod)
      }

      // Each local starts with the same expression the constructor uses as its default, so a tag
      // absent from the input leaves that value in place. If a tag appears more than once, the
      // later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ClientInfo {
        var mod: String = AppUtils.unscramble("")
        var slan: String = AppUtils.unscramble("")
        var cha: String = AppUtils.unscramble("")
        var sub: String = AppUtils.unscramble("")
        var time_zone: String = AppUtils.unscramble("")
        var isp: Int = 0
        var net: String = AppUtils.unscramble("")
        var install_source: String = AppUtils.unscramble("")
        var is_vpn: Boolean = false
        var is_jailbroken: Boolean = false
        var battery_state: Int = 0
        var battery_level: Int = 0
        var disk_space_total: Long = 0L
        var disk_space_free: Long = 0L
        var memory_total: Long = 0L
        var memory_free: Long = 0L
        var system_uptime: Long = 0L
        var ui_style: Int = 0
        // forEachTag loops over each tag until the message ends. A tag with no branch goes to
        // readUnknownField, and the bytes collected that way are returned here and become
        // unknownFields on the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mod = ProtoAdapter.STRING.decode(reader)
            2 -> slan = ProtoAdapter.STRING.decode(reader)
            3 -> cha = ProtoAdapter.STRING.decode(reader)
            4 -> sub = ProtoAdapter.STRING.decode(reader)
            5 -> time_zone = ProtoAdapter.STRING.decode(reader)
            // INT32 decoding reads the full varint and keeps its low 32 bits, so a 10-byte
            // negative value reads back as the original negative Int.
            6 -> isp = ProtoAdapter.INT32.decode(reader)
            7 -> net = ProtoAdapter.STRING.decode(reader)
            8 -> install_source = ProtoAdapter.STRING.decode(reader)
            50 -> is_vpn = ProtoAdapter.BOOL.decode(reader)
            51 -> is_jailbroken = ProtoAdapter.BOOL.decode(reader)
            100 -> battery_state = ProtoAdapter.INT32.decode(reader)
            101 -> battery_level = ProtoAdapter.INT32.decode(reader)
            102 -> disk_space_total = ProtoAdapter.INT64.decode(reader)
            103 -> disk_space_free = ProtoAdapter.INT64.decode(reader)
            104 -> memory_total = ProtoAdapter.INT64.decode(reader)
            105 -> memory_free = ProtoAdapter.INT64.decode(reader)
            106 -> system_uptime = ProtoAdapter.INT64.decode(reader)
            107 -> ui_style = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Every local is passed by name, so a new property needs a line here as well as a local
        // and a branch in the when.
        return ClientInfo(
          mod = mod,
          slan = slan,
          cha = cha,
          sub = sub,
          time_zone = time_zone,
          isp = isp,
          net = net,
          install_source = install_source,
          is_vpn = is_vpn,
          is_jailbroken = is_jailbroken,
          battery_state = battery_state,
          battery_level = battery_level,
          disk_space_total = disk_space_total,
          disk_space_free = disk_space_free,
          memory_total = memory_total,
          memory_free = memory_free,
          system_uptime = system_uptime,
          ui_style = ui_style,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields. No property is marked as redacted, so every known
      // value stays in the result unchanged.
      override fun redact(value: ClientInfo): ClientInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelable support comes from AndroidMessage.newCreator, which decodes parcels with ADAPTER.
    // Writing to a parcel goes through the same adapter, so the parcel carries the same bytes that
    // encode produces.
    @JvmField
    val CREATOR: Parcelable.Creator<ClientInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
