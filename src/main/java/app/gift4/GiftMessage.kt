/*
 * Holds one immutable proto3 message of fourteen fields (strings, numbers, bytes, enums, nested
 * messages, a repeated message list and two maps) together with the Wire ProtoAdapter that sizes,
 * writes, reads and redacts it. Decoding collects each field into a local, then builds the message
 * through the constructor, which takes read-only copies of the list and maps. Both encoders skip
 * any field still at its proto3 default and emit unknown fields unchanged, so bytes this type
 * cannot parse survive a round trip. There is no builder, so new values come from copy, and equals
 * and hashCode cover every field plus the unknown bytes.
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
import kotlin.reflect.KClass

/**
 * Most fields are declared and annotated directly in the constructor, while receivers, expand and
 * context are plain parameters that are copied into the body properties below. unknownFields goes
 * to the Message base class, so tags this type does not recognise are kept alongside the known
 * fields.
 */
class GiftMessage(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "seqId",
    schemaIndex = 0
  )
  val seq_id: String = AppUtils.unscramble(""),
  @WireField(
    tag = 2,
    adapter = "com.normetra.lib.pbrevenue.GiftInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftInfo",
    schemaIndex = 1
  )
  val gift_info: Gift2? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val quantity: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.normetra.lib.pbrevenue.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val sender: UserInfo2? = null,
  receivers: List<UserInfo2> = emptyList(),
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeSent",
    schemaIndex = 5
  )
  val time_sent: Long = 0L,
  @WireField(
    tag = 7,
    adapter = "com.normetra.lib.pbrevenue.GiftStrategy#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE,
  @WireField(
    tag = 8,
    adapter = "com.normetra.lib.pbrevenue.GiftBatchType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchType",
    schemaIndex = 7
  )
  val batch_type: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE,
  expand: Map<Int, String> = emptyMap(),
  context: Map<String, String> = emptyMap(),
  @WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbrevenue.GiftScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomId",
    schemaIndex = 11
  )
  val room_id: String = AppUtils.unscramble(""),
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bizSender",
    schemaIndex = 12
  )
  val biz_sender: ByteString = ByteString.EMPTY,
  @WireField(
    tag = 14,
    adapter = "com.normetra.lib.pbrevenue.GiftAmountLevel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "amountLevel",
    schemaIndex = 13
  )
  val amount_level: Grant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftMessage, Nothing>(ADAPTER, unknownFields) {
  // Repeated tag 5 uses immutableCopyOf, which gives the message its own read-only list, so later
  // changes to the list the caller passed in do not show through. Decode, for example, passes a
  // mutable list here.
  @WireField(
    tag = 5,
    adapter = "com.normetra.lib.pbrevenue.UserInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4
  )
  val receivers: List<UserInfo2> = immutableCopyOf(AppUtils.unscramble("rvcsreiee"), receivers)

  // Map tag 9 has int keys and string values. Each entry goes on the wire as its own tag-9 record,
  // so an empty map adds no bytes at all.
  @WireField(
    tag = 9,
    keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8
  )
  val expand: Map<Int, String> = immutableCopyOf(AppUtils.unscramble("edxanp"), expand)

  // Map tag 10 has string keys and string values. Like expand, it is stored as a read-only copy
  // and is encoded through contextAdapter.
  @WireField(
    tag = 10,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9
  )
  val context: Map<String, String> = immutableCopyOf(AppUtils.unscramble("cxetnto"), context)

  // Always throws an AssertionError, so this message cannot be changed through a builder. Callers
  // must use copy to get a changed instance.
  override fun newBuilder(): Nothing {
    throw
    AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  // Checks unknownFields before any declared field. Two messages with identical fields but
  // different unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (seq_id != other.seq_id) return false
    if (gift_info != other.gift_info) return false
    if (quantity != other.quantity) return false
    if (sender != other.sender) return false
    if (receivers != other.receivers) return false
    if (time_sent != other.time_sent) return false
    if (strategy != other.strategy) return false
    if (batch_type != other.batch_type) return false
    if (expand != other.expand) return false
    if (context != other.context) return false
    if (scene != other.scene) return false
    if (room_id != other.room_id) return false
    if (biz_sender != other.biz_sender) return false
    if (amount_level != other.amount_level) return false
    return true
  }

  // The result is cached in the hashCode field inherited from Message, with zero meaning "not
  // computed yet". A message whose real hash works out to 0 is recomputed on every call. Each step
  // multiplies by 37 and adds the next field's hash, using 0 for a null nested message.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seq_id.hashCode()
      result = result * 37 + (gift_info?.hashCode() ?: 0)
      result = result * 37 + quantity.hashCode()
      result = result * 37 + (sender?.hashCode() ?: 0)
      result = result * 37 + receivers.hashCode()
      result = result * 37 + time_sent.hashCode()
      result = result * 37 + strategy.hashCode()
      result = result * 37 + batch_type.hashCode()
      result = result * 37 + expand.hashCode()
      result = result * 37 + context.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + room_id.hashCode()
      result = result * 37 + biz_sender.hashCode()
      result = result * 37 + (amount_level?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Scalar and enum fields always appear in the output. Null nested messages and empty collections
  // are left out, and the two string fields pass through sanitize before they are added.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("sdi=q_e") + sanitize(seq_id)
    if (gift_info != null) result += AppUtils.unscramble("giif_tn=fo") + gift_info
    result += AppUtils.unscramble("qia=yuttn") + quantity
    if (sender != null) result += AppUtils.unscramble("sre=nde") + sender
    if (receivers.isNotEmpty()) result += AppUtils.unscramble("rveriee=cs") + receivers
    result += AppUtils.unscramble("tsin_ee=mt") + time_sent
    result += AppUtils.unscramble("ser=yttga") + strategy
    result += AppUtils.unscramble("b_=ttepahyc") + batch_type
    if (expand.isNotEmpty()) result += AppUtils.unscramble("edn=pax") + expand
    if (context.isNotEmpty()) result += AppUtils.unscramble("cxtne=ot") + context
    result += AppUtils.unscramble("s=cnee") + scene
    result += AppUtils.unscramble("rimo_=od") + sanitize(room_id)
    result += AppUtils.unscramble("be=nzreisd_") + biz_sender
    if (amount_level != null) result += AppUtils.unscramble("ateuvn=ello_m") + amount_level
    // Joins the collected parts with the given separator, between the given prefix and postfix.
    return result.joinToString(prefix = AppUtils.unscramble("NyGoetS{dfinfti"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  // Stands in for the missing builder. Any argument left out keeps the current value, and the
  // constructor copies the collections again, so the copy never shares a mutable list or map with
  // the caller.
  fun copy(
    seq_id: String = this.seq_id,
    gift_info: Gift2? = this.gift_info,
    quantity: Int = this.quantity,
    sender: UserInfo2? = this.sender,
    receivers: List<UserInfo2> = this.receivers,
    time_sent: Long = this.time_sent,
    strategy: GiftStrategy = this.strategy,
    batch_type: GiftBatchType = this.batch_type,
    expand: Map<Int, String> = this.expand,
    context: Map<String, String> = this.context,
    scene: GiftScene = this.scene,
    room_id: String = this.room_id,
    biz_sender: ByteString = this.biz_sender,
    amount_level: Grant? = this.amount_level,
    unknownFields: ByteString = this.unknownFields
  ): GiftMessage = GiftMessage(seq_id, gift_info, quantity, sender, receivers, time_sent, strategy, batch_type, expand, context, scene, room_id, biz_sender, amount_level, unknownFields)

  // The third and last arguments to ProtoAdapter are the type URL and source file it records. The
  // null identity means this adapter has no identity value for the message type.
  class GiftMessageAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
  ) : ProtoAdapter<GiftMessage>(
    fieldEncoding,
    type,
    AppUtils.unscramble("tge.peNyGpgsbuideamnffooee.c.ipvt/Sinelortyo"),
    syntax,
    null,
    AppUtils.unscramble("pbpv/fotaeopoiuyr/nt/tonoefr.ueir")
  ) {
    // Both map adapters are built lazily on first use and then reused by every later size, encode
    // and decode call on this adapter.
    private val expandAdapter: ProtoAdapter<Map<Int, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING) }

    private val contextAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    // Must test exactly the same default conditions as both encode methods, or the length prefix
    // written for an enclosing message will not match the bytes actually written. For example,
    // quantity = 3 adds 2 bytes: one key byte (3<<3 = 24) and one varint byte. quantity = -1 adds
    // 11 bytes, because a negative int32 is written as a 10-byte varint.
    override fun encodedSize(`value`: GiftMessage): Int {
      var size = `value`.unknownFields.size
      if (`value`.seq_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.seq_id)
      if (`value`.gift_info != null) size += Gift2.ADAPTER.encodedSizeWithTag(2, `value`.gift_info)
      if (`value`.quantity != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, `value`.quantity)
      if (`value`.sender != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(4, `value`.sender)
      // Has no default check because the repeated adapter itself returns 0 for an empty list. Each
      // receiver is sized as a separate tag-5 length-delimited record.
      size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, `value`.receivers)
      if (`value`.time_sent != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, `value`.time_sent)
      if (`value`.strategy != GiftStrategy.GIFT_STRATEGY_NONE) size +=
          GiftStrategy.ADAPTER.encodedSizeWithTag(7, `value`.strategy)
      if (`value`.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) size +=
          GiftBatchType.ADAPTER.encodedSizeWithTag(8, `value`.batch_type)
      // Map fields likewise need no guard. An empty map sizes to 0, and each entry counts as one
      // nested tag-9 or tag-10 record.
      size += expandAdapter.encodedSizeWithTag(9, `value`.expand)
      size += contextAdapter.encodedSizeWithTag(10, `value`.context)
      if (`value`.scene != GiftScene.GIFT_SCENE_NONE) size += GiftScene.ADAPTER.encodedSizeWithTag(11, `value`.scene)
      if (`value`.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, `value`.room_id)
      if (`value`.biz_sender != ByteString.EMPTY) size +=
          ProtoAdapter.BYTES.encodedSizeWithTag(13, `value`.biz_sender)
      if (`value`.amount_level != null) size += Grant.ADAPTER.encodedSizeWithTag(14, `value`.amount_level)
      return size
    }

    // Writes fields in ascending tag order, each guarded by the same proto3 default test as
    // encodedSize, so default values take up no bytes.
    override fun encode(writer: ProtoWriter, `value`: GiftMessage) {
      if (`value`.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.seq_id)
      if (`value`.gift_info != null) Gift2.ADAPTER.encodeWithTag(writer, 2, `value`.gift_info)
      if (`value`.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, `value`.quantity)
      if (`value`.sender != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, `value`.sender)
      UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, `value`.receivers)
      if (`value`.time_sent != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.time_sent)
      if (`value`.strategy != GiftStrategy.GIFT_STRATEGY_NONE) GiftStrategy.ADAPTER.encodeWithTag(writer, 7,
          `value`.strategy)
      if (`value`.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE)
          GiftBatchType.ADAPTER.encodeWithTag(writer, 8, `value`.batch_type)
      expandAdapter.encodeWithTag(writer, 9, `value`.expand)
      contextAdapter.encodeWithTag(writer, 10, `value`.context)
      if (`value`.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(writer, 11, `value`.scene)
      if (`value`.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, `value`.room_id)
      if (`value`.biz_sender != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 13, `value`.biz_sender)
      if (`value`.amount_level != null) Grant.ADAPTER.encodeWithTag(writer, 14, `value`.amount_level)
      // Unknown fields go last here, after every known field. The reverse encoder writes them
      // first to reach the same final byte order.
      writer.writeBytes(`value`.unknownFields)
    }

    // ReverseProtoWriter builds its output from the end toward the start. Writing unknown fields
    // first and then tags 14 down to 1 therefore produces the same byte sequence as the forward
    // encoder, so the two methods must be kept as mirror images.
    override fun encode(writer: ReverseProtoWriter, `value`: GiftMessage) {
      writer.writeBytes(`value`.unknownFields)
      if (`value`.amount_level != null) Grant.ADAPTER.encodeWithTag(writer, 14, `value`.amount_level)
      if (`value`.biz_sender != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 13, `value`.biz_sender)
      if (`value`.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, `value`.room_id)
      if (`value`.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(writer, 11, `value`.scene)
      contextAdapter.encodeWithTag(writer, 10, `value`.context)
      expandAdapter.encodeWithTag(writer, 9, `value`.expand)
      if (`value`.batch_type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE)
          GiftBatchType.ADAPTER.encodeWithTag(writer, 8, `value`.batch_type)
      if (`value`.strategy != GiftStrategy.GIFT_STRATEGY_NONE) GiftStrategy.ADAPTER.encodeWithTag(writer, 7,
          `value`.strategy)
      if (`value`.time_sent != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.time_sent)
      UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, `value`.receivers)
      if (`value`.sender != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, `value`.sender)
      if (`value`.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, `value`.quantity)
      if (`value`.gift_info != null) Gift2.ADAPTER.encodeWithTag(writer, 2, `value`.gift_info)
      if (`value`.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.seq_id)
    }

    // Every local starts at the same default the constructor uses, so a field missing from the
    // input ends up equal to a default-constructed message. For scalar and nested-message tags, a
    // repeated tag makes the later value replace the earlier one.
    override fun decode(reader: ProtoReader): GiftMessage {
      var seqId: String = AppUtils.unscramble("")
      var giftInfo: Gift2? = null
      var quantity: Int = 0
      var sender: UserInfo2? = null
      val receivers = mutableListOf<UserInfo2>()
      var timeSent: Long = 0L
      var strategy: GiftStrategy = GiftStrategy.GIFT_STRATEGY_NONE
      var batchType: GiftBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE
      val expand = mutableMapOf<Int, String>()
      val context = mutableMapOf<String, String>()
      var scene: GiftScene = GiftScene.GIFT_SCENE_NONE
      var roomId: String = AppUtils.unscramble("")
      var bizSender: ByteString = ByteString.EMPTY
      var amountLevel: Grant? = null
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the loop
      // ends. The reader uses it to close this nested message and return the unknown bytes
      // gathered for it.
      val token = reader.beginMessage()
      while (true) {
        val tag = reader.nextTag()
        when (tag) {
          -1 -> break
          1 -> seqId = ProtoAdapter.STRING.decode(reader)
          2 -> giftInfo = Gift2.ADAPTER.decode(reader)
          3 -> quantity = ProtoAdapter.INT32.decode(reader)
          4 -> sender = UserInfo2.ADAPTER.decode(reader)
          // Each tag-5 occurrence adds one element, so receivers keep the order in which they
          // appear on the wire.
          5 -> receivers.add(UserInfo2.ADAPTER.decode(reader))
          6 -> timeSent = ProtoAdapter.INT64.decode(reader)
          // An enum number this code does not know leaves strategy at its default. The raw number
          // is stored as a varint unknown field under the same tag, so it is written back out on
          // re-encode instead of being lost. Tags 8 and 11 are handled the same way.
          7 -> try {
            strategy = GiftStrategy.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          8 -> try {
            batchType = GiftBatchType.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          // Each tag-9 record decodes to a single entry. putAll means a key that repeats later in
          // the input overwrites the earlier value.
          9 -> expand.putAll(expandAdapter.decode(reader))
          10 -> context.putAll(contextAdapter.decode(reader))
          11 -> try {
            scene = GiftScene.ADAPTER.decode(reader)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          12 -> roomId = ProtoAdapter.STRING.decode(reader)
          13 -> bizSender = ProtoAdapter.BYTES.decode(reader)
          14 -> amountLevel = Grant.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      // Unknown bytes are collected through both readUnknownField and the enum fallbacks above,
      // and are handed to the constructor so that equals, hashCode and encode all include them.
      val unknownFields = reader.endMessageAndGetUnknownFields(token)
      return GiftMessage(
          seq_id = seqId,
          gift_info = giftInfo,
          quantity = quantity,
          sender = sender,
          receivers = receivers,
          time_sent = timeSent,
          strategy = strategy,
          batch_type = batchType,
          expand = expand,
          context = context,
          scene = scene,
          room_id = roomId,
          biz_sender = bizSender,
          amount_level = amountLevel,
          unknownFields = unknownFields
      )
    }

    // Redacts the nested messages through their own adapters and redacts each receiver element.
    // Scalar, enum, map and bytes fields are copied unchanged, and unknownFields is dropped
    // because its contents cannot be inspected.
    override fun redact(`value`: GiftMessage): GiftMessage = `value`.copy(
        gift_info = `value`.gift_info?.let(Gift2.ADAPTER::redact),
        sender = `value`.sender?.let(UserInfo2.ADAPTER::redact),
        receivers = `value`.receivers.redactElements(UserInfo2.ADAPTER),
        amount_level = `value`.amount_level?.let(Grant.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
  }

  companion object {
    /**
     * The one shared adapter, declared length-delimited and proto3. It is exposed as a static
     * field to Java callers through JvmField, and the constructor passes it to the Message base
     * class.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GiftMessage> = GiftMessageAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        GiftMessage::class,
        Syntax.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}
