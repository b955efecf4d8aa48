/*
 * Describes a relation query against one target user: a relation type, optional paging and the
 * target uid. It is stored as an immutable proto3 message, and the companion ADAPTER does the wire
 * conversion. The NONE enum constant is the default type and is never written. Enum numbers with
 * no matching constant are not lost: decode moves them into unknownFields, so re-encoding writes
 * them back while relationType reads as NONE. copy builds changed instances, and redact uses it to
 * keep the type and uid while redacting the page.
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

import app.util3.AppUtils

import okio.ByteString

class RelationTargetInfo(
  @WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER",
    jsonName = "relationType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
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
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val targetUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationTargetInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this message, so this always throws; use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelationTargetInfo) return false
    // Unknown field bytes count here, including enum numbers that decode could not map to a
    // constant.
    if (unknownFields != other.unknownFields) return false
    if (relationType != other.relationType) return false
    if (page != other.page) return false
    if (targetUid != other.targetUid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + relationType.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + targetUid.hashCode()
      // The hash is cached in Message's hashCode slot, where 0 means not yet computed.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // relationType and targetUid are always printed; page is printed only when set.
    result += AppUtils.unscramble("riyl_ett=eanpo") + relationType
    if (page != null) result += AppUtils.unscramble("pae=g") + page
    result += AppUtils.unscramble("tt=_rdiaeug") + targetUid
    return result.joinToString(separator = ", ", prefix = AppUtils.unscramble("Lslniri{RRUoeqtaetes"),
        postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    relationType: UserRelationType = this.relationType,
    page: com.normetra.lib.scommon.Page? = this.page,
    targetUid: Long = this.targetUid,
    unknownFields: ByteString = this.unknownFields
  ): RelationTargetInfo = RelationTargetInfo(relationType, page, targetUid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RelationTargetInfo> = object : ProtoAdapter<RelationTargetInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelationTargetInfo::class, 
      AppUtils.unscramble("tge.aeosrte.ao.itenep/ailqgmtsoop.aoiUycelnpLsRiilRr"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      override fun encodedSize(`value`: RelationTargetInfo): Int {
        var size = value.unknownFields.size
        // Each guard matches the ones in both encode methods, so the size equals the bytes
        // written. Example: type NONE, no page and targetUid 300 give 3 bytes: one key byte for
        // tag 3 and a two-byte varint for 300.
        if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size +=
            UserRelationType.ADAPTER.encodedSizeWithTag(1, value.relationType)
        if (value.page != null) size += com.normetra.lib.scommon.Page.ADAPTER.encodedSizeWithTag(2, value.page)
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.targetUid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RelationTargetInfo) {
        if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 1,
            value.relationType)
        if (value.page != null) com.normetra.lib.scommon.Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      // The order is unknown fields, then tags 3, 2, 1, because this writer fills from the end;
      // the output matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RelationTargetInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
        if (value.page != null) com.normetra.lib.scommon.Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 1,
            value.relationType)
      }

      override fun decode(reader: ProtoReader): RelationTargetInfo {
        var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
        var page: com.normetra.lib.scommon.Page? = null
        var targetUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant throws here. It is then stored as an
            // unknown varint field under tag 1, and relationType keeps its previous value, which
            // is NONE unless an earlier tag 1 set it.
            1 -> try {
              relationType = UserRelationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier page rather than merging with it.
            2 -> page = com.normetra.lib.scommon.Page.ADAPTER.decode(reader)
            3 -> targetUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RelationTargetInfo(
          relationType = relationType,
          page = page,
          targetUid = targetUid,
          unknownFields = unknownFields
        )
      }

      // Only the page and the unknown fields change; relationType and targetUid are kept.
      override fun redact(`value`: RelationTargetInfo): RelationTargetInfo = value.copy(
        page = value.page?.let(com.normetra.lib.scommon.Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
