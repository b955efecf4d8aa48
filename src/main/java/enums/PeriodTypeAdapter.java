/*
 * Maps PeriodType wire numbers 0, 10, 20, 30, 35, 40 and 100 to their constants, tested in
 * ascending order, and returns null for every other number.
 */
package enums;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class PeriodTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        PeriodType.Companion.getClass();
        if (i == 0) {
            return PeriodType.PERIOD_TYPE_NONE;
        }
        if (i == 10) {
            return PeriodType.PERIOD_TYPE_WEEKLY;
        }
        if (i == 20) {
            return PeriodType.PERIOD_TYPE_MONTHLY;
        }
        if (i == 30) {
            return PeriodType.PERIOD_TYPE_QUARTERLY;
        }
        // 35 falls between the step-of-ten values 30 and 40 and needs an exact match, so 36
        // returns null.
        if (i == 35) {
            return PeriodType.PERIOD_TYPE_SEMI_ANNUALLY;
        }
        if (i == 40) {
            return PeriodType.PERIOD_TYPE_YEARLY;
        }
        // 100 is the last valid number, so 50 or 99 return null.
        if (i != 100) {
            return null;
        }
        return PeriodType.PERIOD_TYPE_CUSTOM;
    }

    public PeriodTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum periodType) {
        super(kClassRef, syntax, periodType);
    }
}
