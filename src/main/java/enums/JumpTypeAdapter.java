/*
 * Maps the sparse wire numbers 0, 10 and 20 to JumpType constants; numbers in between, such as 5
 * or 15, have no constant and return null.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class JumpTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        JumpType.Companion.getClass();
        if (i == 0) {
            return JumpType.JUMP_TYPE_NONE;
        }
        if (i == 10) {
            return JumpType.JUMP_TYPE_H5;
        }
        // Any number other than 20 that passes the earlier checks is unknown.
        if (i != 20) {
            return null;
        }
        return JumpType.JUMP_TYPE_DEEPLINK;
    }

    public JumpTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum jumpType) {
        super(kClassRef, syntax, jumpType);
    }
}
