package moment

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; MelraRaStatusAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class MelraRaStatus(
  override val `value`: Int,
) : WireEnum {
  PICK_ME_STATUS_NONE(0),
  PICK_ME_STATUS_PROCESSING(1),
  PICK_ME_STATUS_RESULT(2),
  PICK_ME_STATUS_END(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MelraRaStatus> =
        MelraRaStatusAdapter(MelraRaStatus::class, Syntax.PROTO_3, PICK_ME_STATUS_NONE) as ProtoAdapter<MelraRaStatus>
  }
}
