/*
 * Decodes only two SkuLimitType numbers, 0 and 10; every other number returns null for the Wire
 * base adapter to handle.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SkuLimitTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SkuLimitType.Companion.getClass();
        if (i == 0) {
            return SkuLimitType.SKU_LIMIT_TYPE_NONE;
        }
        if (i != 10) {
            return null;
        }
        return SkuLimitType.SKU_LIMIT_TYPE_ONCE;
    }

    /**
     * The third argument goes to EnumAdapter as its identity value.
     */
    public SkuLimitTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum skuLimitType) {
        super(kClassRef, syntax, skuLimitType);
    }
}
