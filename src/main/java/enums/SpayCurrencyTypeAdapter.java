/*
 * Decodes SpayCurrencyType numbers 0, 10, 11 and 12 into constants. A single result variable
 * starts as null and is set only by a matching branch.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class SpayCurrencyTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        SpayCurrencyType.Companion.getClass();
        // Because this starts at null, unmatched numbers such as 5 or 13 fall through and return
        // null without an explicit else.
        SpayCurrencyType spayCurrencyType = null;
        if (i != 0) {
            if (i == 10) {
                spayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_GOLD;
            } else if (i == 11) {
                spayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_CRYSTAL;
            } else if (i == 12) {
                spayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_DIAMOND;
            }
        } else {
            // 0 is handled in the outer else because the outer test is i != 0.
            spayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE;
        }
        return spayCurrencyType;
    }

    public SpayCurrencyTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum spayCurrencyType) {
        super(kClassRef, syntax, spayCurrencyType);
    }
}
