package app.currency2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package mcommon. Its callers name only the proto3 identity value, 0; an unknown
 * number decodes to null and the adapter reports it.
 */
enum class AuditResult(
  override val `value`: Int,
) : WireEnum {
  AUDIT_RESULT_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuditResult> =
        object : EnumAdapter<AuditResult>(AuditResult::class, Syntax.PROTO_3, AUDIT_RESULT_NONE) {
          override fun fromValue(`value`: Int): AuditResult? = entries.firstOrNull { it.value == `value` }
        }
  }
}
