/*
 * Wire enum adapter that turns MicApplyWay wire integers into constants: 0 is NONE, 1 is INVITE
 * and 2 is APPROVED. Any other integer yields null.
 */
package app.mic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class MicApplyWayAdapter
    extends EnumAdapter {
    public MicApplyWayAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum micApplyWay) {
        // The enum class, syntax and default constant go straight to EnumAdapter.
        super(kClass, Syntax, micApplyWay);
    }

    @Override
    public final WireEnum fromValue(int value) {
        MicApplyWay.Companion.getClass();
        if (value == 0) {
            return MicApplyWay.MIC_APPLY_WAY_NONE;
        } else if (value == 1) {
            return MicApplyWay.MIC_APPLY_WAY_INVITE;
        } else {
            // For example, 3 returns null, and EnumAdapter.decode then throws
            // EnumConstantNotFoundException for it.
            if (value != 2)
                return null;
            else return MicApplyWay.MIC_APPLY_WAY_APPROVED;
        }
    }
}
