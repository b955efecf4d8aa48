/*
 * Decodes the FreeTimesExhausted enum for Wire. fromValue maps 0, 1 and 2 to the NONE, LOCK and
 * RECHARGE_POPUP constants, and returns null for any other integer, which Wire's EnumAdapter
 * treats as an unknown constant.
 */
package app.banner;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class FreeTimesExhaustedAdapter extends EnumAdapter {
    public FreeTimesExhaustedAdapter(kotlin.reflect.KClass type, Syntax syntax, WireEnum constant) {
        super(type, syntax, constant);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return switch (value) {
            case 0 -> FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE;
            case 1 -> FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_LOCK;
            case 2 -> FreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP;
            default -> null;
        };
    }
}
