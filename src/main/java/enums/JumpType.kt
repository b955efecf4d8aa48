package enums

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum; JumpTypeAdapter maps a wire value back to its constant.
 */
@Suppress("UNCHECKED_CAST")
enum class JumpType(
  override val `value`: Int,
) : WireEnum {
  JUMP_TYPE_NONE(0),
  JUMP_TYPE_H5(10),
  JUMP_TYPE_DEEPLINK(20),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JumpType> =
        JumpTypeAdapter(JumpType::class, Syntax.PROTO_3, JUMP_TYPE_NONE) as ProtoAdapter<JumpType>
  }
}
