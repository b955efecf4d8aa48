/*
 * Maps wire integers to GuideTip2 scene constants. The constructor just hands its arguments to
 * EnumAdapter.
 */
package app.meldelor.popup;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideTipAdapter extends EnumAdapter {
    public GuideTipAdapter(KClass enclosingType, Syntax syntax, WireEnum identityValue) {
        super(enclosingType, syntax, identityValue);
    }

    @Override
    public WireEnum fromValue(int value) {
        // Only 0, 1 and 2 are known numbers. Any other number returns null rather than falling
        // back to the NONE scene.
        switch (value) {
            case 0:
                return GuideTip2.GUIDE_TIP_SCENE_NONE;
            case 1:
                return GuideTip2.GUIDE_TIP_SCENE_IM;
            case 2:
                return GuideTip2.GUIDE_TIP_SCENE_CALLING;
            default:
                return null;
        }
    }
}
