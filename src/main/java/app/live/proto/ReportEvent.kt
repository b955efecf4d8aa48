/*
 * ReportEvent is an immutable proto3 message carrying an event name, a repeated list of
 * ReportPlatform values, a string-to-string params map and a map of CommonReportValue entries. Its
 * wire conversion is delegated to ReportEventAdapter through the companion ADAPTER, which the
 * Message base class also receives. New values are made with the constructor or copy, because
 * newBuilder fails. The collections are copied into immutable form when the object is built.
 * Equality and hashing cover every field plus the unknown bytes.
 */
package app.live.proto

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor takes event_name first and the collections after it, and copy relies on that
 * positional order.
 */
class ReportEvent(
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "eventName", label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1)
  val event_name: String = AppUtils.decodeString(""),
  platforms: List<ReportPlatform> = emptyList(),
  params: Map<String, String> = emptyMap(),
  type_params: Map<String, CommonReportValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportEvent, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.ReportPlatform#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is copied into an immutable list here, so later changes to the caller's list do not
   * show through. The string argument is the field label passed to the copy helper.
   */
  val platforms: List<ReportPlatform> = immutableCopyOf(AppUtils.decodeString("poasmlfrt"), platforms)

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
  val params: Map<String, String> = immutableCopyOf(AppUtils.decodeString("psaamr"), params)

  @field:WireField(tag = 4, adapter = "com.normetra.lib.api.hiiu.CommonReportValue#ADAPTER", jsonName = "typeParams", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3)
  val type_params: Map<String, CommonReportValue> = immutableCopyOf(AppUtils.decodeString("tpsapmay_re"), type_params)

  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * Unknown fields take part in equality, so two events with the same declared fields but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (platforms != other.platforms) return false
    if (event_name != other.event_name) return false
    if (params != other.params) return false
    if (type_params != other.type_params) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, and 0 means "not computed yet". Each
   * field folds in as result * 37 + fieldHash; with unknown hash u and platforms hash p, the
   * second step gives u*37 + p. A hash that really computes to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + platforms.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + params.hashCode()
      result = result * 37 + type_params.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The event name is always printed and passes through sanitize. The other three fields are
   * included only when non-empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (platforms.isNotEmpty()) result += AppUtils.decodeString("polmftr=as") + platforms
    result += AppUtils.decodeString("e_=neemvtan") + sanitize(event_name)
    if (params.isNotEmpty()) result += AppUtils.decodeString("psm=raa") + params
    if (type_params.isNotEmpty()) result += AppUtils.decodeString("tps_=repamya") + type_params
    return result.joinToString(prefix = AppUtils.decodeString("Cnr{RMmtogopsmeo"), separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  /**
   * The parameter order here differs from the constructor, so the call below passes event_name
   * first to match the constructor. Keep that order if parameters are added.
   */
  fun copy(
    platforms: List<ReportPlatform> = this.platforms,
    event_name: String = this.event_name,
    params: Map<String, String> = this.params,
    type_params: Map<String, CommonReportValue> = this.type_params,
    unknownFields: ByteString = this.unknownFields,
  ): ReportEvent = ReportEvent(event_name, platforms, params, type_params, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L
    // The adapter is created once with length-delimited encoding and proto3 syntax, and every
    // ReportEvent is constructed with it.
    @JvmField
    val ADAPTER: ProtoAdapter<ReportEvent> = ReportEventAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ReportEvent::class,
      Syntax.PROTO_3
    )
  }
}
