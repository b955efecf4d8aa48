/*
 * Defines a proto3 message that pairs a user relation enum with an optional nested Page, together
 * with the Wire ProtoAdapter that sizes, writes and reads it. The enum field is left off the wire
 * when it is NONE, and the page is left off when it is null. The size path and both writer paths
 * test these same conditions. Decoding keeps unknown tags and unmapped enum numbers as
 * unknown-field bytes, and redaction hands the nested page to Page's own adapter.
 */
package app.relation

import app.util3.AppUtils
import com.normetra.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The trailing string parameter becomes the message's unknownFields; page is nullable because an
 * input with no tag-2 field decodes to null rather than to an empty Page.
 */
data class UserRelation3(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "relationType",
    schemaIndex = 0
  )
  val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val page: Page? = null,
  val string: ByteString = ByteString.EMPTY
) : Message<UserRelation3, Nothing>(ADAPTER, string) {
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * A null page equals only another null page, and the unknown-field bytes take part in equality,
   * matching the hash below.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserRelation3) return false
    if (unknownFields != other.unknownFields) return false
    if (relationType != other.relationType) return false
    if (page != other.page) return false
    return true
  }

  /**
   * The hash is cached in the superclass field, where 0 means not computed, and a null page
   * contributes 0 to it.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + relationType.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The page is listed only when present, so a message with no page prints just the relation type
   * between the delimiters.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("riyl_ett=eanpo") + relationType
    if (page != null) result += AppUtils.unscramble("pae=g") + page
    return result.joinToString(
      separator = AppUtils.unscramble(", "),
      prefix = AppUtils.unscramble("Leosetia{asinRtqelRMesg"),
      postfix = AppUtils.unscramble("}")
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UserRelation3> = object :
        ProtoAdapter<UserRelation3>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserRelation3::class, 
      AppUtils.unscramble("tge.aeosaMgyoi/l.eneeamaiia.s.LoelitsopRRcnqreosipgttpl"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      // The page is sized through Page's adapter with its tag; for example, a NONE relation type
      // with a null page sizes to just the unknown-field bytes.
      override fun encodedSize(value: UserRelation3): Int {
        var size = value.unknownFields.size
        if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE)
            size += UserRelationType.ADAPTER.encodedSizeWithTag(1, value.relationType)
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserRelation3) {
        if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE)
            UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relationType)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encoder because this writer fills from the end;
      // the final layout is still tag 1, tag 2, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: UserRelation3) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
        if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE)
            UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relationType)
      }

      // relationType stays NONE and page stays null unless their tags appear; an unrecognised
      // relation number is stored as a varint unknown field under tag 1 instead of failing the
      // decode.
      override fun decode(reader: ProtoReader): UserRelation3 {
        var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
        var page: Page? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              relationType = UserRelationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 replaces the earlier page rather than merging into it.
            2 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserRelation3(
          relationType = relationType,
          page = page,
          string = unknownFields
        )
      }

      // Redacts the nested page through Page's adapter when it is present and clears the unknown
      // fields, keeping relationType as it is.
      override fun redact(value: UserRelation3): UserRelation3 = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        string = ByteString.EMPTY
      )
    }
  }
}
