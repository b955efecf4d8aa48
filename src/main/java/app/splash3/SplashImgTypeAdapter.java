/*
 * Turns encoded integers into SplashImgType image-format constants. EnumAdapter receives the
 * constructor arguments unchanged and uses fromValue to look numbers up.
 */
package app.splash3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SplashImgTypeAdapter extends EnumAdapter {
    public SplashImgTypeAdapter(KClass enclosingType, Syntax syntax, WireEnum identityValue) {
        super(enclosingType, syntax, identityValue);
    }

    @Override
    public WireEnum fromValue(int value) {
        // Numbers 0 to 5 cover the six formats, with 0 as the unknown type. A number outside that
        // range, for example 6, returns null instead of being treated as 0.
        switch (value) {
            case 0:
                return SplashImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN;
            case 1:
                return SplashImgType.SPLASH_SCREEN_IMG_TYPE_JPEG;
            case 2:
                return SplashImgType.SPLASH_SCREEN_IMG_TYPE_PNG;
            case 3:
                return SplashImgType.SPLASH_SCREEN_IMG_TYPE_GIF;
            case 4:
                return SplashImgType.SPLASH_SCREEN_IMG_TYPE_SVGA;
            case 5:
                return SplashImgType.SPLASH_SCREEN_IMG_TYPE_MP4;
            default:
                return null;
        }
    }
}
