/*
 * Turns wire integers into LiveUserType constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LiveUserTypeAdapter extends EnumAdapter {
    public LiveUserTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        LiveUserType.Companion.getClass();
        // 0 maps to ANCHOR and 1 to USER. The nested ternary sends every other number, such as 2,
        // to null.
        if (value != 0) {
            return value != 1 ? null : LiveUserType.LIVE_UTYPE_USER;
        }
        return LiveUserType.LIVE_UTYPE_ANCHOR;
    }
}
