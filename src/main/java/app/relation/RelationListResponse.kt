/*
 * Carries a list of user relations and paging information as an immutable proto3 message, with the
 * companion ADAPTER converting it to and from wire bytes. Decoding collects each tag 1 record into
 * a list in arrival order, and the constructor stores an unmodifiable copy of that list. The page
 * is a nested message whose presence is tracked by null, not by a default value. There is no copy
 * method, so redact builds a new instance directly.
 */
package app.relation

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

import app.util3.AppUtils

import okio.ByteString

class RelationListResponse(
  /**
   * 分页信息
   */
  @WireField(
    tag = 2,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val page: com.normetra.lib.scommon.Page? = null,
  relationList: List<UserRelation2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationListResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * 返回用户关系列表
   */
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.relation.UserRelationInfo#ADAPTER",
    jsonName = "relationList",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Wrapping the argument with immutableCopyOf keeps later changes to the caller's list, such as
   * decode's mutable list, from reaching this message.
   */
  val relationList: List<UserRelation2> = immutableCopyOf(AppUtils.unscramble("riialtt_nsloe"), relationList)

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelationListResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (relationList != other.relationList) return false
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + relationList.hashCode()
      // A null page adds 0 to the hash.
      result = result * 37 + (page?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields at their default, an empty list or a null page, are left out of the text.
    if (relationList.isNotEmpty()) result += AppUtils.unscramble("riil_elt=tanso") + relationList
    if (page != null) result += AppUtils.unscramble("pae=g") + page
    return result.joinToString(separator = AppUtils.unscramble(", "),
        prefix = AppUtils.unscramble("Lslniri{RRUoeptastes"), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RelationListResponse> = object : ProtoAdapter<RelationListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelationListResponse::class, 
      AppUtils.unscramble("tge.aeosrts.ao.itenep/ailpgmtsoop.aoiUycelnpLsRiilRr"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      override fun encodedSize(`value`: RelationListResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter writes one tag 1 record per element and adds nothing for an empty
        // list, so no emptiness check is needed. Example: three elements of 10 bytes each cost 3 ×
        // (1 key byte + 1 length byte + 10) = 36 bytes.
        size += UserRelation2.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.relationList)
        if (value.page != null) size += com.normetra.lib.scommon.Page.ADAPTER.encodedSizeWithTag(2, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RelationListResponse) {
        UserRelation2.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.relationList)
        if (value.page != null) com.normetra.lib.scommon.Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so it gets unknown fields first, then tag 2, then tag 1. The
      // resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RelationListResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) com.normetra.lib.scommon.Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        UserRelation2.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.relationList)
      }

      override fun decode(reader: ProtoReader): RelationListResponse {
        val relationList = mutableListOf<UserRelation2>()
        var page: com.normetra.lib.scommon.Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence adds one element, so elements keep their wire order; a second
            // tag 2 replaces the earlier page.
            1 -> relationList.add(UserRelation2.ADAPTER.decode(reader))
            2 -> page = com.normetra.lib.scommon.Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RelationListResponse(
          relationList = relationList,
          page = page,
          unknownFields = unknownFields
        )
      }

      // Each element and the page are redacted by their own adapters, and the unknown fields are
      // dropped.
      override fun redact(`value`: RelationListResponse): RelationListResponse = RelationListResponse(
        relationList = value.relationList.redactElements(UserRelation2.ADAPTER),
        page = value.page?.let(com.normetra.lib.scommon.Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
