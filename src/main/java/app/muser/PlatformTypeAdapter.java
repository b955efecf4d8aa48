/*
 * Wire enum adapter for PlatformType that turns 0 into PlatformType_Unknown and 1 into
 * PlatformType_EarnOnline; every other integer yields null.
 */
package app.muser;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class PlatformTypeAdapter
    extends EnumAdapter {
    public PlatformTypeAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum platformType) {
        super(kClass, Syntax, platformType);
    }

    @Override
    public final WireEnum fromValue(int value) {
        PlatformType.Companion.getClass();
        if (value == 0) {
            return PlatformType.PlatformType_Unknown;
        } else {
            // For example, 2 or -1 returns null, which EnumAdapter.decode reports as an unknown
            // constant.
            if (value != 1)
                return null;
            else return PlatformType.PlatformType_EarnOnline;
        }
    }
}
