package app.splash3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A protocol enum: value is its number on the wire, and ADAPTER (SplashImgTypeAdapter) reads and writes it.
 */
enum class SplashImgType(override val value: Int) : WireEnum {
    SPLASH_SCREEN_IMG_TYPE_UNKNOWN(0),
    SPLASH_SCREEN_IMG_TYPE_JPEG(1),
    SPLASH_SCREEN_IMG_TYPE_PNG(2),
    SPLASH_SCREEN_IMG_TYPE_GIF(3),
    SPLASH_SCREEN_IMG_TYPE_SVGA(4),
    SPLASH_SCREEN_IMG_TYPE_MP4(5);

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<SplashImgType> =
            SplashImgTypeAdapter(SplashImgType::class, Syntax.PROTO_3, SPLASH_SCREEN_IMG_TYPE_UNKNOWN) as ProtoAdapter<SplashImgType>
    }
}
