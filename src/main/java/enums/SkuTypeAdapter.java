/*
 * Maps SkuType wire numbers 0, 5, 10 and 11 to constants, and returns null for any other number.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SkuTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SkuType.Companion.getClass();
        if (i == 0) {
            return SkuType.SKU_TYPE_NONE;
        }
        if (i == 5) {
            return SkuType.SKU_TYPE_IN_APP;
        }
        if (i == 10) {
            return SkuType.SKU_TYPE_SUBSCRIPTION;
        }
        // Only 11 remains, so a value such as 6 or 12 passes every check and returns null.
        if (i != 11) {
            return null;
        }
        return SkuType.SKU_TYPE_SUBSCRIPTION_TRIAL;
    }

    public SkuTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum skuType) {
        super(kClassRef, syntax, skuType);
    }
}
