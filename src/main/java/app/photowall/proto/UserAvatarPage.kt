/*
 * UserAvatarPage is a proto3 message that pairs an optional Page (tag 1) with a repeated list of
 * UserAvatar entries (tag 2). Its adapter writes the page only when it is non-null, and writes
 * each list element as its own tag-2 record through UserAvatar.ADAPTER. Decoding appends those
 * records in the order they arrive and keeps tags it does not recognise in unknownFields. The list
 * passed to the constructor is copied into the list property, and, as in UserAvatar, newBuilder
 * throws, so changes go through copy.
 */
package app.photowall.proto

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

class UserAvatarPage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val page: Page? = null,
    list: List<UserAvatar> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserAvatarPage, Nothing>(ADAPTER, unknownFields) {
  /**
   * list is declared in the class body rather than as a constructor val. This lets the incoming
   * parameter pass through immutableCopyOf before it is stored under this annotation.
   */
  @field:WireField(
      tag = 2,
      adapter = "app.photowall.proto.UserAvatar#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1
  )
  /**
   * The message keeps its own copy, so changes the caller later makes to the passed list do not
   * reach it.
   */
  val list: List<UserAvatar> = immutableCopyOf(AppUtils.unscramble("list"), list)

  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserAvatarPage) return false
    if (unknownFields != other.unknownFields) return false
    // A null page equals only another null page.
    if (page != other.page) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null page adds 0 to the hash at this step.
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // toString leaves out a null page and an empty list instead of printing them.
    if (page != null) result += "${AppUtils.unscramble("pae=g")}$page"
    if (list.isNotEmpty()) result += "${AppUtils.unscramble("lit=s")}$list"
    return result.joinToString(prefix = AppUtils.unscramble("PWiiehloroVt{dRaulpcPsoet"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(page: Page? = this.page, list: List<UserAvatar> = this.list,
      unknownFields: ByteString = this.unknownFields): UserAvatarPage = UserAvatarPage(page, list,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserAvatarPage> = object : ProtoAdapter<UserAvatarPage>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserAvatarPage::class, 
      AppUtils.unscramble("tge.ahahadcRelcioPlorpamo.lipg/woPyipttopouplesW.loit.Vsoe"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("ahariop/lowp.toltpo")
    ) {
      override fun encodedSize(value: UserAvatarPage): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // This term is added unconditionally. An empty list produces no records, so it adds
        // nothing.
        size += UserAvatar.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: UserAvatarPage) {
        // Encoding order is the page, then every list element in order, then the preserved unknown
        // bytes.
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        UserAvatar.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: UserAvatarPage) {
        writer.writeBytes(value.unknownFields)
        // This mirrors the forward encode in reverse, because the reverse writer fills its output
        // from the end.
        UserAvatar.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UserAvatarPage {
        var page: Page? = null
        // Each tag-2 record adds one element, so duplicates and arrival order are preserved.
        val list = mutableListOf<UserAvatar>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier page, so the last one read is kept.
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> list.add(UserAvatar.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list passed here is copied by the constructor, so this local does not remain
        // shared with the message.
        return UserAvatarPage(
          page = page,
          list = list,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses. The page is redacted by Page.ADAPTER, each element by
      // UserAvatar.ADAPTER (which clears that element's unknown bytes), and this message's own
      // unknown bytes are dropped.
      override fun redact(value: UserAvatarPage): UserAvatarPage = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        list = value.list.redactElements(UserAvatar.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
