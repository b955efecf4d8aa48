/*
 * Turns SpayStatus wire numbers 0, 10, 20, 30 and 40 into constants; every other number returns
 * null so the Wire base adapter can report it as unknown.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SpayStatusAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SpayStatus.Companion.getClass();
        if (i == 0) {
            return SpayStatus.SPAY_STATUS_NONE;
        }
        if (i == 10) {
            return SpayStatus.SPAY_STATUS_UNPAID;
        }
        if (i == 20) {
            return SpayStatus.SPAY_STATUS_PAID;
        }
        if (i == 30) {
            return SpayStatus.SPAY_STATUS_FAIL;
        }
        // 40 is the last valid number, so 50 passes every earlier check and returns null.
        if (i != 40) {
            return null;
        }
        return SpayStatus.SPAY_STATUS_CANCEL;
    }

    public SpayStatusAdapter(KClass kClassRef, Syntax syntax, WireEnum spayStatus) {
        super(kClassRef, syntax, spayStatus);
    }
}
