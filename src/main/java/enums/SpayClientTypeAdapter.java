/*
 * Decodes the contiguous SpayClientType numbers 0 to 3 into constants, and returns null for
 * negative numbers and anything above 3.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SpayClientTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        // The Companion field is read on each call before the lookup, and its result is discarded.
        SpayClientType.Companion.getClass();
        if (i == 0) {
            return SpayClientType.SPAY_CLIENT_TYPE_NONE;
        }
        if (i == 1) {
            return SpayClientType.SPAY_CLIENT_TYPE_ANDROID;
        }
        if (i == 2) {
            return SpayClientType.SPAY_CLIENT_TYPE_IOS;
        }
        // Once 0, 1 and 2 are ruled out, only 3 is valid.
        if (i != 3) {
            return null;
        }
        return SpayClientType.SPAY_CLIENT_TYPE_WEB;
    }

    public SpayClientTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum spayClientType) {
        super(kClassRef, syntax, spayClientType);
    }
}
