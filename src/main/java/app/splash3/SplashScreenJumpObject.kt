package app.splash3

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: where a splash screen leads when tapped. Its callers use only the proto3 identity 0.
 */
enum class SplashScreenJumpObject(
  override val `value`: Int,
) : WireEnum {
  SPLASH_SCREEN_JUMP_OBJECT_NONE(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SplashScreenJumpObject> =
        object : EnumAdapter<SplashScreenJumpObject>(SplashScreenJumpObject::class, Syntax.PROTO_3, SPLASH_SCREEN_JUMP_OBJECT_NONE) {
          override fun fromValue(`value`: Int): SplashScreenJumpObject? = entries.firstOrNull { it.value == `value` }
        }
  }
}
