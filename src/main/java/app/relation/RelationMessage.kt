/*
 * Holds one relation event between two users and converts it to and from protobuf bytes through
 * the companion ADAPTER. The event carries ids, a relation type, an event type, a status, a
 * creation time, optional nested user and request messages, and two text fields. Instances are
 * immutable: altered copies come from copy, which redact also uses. encodedSize, both encode
 * overloads and decode apply the same per-field rule, so any field still at its proto3 default is
 * left off the wire and comes back as that default when read. Tags the class does not declare, and
 * enum numbers it cannot map, are kept in unknownFields so they survive a decode and re-encode
 * round trip.
 */
package app.relation

import app.currency2.UserInfo3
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

/**
 * Tags run from 1 to 13 with no declared 12, so a tag 12 in the input is not mapped to a property
 * and ends up in unknownFields. OMIT_IDENTITY means a property holding its default value is not
 * written when encoding.
 */
class RelationMessage(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val id: Long = 0L,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val uid: Long = 0L,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "otherUid",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
    )
    val other_uid: Long = 0L,
    @field:WireField(
            tag = 4,
            adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER",
            jsonName = "relationType",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
    )
    val relation_type: UserRelationType =
            UserRelationType.USER_RELATION_TYPE_NONE,
    @field:WireField(
            tag = 5,
            adapter = "com.normetra.lib.hiiu.api.relation.RelationEventType#ADAPTER",
            jsonName = "eventType",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4
    )
    val event_type: RelationEventType =
            RelationEventType.RELATION_EVENT_TYPE_NONE,
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "requestId",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5
    )
    val request_id: Long = 0L,
    @field:WireField(
            tag = 7,
            adapter = "com.normetra.lib.hiiu.api.relation.RelationMessageStatus#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 6
    )
    val status: RelationMessageStatus =
            RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE,
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "createdAt",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 7
    )
    val created_at: Long = 0L,
    @field:WireField(
            tag = 9,
            adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
            jsonName = "otherUserInfo",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 8
    )
    val other_user_info: UserInfo3? = null,
    @field:WireField(
            tag = 10,
            adapter = "com.normetra.lib.hiiu.api.relation.RelationRequestInfo#ADAPTER",
            jsonName = "requestInfo",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 9
    )
    val request_info: RelationRequest? = null,
    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 10
    )
    val content: String = textcodec.Utils.unscramble(""),
    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "giftIcon",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 11
    )
    val gift_icon: String = textcodec.Utils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationMessage, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so no builder exists for this type; build new values with the
  // constructor or with copy.
  override fun newBuilder(): Nothing = throw
      AssertionError(textcodec.Utils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Only the two nested messages and unknownFields can be replaced here; every scalar, enum and
  // string is carried over unchanged. redact depends on this overload.
  fun copy(
    otherUserInfo: UserInfo3? = this.other_user_info,
    requestInfo: RelationRequest? = this.request_info,
    unknownFields: ByteString = this.unknownFields
  ): RelationMessage = RelationMessage(id, uid, other_uid, relation_type, event_type, request_id,
      status, created_at, otherUserInfo, requestInfo, content, gift_icon, unknownFields)

  // Two messages that match on every declared field but carry different preserved unknown bytes
  // are not equal, because unknownFields is compared first.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelationMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (uid != other.uid) return false
    if (other_uid != other.other_uid) return false
    if (relation_type != other.relation_type) return false
    if (event_type != other.event_type) return false
    if (request_id != other.request_id) return false
    if (status != other.status) return false
    if (created_at != other.created_at) return false
    if (other_user_info != other.other_user_info) return false
    if (request_info != other.request_info) return false
    if (content != other.content) return false
    if (gift_icon != other.gift_icon) return false
    return true
  }

  // Caches the result in the hashCode field inherited from Message, where 0 means not yet
  // computed. Each step multiplies the running value by 37 and adds the next field's hash. For
  // example, a running value of 1 followed by id = 5L gives 1 * 37 + 5 = 42, because a small
  // non-negative Long hashes to itself.
  override fun hashCode(): Int {
    var result = hashCode
    // If the full computation happens to produce 0, the result is not cached and is recomputed on
    // every call, but the returned value stays the same.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + other_uid.hashCode()
      result = result * 37 + relation_type.hashCode()
      result = result * 37 + event_type.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + created_at.hashCode()
      // A null nested message adds 0, which keeps the hash consistent with equals, where two nulls
      // count as equal.
      result = result * 37 + (other_user_info?.hashCode() ?: 0)
      result = result * 37 + (request_info?.hashCode() ?: 0)
      result = result * 37 + content.hashCode()
      result = result * 37 + gift_icon.hashCode()
      hashCode = result
    }
    return result
  }

  // Scalars and enums are always listed. Nested messages appear only when they are present, and
  // both strings go through sanitize before they are appended.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += textcodec.Utils.unscramble("i=d") + id
    result += textcodec.Utils.unscramble("uid=") + uid
    result += textcodec.Utils.unscramble("o_tireu=hd") + other_uid
    result += textcodec.Utils.unscramble("riyl_ett=eanpo")+ relation_type
    result += textcodec.Utils.unscramble("e_=teepvtyn")+ event_type
    result += textcodec.Utils.unscramble("rs=tqdiee_u") + request_id
    result += textcodec.Utils.unscramble("ssu=att")+ status
    result += textcodec.Utils.unscramble("ce=detart_a") + created_at
    // A null nested message is left out of the output entirely rather than printed as null.
    if (other_user_info != null) result += textcodec.Utils.unscramble("o__=uneirorefhst") + other_user_info
    if (request_info != null) result += textcodec.Utils.unscramble("rsfune=i_oqte") + request_info
    result +=
        textcodec.Utils.unscramble("cntne=ot") + sanitize(content)
    result += textcodec.Utils.unscramble("giio_tc=fn") + sanitize(gift_icon)
    // Joins the collected entries with a comma and a space, then wraps them in the prefix and
    // postfix.
    return result.joinToString(prefix = textcodec.Utils.unscramble("Ris{oaasteeMglne"), separator =
        ", ", postfix = textcodec.Utils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RelationMessage> = object : ProtoAdapter<RelationMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelationMessage::class, 
      textcodec.Utils.unscramble("tge.aeolnaelciteMeos.niggmatyprapo.s/oaRisileop."), 
      Syntax.PROTO_3, 
      null, 
      textcodec.Utils.unscramble("aeoo/itlprrtipa.on")
    ) {
      // Must return exactly the byte count that encode writes, so each field uses the same skip
      // test as encode. The size of unknownFields is always added, even when that is 0.
      override fun encodedSize(value: RelationMessage): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
        if (value.other_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.other_uid)
        if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE)
            size += UserRelationType.ADAPTER.encodedSizeWithTag(4, value.relation_type)
        if (value.event_type != RelationEventType.RELATION_EVENT_TYPE_NONE)
            size += RelationEventType.ADAPTER.encodedSizeWithTag(5, value.event_type)
        if (value.request_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.request_id)
        if (value.status != RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE)
            size += RelationMessageStatus.ADAPTER.encodedSizeWithTag(7, value.status)
        if (value.created_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.created_at)
        if (value.other_user_info != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(9,
            value.other_user_info)
        if (value.request_info != null) size += RelationRequest.ADAPTER.encodedSizeWithTag(10,
            value.request_info)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.content)
        if (value.gift_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.gift_icon)
        return size
      }

      // Writes the kept fields in ascending tag order and then appends the preserved unknown
      // bytes, which is the same set of bytes that encodedSize counted.
      override fun encode(writer: ProtoWriter, value: RelationMessage) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.other_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.other_uid)
        if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE)
            UserRelationType.ADAPTER.encodeWithTag(writer, 4, value.relation_type)
        if (value.event_type != RelationEventType.RELATION_EVENT_TYPE_NONE)
            RelationEventType.ADAPTER.encodeWithTag(writer, 5, value.event_type)
        if (value.request_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.request_id)
        if (value.status != RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE)
            RelationMessageStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
        if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.created_at)
        if (value.other_user_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 9, value.other_user_info)
        if (value.request_info != null) RelationRequest.ADAPTER.encodeWithTag(writer, 10,
            value.request_info)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.content)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.gift_icon)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps here run in the
      // mirror order of the forward encode. Writing unknownFields first places those bytes last,
      // and the finished bytes come out the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RelationMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.gift_icon)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.content)
        if (value.request_info != null) RelationRequest.ADAPTER.encodeWithTag(writer, 10,
            value.request_info)
        if (value.other_user_info != null) UserInfo3.ADAPTER.encodeWithTag(writer, 9,
            value.other_user_info)
        if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.created_at)
        if (value.status != RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE)
            RelationMessageStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
        if (value.request_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.request_id)
        if (value.event_type != RelationEventType.RELATION_EVENT_TYPE_NONE)
            RelationEventType.ADAPTER.encodeWithTag(writer, 5, value.event_type)
        if (value.relation_type != UserRelationType.USER_RELATION_TYPE_NONE)
            UserRelationType.ADAPTER.encodeWithTag(writer, 4, value.relation_type)
        if (value.other_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.other_uid)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts at the value the constructor uses as its default, so any field missing
      // from the input stays at that default.
      override fun decode(reader: ProtoReader): RelationMessage {
        var id: Long = 0L
        var uid: Long = 0L
        var otherUid: Long = 0L
        var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
        var eventType: RelationEventType = RelationEventType.RELATION_EVENT_TYPE_NONE
        var requestId: Long = 0L
        var status: RelationMessageStatus = RelationMessageStatus.RELATION_MESSAGE_STATUS_NONE
        var createdAt: Long = 0L
        var otherUserInfo: UserInfo3? = null
        var requestInfo: RelationRequest? = null
        var content: String = textcodec.Utils.unscramble("")
        var giftIcon: String = textcodec.Utils.unscramble("")
        // forEachTag calls the lambda once per field it reads and returns the bytes that were
        // handed to readUnknownField or addUnknownField as the ByteString kept in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, each later value overwrites the earlier one.
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> uid = ProtoAdapter.INT64.decode(reader)
            3 -> otherUid = ProtoAdapter.INT64.decode(reader)
            // An enum number with no matching constant leaves relationType at NONE and stores the
            // raw number as a varint under tag 4. For example, a 99 read here is re-emitted as tag
            // 4 with value 99 when the message is encoded again.
            4 -> try {
              relationType = UserRelationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback as tag 4: an unknown event number is kept as a tag 5 varint, and
            // eventType stays at NONE.
            5 -> try {
              eventType = RelationEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> requestId = ProtoAdapter.INT64.decode(reader)
            // Same fallback for the status enum under tag 7.
            7 -> try {
              status = RelationMessageStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> createdAt = ProtoAdapter.INT64.decode(reader)
            // Each occurrence of tag 9 decodes a fresh nested message and replaces the previous
            // one; the two are not merged.
            9 -> otherUserInfo = UserInfo3.ADAPTER.decode(reader)
            // Tag 10 follows the same rule as tag 9: a later occurrence replaces the earlier one
            // instead of merging with it.
            10 -> requestInfo = RelationRequest.ADAPTER.decode(reader)
            11 -> content = ProtoAdapter.STRING.decode(reader)
            13 -> giftIcon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map the camelCase locals back onto the snake_case constructor
        // parameters.
        return RelationMessage(
          id = id,
          uid = uid,
          other_uid = otherUid,
          relation_type = relationType,
          event_type = eventType,
          request_id = requestId,
          status = status,
          created_at = createdAt,
          other_user_info = otherUserInfo,
          request_info = requestInfo,
          content = content,
          gift_icon = giftIcon,
          unknownFields = unknownFields
        )
      }

      // Replaces each nested message with its own adapter's redacted form, keeps every scalar and
      // string as it is, and discards unknownFields.
      override fun redact(value: RelationMessage): RelationMessage = value.copy(
        otherUserInfo = value.other_user_info?.let(UserInfo3.ADAPTER::redact),
        requestInfo = value.request_info?.let(RelationRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the companion's owning class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
