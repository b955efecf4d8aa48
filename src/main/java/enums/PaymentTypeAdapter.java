/*
 * Decodes PaymentType wire numbers with a switch in which 0, 1, 2, 10 and 11 have constants.
 * Numbers 3 through 9 are listed beside default and return null.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class PaymentTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        PaymentType.Companion.getClass();
        switch (i) {
            case 0:
                return PaymentType.PAYMENT_TYPE_NONE;
            case 1:
                return PaymentType.PAYMENT_TYPE_APPLE;
            case 2:
                return PaymentType.PAYMENT_TYPE_GOOGLE;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            // Cases 3 to 9 share the default branch, so a number in that gap or an out-of-range
            // value such as 12 or -1 gives null.
            default:
                return null;
            // These labels still match even though they come after default; in a Java switch,
            // label position does not change which case is chosen.
            case 10:
                return PaymentType.PAYMENT_TYPE_QUARK_PAY;
            case 11:
                return PaymentType.PAYMENT_TYPE_PAYER_MAX;
        }
    }

    public PaymentTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum paymentType) {
        super(kClassRef, syntax, paymentType);
    }
}
