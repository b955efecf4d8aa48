/*
 * Maps SpayRefundStatus wire numbers 0, 10, 20 and 30 to constants in steps of ten. Any other
 * number returns null, which the Wire base adapter treats as unrecognised.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SpayRefundStatusAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SpayRefundStatus.Companion.getClass();
        if (i == 0) {
            return SpayRefundStatus.SPAY_REFUND_STATUS_NONE;
        }
        if (i == 10) {
            return SpayRefundStatus.SPAY_REFUND_STATUS_REFUNDING;
        }
        if (i == 20) {
            return SpayRefundStatus.SPAY_REFUND_STATUS_SUCCESS;
        }
        // A value left here other than 30, such as 15 or 40, has no constant.
        if (i != 30) {
            return null;
        }
        return SpayRefundStatus.SPAY_REFUND_STATUS_FAIL;
    }

    public SpayRefundStatusAdapter(KClass kClassRef, Syntax syntax, WireEnum spayRefundStatus) {
        super(kClassRef, syntax, spayRefundStatus);
    }
}
