/*
 * Turns wire integers into LiveToolboxSwitchType constants for Wire's enum decoding, using a
 * switch over the known numbers.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LiveToolboxSwitchTypeAdapter extends EnumAdapter {
    public LiveToolboxSwitchTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        LiveToolboxSwitchType.Companion.getClass();
        // 0 is NONE, 1 is HOST_MODE and 2 is DOUBLEWIN. The default branch returns null for
        // everything else, for example 3 or a negative number.
        switch (value) {
            case 0:
                return LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE;
            case 1:
                return LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE;
            case 2:
                return LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_DOUBLEWIN;
            default:
                return null;
        }
    }
}
