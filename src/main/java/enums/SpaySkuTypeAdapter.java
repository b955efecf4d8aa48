/*
 * Decodes SpaySkuType numbers 0, 10 and 20 into constants, and returns null otherwise.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SpaySkuTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SpaySkuType.Companion.getClass();
        if (i == 0) {
            return SpaySkuType.SPAY_SKU_TYPE_NONE;
        }
        if (i == 10) {
            return SpaySkuType.SPAY_SKU_TYPE_CURRENCY;
        }
        // Numbers between the valid ones, such as 5 or 15, reach this check and return null.
        if (i != 20) {
            return null;
        }
        return SpaySkuType.SPAY_SKU_TYPE_PACKAGE;
    }

    /**
     * The third argument becomes the identity value in EnumAdapter.
     */
    public SpaySkuTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum spaySkuType) {
        super(kClassRef, syntax, spaySkuType);
    }
}
