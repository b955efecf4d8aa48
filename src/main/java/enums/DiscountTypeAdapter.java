/*
 * Decodes wire numbers 0, 1 and 2 into DiscountType constants for Wire's EnumAdapter; any other
 * number yields null, which the base adapter treats as an unknown enum value.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class DiscountTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        DiscountType.Companion.getClass();
        if (i == 0) {
            return DiscountType.DISCOUNT_TYPE_NONE;
        }
        if (i == 1) {
            return DiscountType.DISCOUNT_TYPE_PERCENTAGE;
        }
        // Only 2 is still valid here, so 3 or -1 return null.
        if (i != 2) {
            return null;
        }
        return DiscountType.DISCOUNT_TYPE_FIXED_AMOUNT;
    }

    public DiscountTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum discountType) {
        super(kClassRef, syntax, discountType);
    }
}
