/*
 * ReportEventAdapter converts ReportEvent to and from proto3 bytes. It uses tag 1 for platforms,
 * tag 2 for event_name, tag 3 for params and tag 4 for type_params. The two map adapters are built
 * lazily on first use and cast at each use site. Forward encoding writes tags in ascending order
 * followed by unknown bytes. Reverse encoding writes the same parts last-to-first, so both produce
 * the same byte order. Decoding fills mutable collections and then builds the immutable message.
 */
package app.live.proto

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass

class ReportEventAdapter(fieldEncodingMatchingName: FieldEncoding, type: KClass<*>?, syntax: Syntax) : ProtoAdapter<ReportEvent>(fieldEncodingMatchingName,type,AppUtils.decodeString("tge.aioRtpgspuoreaminsoo.p.cCMphg/eio.loimym"), syntax, null, AppUtils.decodeString("ao.otr/pntyfoiip")) {

  /**
   * lazy calls AvatarState's invoke once, on the first access to value, and caches the result.
   * Because it is held as Any, every use casts it to the map adapter type.
   */
  private val paramsAdapter: Lazy<Any> = lazy(AvatarState)
  private val typeParamsAdapter: Lazy<Any> = lazy(ReportValueAdapterFactory)

  override fun encodedSize(`value`: ReportEvent): Int {
    var size = value.unknownFields.size
    // asRepeated writes each platform under its own tag 1 rather than as a packed block. An empty
    // list adds 0 bytes.
    size += ReportPlatform.ADAPTER.asRepeated().encodedSizeWithTag(1, value.platforms)
    // Proto3 omits the default string, so an empty event_name contributes nothing. The same check
    // appears in both encode methods.
    if (value.event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_name)
    size += paramsAdapter.value.let { it as ProtoAdapter<Map<String, String>> }.encodedSizeWithTag(3, value.params)
    size += typeParamsAdapter.value.let { it as ProtoAdapter<Map<String, CommonReportValue>> }.encodedSizeWithTag(4, value.type_params)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ReportEvent) {
    ReportPlatform.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.platforms)
    if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_name)
    paramsAdapter.value.let { it as ProtoAdapter<Map<String, String>> }.encodeWithTag(writer, 3, value.params)
    typeParamsAdapter.value.let { it as ProtoAdapter<Map<String, CommonReportValue>> }.encodeWithTag(writer, 4, value.type_params)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer prepends, so the unknown bytes go first and tag 1 goes last. The final output
   * then matches the forward encoder's order.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ReportEvent) {
    writer.writeBytes(value.unknownFields)
    typeParamsAdapter.value.let { it as ProtoAdapter<Map<String, CommonReportValue>> }.encodeWithTag(writer, 4, value.type_params)
    paramsAdapter.value.let { it as ProtoAdapter<Map<String, String>> }.encodeWithTag(writer, 3, value.params)
    if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_name)
    ReportPlatform.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.platforms)
  }

  /**
   * Fields that never appear keep the defaults set here. A repeated tag 2 keeps the last value.
   * Each tag 3 or tag 4 entry decodes one map entry and is merged with putAll, so a later
   * duplicate key replaces an earlier one.
   */
  override fun decode(reader: ProtoReader): ReportEvent {
    val platforms = mutableListOf<ReportPlatform>()
    var event_name: String = AppUtils.decodeString("")
    val params = mutableMapOf<String, String>()
    val type_params = mutableMapOf<String, CommonReportValue>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A platform number with no matching enum constant is kept as an unknown varint field
        // under tag 1, so it survives re-encoding instead of failing the decode.
        1 -> try {
          ReportPlatform.ADAPTER.tryDecode(reader, platforms)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> event_name = ProtoAdapter.STRING.decode(reader)
        3 -> params.putAll(paramsAdapter.value.let { it as ProtoAdapter<Map<String, String>> }.decode(reader))
        4 -> type_params.putAll(typeParamsAdapter.value.let { it as ProtoAdapter<Map<String, CommonReportValue>> }.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ReportEvent(
      platforms = platforms,
      event_name = event_name,
      params = params,
      type_params = type_params,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction keeps platforms, event_name and params as they are. It redacts each type_params
   * value through CommonReportValue.ADAPTER and drops all unknown bytes.
   */
  override fun redact(`value`: ReportEvent): ReportEvent = value.copy(
    type_params = value.type_params.redactElements(CommonReportValue.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
