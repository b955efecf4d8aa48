package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum hiiu.CallEvaluationType: the kind of a call evaluation option.
 * Only its identity value is named here: it is the zero that proto3 leaves off the wire. Another
 * number decodes to null and the adapter reports it.
 */
enum class CallEvaluationType(
  override val `value`: Int,
) : WireEnum {
  CALL_EVALUATION_TYPE_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallEvaluationType> =
        object : EnumAdapter<CallEvaluationType>(CallEvaluationType::class, Syntax.PROTO_3, CALL_EVALUATION_TYPE_NONE) {
          override fun fromValue(`value`: Int): CallEvaluationType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
