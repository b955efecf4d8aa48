package app.splash3

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the kind of image a splash screen shows. Its callers use only the proto3 identity 0.
 */
enum class SplashScreenImgType(
  override val `value`: Int,
) : WireEnum {
  SPLASH_SCREEN_IMG_TYPE_UNKNOWN(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SplashScreenImgType> =
        object : EnumAdapter<SplashScreenImgType>(SplashScreenImgType::class, Syntax.PROTO_3, SPLASH_SCREEN_IMG_TYPE_UNKNOWN) {
          override fun fromValue(`value`: Int): SplashScreenImgType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
