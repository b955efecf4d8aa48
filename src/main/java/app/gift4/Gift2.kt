/*
 * Defines an immutable proto3 message holding one gift record, plus the Wire ProtoAdapter that
 * converts it to and from protobuf bytes. Encoding goes through encodedSize and either encode
 * overload, which skip fields still at their proto3 default. Decoding reads tags in any order into
 * local variables and then calls the constructor once. equals and a hashCode cached in the Message
 * base class give value semantics, while toString and redact produce printable and stripped views.
 * Bytes under unrecognized tags are carried in unknownFields, so a decode–encode round trip keeps
 * them.
 */
package app.gift4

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter maps to one numbered protobuf field through WireField, and the tag
 * numbers are what identify a field in the binary format, so a tag or adapter must not change
 * while stored or sent bytes still use it. Properties are read-only, and changed instances come
 * from copy. unknownFields goes to the Message base class, where equals, hashCode and both encode
 * methods use it for unrecognized data.
 */
class Gift2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val version: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.pbrevenue.GiftType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val type: GiftType = GiftType.GIFT_TYPE_NONE,
  tags: List<LocalizedIcon> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.pbrevenue.GiftName#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val name: NamedStringMap? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.pbrevenue.GiftPrice#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val price: GiftPrice? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.normetra.lib.pbrevenue.GiftAssets#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val assets: GiftAssets? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.normetra.lib.pbrevenue.GiftBanner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val banner: Banner2? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.normetra.lib.pbrevenue.GiftLimit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val limit: GiftLimit? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.normetra.lib.pbrevenue.GiftBatchType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchType",
    schemaIndex = 9,
  )
  val batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbrevenue.GiftDuration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val duration: TimeSpan? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.normetra.lib.pbrevenue.GiftJump#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val jump: GiftJump? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.normetra.lib.pbrevenue.GiftLevel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW,
  @field:WireField(
    tag = 14,
    adapter = "com.normetra.lib.pbrevenue.GiftTab#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  val tab: GiftPanel? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14,
  )
  val sid: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 16,
    adapter = "com.normetra.lib.pbrevenue.GiftPlay#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15,
  )
  val play: GiftPlay? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bizExt",
    schemaIndex = 16,
  )
  val bizExt: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 17,
  )
  val tier: Int = 0,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "privilegeResourceId",
    schemaIndex = 18,
  )
  val privilegeResourceId: Long = 0L,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "receiveClaimTtl",
    schemaIndex = 19,
  )
  val receiveClaimTtl: Long = 0L,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 20,
  )
  val published: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Gift2, Nothing>(ADAPTER, unknownFields) {
  // Stored as an immutable copy of the list passed in
  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.pbrevenue.GiftTag#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  // Decode hands its own MutableList to this parameter, and because of the copy that list can no
  // longer change the message's contents afterwards.
  val tags: List<LocalizedIcon> = immutableCopyOf(AppUtils.unscramble("tags"), tags)

  // The second type parameter of Message is Nothing, so there is no Builder and newBuilder can
  // never return normally; it always throws AssertionError. Callers must use the constructor or
  // copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Value equality field by field. unknownFields is compared too, so two gifts with identical
  // known fields but different unrecognized bytes are not equal. tags uses List equality, so
  // element order matters, and nested messages are compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Gift2) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (version != other.version) return false
    if (type != other.type) return false
    if (tags != other.tags) return false
    if (name != other.name) return false
    if (price != other.price) return false
    if (assets != other.assets) return false
    if (banner != other.banner) return false
    if (limit != other.limit) return false
    if (batchType != other.batchType) return false
    if (duration != other.duration) return false
    if (jump != other.jump) return false
    if (level != other.level) return false
    if (tab != other.tab) return false
    if (sid != other.sid) return false
    if (play != other.play) return false
    if (bizExt != other.bizExt) return false
    if (tier != other.tier) return false
    if (privilegeResourceId != other.privilegeResourceId) return false
    if (receiveClaimTtl != other.receiveClaimTtl) return false
    if (published != other.published) return false
    return true
  }

  // The hash is computed lazily and stored in the base class's hashCode field, where 0 means not
  // computed yet. A message whose hash works out to exactly 0 is therefore recomputed on every
  // call, with the same result each time.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and Int overflow wraps
      // silently. For example, if unknownFields hashed to 2 and id were 5, result would be 2*37 +
      // 5 = 79 before version is mixed in.
      result = result * 37 + id.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + tags.hashCode()
      // A null nested message contributes 0, the same as a message whose hash is 0; equals still
      // tells the two cases apart.
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (assets?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + batchType.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (jump?.hashCode() ?: 0)
      result = result * 37 + level.hashCode()
      result = result * 37 + (tab?.hashCode() ?: 0)
      result = result * 37 + sid.hashCode()
      result = result * 37 + (play?.hashCode() ?: 0)
      result = result * 37 + bizExt.hashCode()
      result = result * 37 + tier.hashCode()
      result = result * 37 + privilegeResourceId.hashCode()
      result = result * 37 + receiveClaimTtl.hashCode()
      result = result * 37 + published.hashCode()
      // The cache write is unsynchronized. Concurrent first calls may each compute the hash, but
      // they compute from the same read-only fields and store the same value.
      hashCode = result
    }
    return result
  }

  // Builds a list of field=value entries and joins it with ", " between a prefix and a suffix. id,
  // version, type, batchType, level, sid, bizExt, tier, privilegeResourceId, receiveClaimTtl and
  // published are always listed, even at their defaults. Null nested messages and an empty tags
  // list are left out. Nested values print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("i=d") + id
    result += AppUtils.unscramble("vosri=en") + version
    result += AppUtils.unscramble("tye=p") + type
    // The list prints through List.toString, so its elements appear in square brackets in stored
    // order.
    if (tags.isNotEmpty()) result += AppUtils.unscramble("tas=g") + tags
    if (name != null) result += AppUtils.unscramble("nae=m") + name
    if (price != null) result += AppUtils.unscramble("p=rcei") + price
    if (assets != null) result += AppUtils.unscramble("ast=ses") + assets
    if (banner != null) result += AppUtils.unscramble("bre=nna") + banner
    if (limit != null) result += AppUtils.unscramble("l=iitm") + limit
    result += AppUtils.unscramble("b_=ttepahyc") + batchType
    if (duration != null) result += AppUtils.unscramble("dir=nutoa") + duration
    if (jump != null) result += AppUtils.unscramble("jup=m") + jump
    result += AppUtils.unscramble("l=eelv") + level
    if (tab != null) result += AppUtils.unscramble("tab=") + tab
    // sid and bizExt go through sanitize rather than being appended
    // raw.
    result += AppUtils.unscramble("sid=") + sanitize(sid)
    if (play != null) result += AppUtils.unscramble("ply=a") + play
    result += AppUtils.unscramble("bx_ze=it") + sanitize(bizExt)
    result += AppUtils.unscramble("tir=e") + tier
    result += AppUtils.unscramble("plrrdieei__euvcer=gois") + privilegeResourceId
    result += AppUtils.unscramble("rvatelle_itcce_m=i") + receiveClaimTtl
    result += AppUtils.unscramble("psueilh=bd") + published
    return result.joinToString(
        prefix = AppUtils.unscramble("Gnf{oiIft"),
        separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  // Returns a new Gift2 with the named arguments replaced and every other field taken from this
  // instance; the constructor copies the tags list again. Calling copy() with no arguments yields
  // an instance equal to this one. redact relies on this to keep every scalar field while swapping
  // only the nested messages and unknownFields.
  fun copy(
    id: Long = this.id,
    version: Long = this.version,
    type: GiftType = this.type,
    tags: List<LocalizedIcon> = this.tags,
    name: NamedStringMap? = this.name,
    price: GiftPrice? = this.price,
    assets: GiftAssets? = this.assets,
    banner: Banner2? = this.banner,
    limit: GiftLimit? = this.limit,
    batchType: GiftBatchType = this.batchType,
    duration: TimeSpan? = this.duration,
    jump: GiftJump? = this.jump,
    level: GiftLevel = this.level,
    tab: GiftPanel? = this.tab,
    sid: String = this.sid,
    play: GiftPlay? = this.play,
    bizExt: String = this.bizExt,
    tier: Int = this.tier,
    privilegeResourceId: Long = this.privilegeResourceId,
    receiveClaimTtl: Long = this.receiveClaimTtl,
    published: Boolean = this.published,
    unknownFields: ByteString = this.unknownFields,
  ): Gift2 = Gift2(id, version, type, tags, name, price, assets, banner, limit, batchType, duration, jump, level, tab, sid, play, bizExt, tier, privilegeResourceId, receiveClaimTtl, published, unknownFields)

  companion object {
    // The annotations above name adapters in the form Type#ADAPTER, so each message type exposes
    // its adapter as a static field; @JvmField makes this one a real static field, not a getter.
    // The arguments declare length-delimited encoding, proto3 syntax and a null identity value,
    // plus two descriptive strings passed through unscramble.
    @JvmField
    val ADAPTER: ProtoAdapter<Gift2> = object : ProtoAdapter<Gift2>(
      FieldEncoding.LENGTH_DELIMITED, 
      Gift2::class, 
      AppUtils.unscramble("tge.peGnelcreI.p/ufoonoaeti.ovgfbmipsy"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
    ) {
      // The result must match, byte for byte, what both encode overloads write, because writers
      // use it to size length prefixes when this message is nested; each guard here mirrors one in
      // encode. Worked sizes: id = 1 costs a one-byte key plus a one-byte varint, 2 bytes in
      // total. published = true costs 3, because tag 50 gives key 50*8 = 400, which needs two
      // varint bytes.
      override fun encodedSize(value: Gift2): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
        if (value.type != GiftType.GIFT_TYPE_NONE) size += GiftType.ADAPTER.encodedSizeWithTag(3, value.type)
        // No guard is needed here: an empty repeated list adds 0 bytes, and each element adds its
        // own key, length prefix and body.
        size += LocalizedIcon.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tags)
        if (value.name != null) size += NamedStringMap.ADAPTER.encodedSizeWithTag(5, value.name)
        if (value.price != null) size += GiftPrice.ADAPTER.encodedSizeWithTag(6, value.price)
        if (value.assets != null) size += GiftAssets.ADAPTER.encodedSizeWithTag(7, value.assets)
        if (value.banner != null) size += Banner2.ADAPTER.encodedSizeWithTag(8, value.banner)
        if (value.limit != null) size += GiftLimit.ADAPTER.encodedSizeWithTag(9, value.limit)
        // Enum defaults differ per field: batchType is omitted when SINGLE and level when LOW,
        // matching the constructor and decode defaults. If one of these defaults changed without
        // the others, an omitted field would decode to a different value than was encoded.
        if (value.batchType != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size += GiftBatchType.ADAPTER.encodedSizeWithTag(10, value.batchType)
        if (value.duration != null) size += TimeSpan.ADAPTER.encodedSizeWithTag(11, value.duration)
        if (value.jump != null) size += GiftJump.ADAPTER.encodedSizeWithTag(12, value.jump)
        if (value.level != GiftLevel.GIFT_LEVEL_LOW) size += GiftLevel.ADAPTER.encodedSizeWithTag(13, value.level)
        if (value.tab != null) size += GiftPanel.ADAPTER.encodedSizeWithTag(14, value.tab)
        // The comparison is with the literal "", so only a string with no characters is omitted.
        if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.sid)
        if (value.play != null) size += GiftPlay.ADAPTER.encodedSizeWithTag(16, value.play)
        if (value.bizExt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.bizExt)
        // A negative tier is sign-extended to a 10-byte varint, the same length as a negative
        // INT64.
        if (value.tier != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.tier)
        if (value.privilegeResourceId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.privilegeResourceId)
        if (value.receiveClaimTtl != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.receiveClaimTtl)
        if (value.published != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(50, value.published)
        return size
      }

      // Writes fields in ascending tag order, skipping those at their proto3 default, then appends
      // unknownFields unchanged so data from fields this class does not declare survives
      // re-encoding. After a round trip, a field set to its default cannot be told apart from one
      // that was absent.
      override fun encode(writer: ProtoWriter, value: Gift2) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3, value.type)
        LocalizedIcon.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
        if (value.name != null) NamedStringMap.ADAPTER.encodeWithTag(writer, 5, value.name)
        if (value.price != null) GiftPrice.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.assets != null) GiftAssets.ADAPTER.encodeWithTag(writer, 7, value.assets)
        if (value.banner != null) Banner2.ADAPTER.encodeWithTag(writer, 8, value.banner)
        if (value.limit != null) GiftLimit.ADAPTER.encodeWithTag(writer, 9, value.limit)
        if (value.batchType != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batchType)
        if (value.duration != null) TimeSpan.ADAPTER.encodeWithTag(writer, 11, value.duration)
        if (value.jump != null) GiftJump.ADAPTER.encodeWithTag(writer, 12, value.jump)
        if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
        if (value.tab != null) GiftPanel.ADAPTER.encodeWithTag(writer, 14, value.tab)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
        if (value.play != null) GiftPlay.ADAPTER.encodeWithTag(writer, 16, value.play)
        if (value.bizExt != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.bizExt)
        if (value.tier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tier)
        if (value.privilegeResourceId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.privilegeResourceId)
        if (value.receiveClaimTtl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.receiveClaimTtl)
        if (value.published != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.published)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so this overload writes fields in
      // descending tag order, starting with unknownFields, to produce the same byte sequence as
      // the forward encode. A field added to one encode must also be added to the other, in the
      // mirrored position, and to encodedSize.
      override fun encode(writer: ReverseProtoWriter, value: Gift2) {
        writer.writeBytes(value.unknownFields)
        if (value.published != false) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.published)
        if (value.receiveClaimTtl != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.receiveClaimTtl)
        if (value.privilegeResourceId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.privilegeResourceId)
        if (value.tier != 0) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tier)
        if (value.bizExt != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.bizExt)
        if (value.play != null) GiftPlay.ADAPTER.encodeWithTag(writer, 16, value.play)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.sid)
        if (value.tab != null) GiftPanel.ADAPTER.encodeWithTag(writer, 14, value.tab)
        if (value.level != GiftLevel.GIFT_LEVEL_LOW) GiftLevel.ADAPTER.encodeWithTag(writer, 13, value.level)
        if (value.jump != null) GiftJump.ADAPTER.encodeWithTag(writer, 12, value.jump)
        if (value.duration != null) TimeSpan.ADAPTER.encodeWithTag(writer, 11, value.duration)
        if (value.batchType != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) GiftBatchType.ADAPTER.encodeWithTag(writer, 10, value.batchType)
        if (value.limit != null) GiftLimit.ADAPTER.encodeWithTag(writer, 9, value.limit)
        if (value.banner != null) Banner2.ADAPTER.encodeWithTag(writer, 8, value.banner)
        if (value.assets != null) GiftAssets.ADAPTER.encodeWithTag(writer, 7, value.assets)
        if (value.price != null) GiftPrice.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.name != null) NamedStringMap.ADAPTER.encodeWithTag(writer, 5, value.name)
        LocalizedIcon.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tags)
        if (value.type != GiftType.GIFT_TYPE_NONE) GiftType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts at the same default the constructor uses, so a field missing from the
      // input decodes to that default. forEachTag loops over the fields in whatever order they
      // arrive and returns the bytes collected through readUnknownField and addUnknownField.
      override fun decode(reader: ProtoReader): Gift2 {
        var id: Long = 0L
        var version: Long = 0L
        var type: GiftType = GiftType.GIFT_TYPE_NONE
        // Repeated field: each occurrence of tag 4 appends one element, keeping input order.
        val tags = mutableListOf<LocalizedIcon>()
        var name: NamedStringMap? = null
        var price: GiftPrice? = null
        var assets: GiftAssets? = null
        var banner: Banner2? = null
        var limit: GiftLimit? = null
        var batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
        var duration: TimeSpan? = null
        var jump: GiftJump? = null
        var level: GiftLevel = GiftLevel.GIFT_LEVEL_LOW
        var tab: GiftPanel? = null
        var sid: String = AppUtils.unscramble("")
        var play: GiftPlay? = null
        var bizExt: String = AppUtils.unscramble("")
        var tier: Int = 0
        var privilegeResourceId: Long = 0L
        var receiveClaimTtl: Long = 0L
        var published: Boolean = false
        // When a scalar or message tag appears more than once, the later value overwrites the
        // earlier one; nested messages are replaced, not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> version = ProtoAdapter.INT64.decode(reader)
            // A number this enum does not define throws EnumConstantNotFoundException. Instead of
            // failing, the raw number is kept as an unknown VARINT field so it is written back on
            // re-encode, while type stays at its default.
            3 -> try {
              type = GiftType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> tags.add(LocalizedIcon.ADAPTER.decode(reader))
            5 -> name = NamedStringMap.ADAPTER.decode(reader)
            6 -> price = GiftPrice.ADAPTER.decode(reader)
            7 -> assets = GiftAssets.ADAPTER.decode(reader)
            8 -> banner = Banner2.ADAPTER.decode(reader)
            9 -> limit = GiftLimit.ADAPTER.decode(reader)
            // The same fallback as for type: an undefined batchType number goes to unknownFields,
            // and batchType keeps SINGLE.
            10 -> try {
              batchType = GiftBatchType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> duration = TimeSpan.ADAPTER.decode(reader)
            12 -> jump = GiftJump.ADAPTER.decode(reader)
            // The same fallback again: an undefined level number goes to unknownFields, and level
            // keeps LOW.
            13 -> try {
              level = GiftLevel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> tab = GiftPanel.ADAPTER.decode(reader)
            15 -> sid = ProtoAdapter.STRING.decode(reader)
            16 -> play = GiftPlay.ADAPTER.decode(reader)
            17 -> bizExt = ProtoAdapter.STRING.decode(reader)
            18 -> tier = ProtoAdapter.INT32.decode(reader)
            19 -> privilegeResourceId = ProtoAdapter.INT64.decode(reader)
            20 -> receiveClaimTtl = ProtoAdapter.INT64.decode(reader)
            50 -> published = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built once, after the loop has consumed the whole input; the constructor
        // turns the mutable tags list into an immutable copy.
        return Gift2(
          id = id,
          version = version,
          type = type,
          tags = tags,
          name = name,
          price = price,
          assets = assets,
          banner = banner,
          limit = limit,
          batchType = batchType,
          duration = duration,
          jump = jump,
          level = level,
          tab = tab,
          sid = sid,
          play = play,
          bizExt = bizExt,
          tier = tier,
          privilegeResourceId = privilegeResourceId,
          receiveClaimTtl = receiveClaimTtl,
          published = published,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null nested message is replaced by its adapter's redacted
      // form, each tags element is redacted the same way, and unknownFields is cleared. ids,
      // enums, numbers, sid, bizExt and published keep their values, because copy takes every
      // unnamed argument from value.
      override fun redact(value: Gift2): Gift2 = value.copy(
        tags = value.tags.redactElements(LocalizedIcon.ADAPTER),
        name = value.name?.let(NamedStringMap.ADAPTER::redact),
        price = value.price?.let(GiftPrice.ADAPTER::redact),
        assets = value.assets?.let(GiftAssets.ADAPTER::redact),
        banner = value.banner?.let(Banner2.ADAPTER::redact),
        limit = value.limit?.let(GiftLimit.ADAPTER::redact),
        duration = value.duration?.let(TimeSpan.ADAPTER::redact),
        jump = value.jump?.let(GiftJump.ADAPTER::redact),
        tab = value.tab?.let(GiftPanel.ADAPTER::redact),
        play = value.play?.let(GiftPlay.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialVersionUID for Java serialization of Gift2.
    private const val serialVersionUID: Long = 0L
  }
}
