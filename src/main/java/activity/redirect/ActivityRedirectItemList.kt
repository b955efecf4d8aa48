/*
 * Wire protobuf message wrapping a repeated list of ActivityRedirectItem under tag 1, plus any
 * unknown fields. Its ADAPTER hands each element to ActivityRedirectItem.ADAPTER, so item sizing,
 * encoding, decoding and redaction follow that class's rules. Decode gathers elements into a
 * mutable list, which the constructor passes through immutableCopyOf before storing.
 */
package activity.redirect

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ActivityRedirectItemList(
  items: List<ActivityRedirectItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityRedirectItemList, Nothing>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.activity.ActivityRedirectItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The constructor argument goes through immutableCopyOf, so the stored list cannot be modified
   * through this property. This holds even when the caller passed a mutable list, as decode does.
   */
  val items: List<ActivityRedirectItem> = immutableCopyOf(AppUtils.unscramble("itmse"), items)

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectItemList) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares the items in order using ActivityRedirectItem.equals, which includes
    // each item's unknown fields.
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The items entry is left out when the list is empty, so an empty list prints only the prefix
    // and postfix.
    if (items.isNotEmpty()) result += AppUtils.unscramble("i=tmse") + items
    return result.joinToString(prefix = AppUtils.unscramble("LctiRsvdsARttrietcyie{ip"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityRedirectItemList> = object : ProtoAdapter<ActivityRedirectItemList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityRedirectItemList::class, 
      AppUtils.unscramble("tge.actsiRepopmayAtrygc..tdsl/vciesivtatippt.iciRioiLeoy"),
      PROTO_3, 
      null, 
      AppUtils.unscramble("acto/ittparvipi.oy")
    ) {
      override fun encodedSize(value: ActivityRedirectItemList): Int {
        var size = value.unknownFields.size
        // Repeated message elements are not packed: each item costs its own tag, length prefix and
        // body, and an empty list adds nothing.
        size += ActivityRedirectItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ActivityRedirectItemList) {
        ActivityRedirectItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ActivityRedirectItemList) {
        // In reverse writing the unknown fields go first, so they land after the items in the
        // final output.
        writer.writeBytes(value.unknownFields)
        ActivityRedirectItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectItemList {
        val items = mutableListOf<ActivityRedirectItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one item, so the order of elements on the wire is
            // preserved.
            1 -> items.add(ActivityRedirectItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectItemList(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Unlike the item adapter, this one also redacts each element through
      // ActivityRedirectItem.ADAPTER, which clears the items' own unknown fields.
      override fun redact(value: ActivityRedirectItemList): ActivityRedirectItemList = ActivityRedirectItemList(
        items = value.items.redactElements(ActivityRedirectItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
