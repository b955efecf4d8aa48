package moment

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; MelraRaActionAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class MelraRaAction(
  override val `value`: Int,
) : WireEnum {
  PICK_ME_ACTION_NONE(0),
  PICK_ME_ACTION_START(1),
  PICK_ME_ACTION_RESTART(2),
  PICK_ME_ACTION_END(3),
  PICK_ME_ACTION_BEFORE_START_CHECK(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MelraRaAction> =
        MelraRaActionAdapter(MelraRaAction::class, Syntax.PROTO_3, PICK_ME_ACTION_NONE) as ProtoAdapter<MelraRaAction>
  }
}
