/*
 * Turns wire numbers 0, 10, 20, 30 and 40 into OrderStatus constants in steps of ten, and returns
 * null for anything else so the Wire base adapter can mark it as unknown.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class OrderStatusAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        OrderStatus.Companion.getClass();
        if (i == 0) {
            return OrderStatus.ORDER_STATUS_NONE;
        }
        if (i == 10) {
            return OrderStatus.ORDER_STATUS_PENDING;
        }
        if (i == 20) {
            return OrderStatus.ORDER_STATUS_PAID;
        }
        if (i == 30) {
            return OrderStatus.ORDER_STATUS_CANCELED;
        }
        // A number such as 25 fails every check and ends here as null.
        if (i != 40) {
            return null;
        }
        return OrderStatus.ORDER_STATUS_REFUNDED;
    }

    public OrderStatusAdapter(KClass kClassRef, Syntax syntax, WireEnum orderStatus) {
        super(kClassRef, syntax, orderStatus);
    }
}
