/*
 * Turns wire integers into TruthOrDareType constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TruthOrDareTypeAdapter extends EnumAdapter {
    public TruthOrDareTypeAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        TruthOrDareType.Companion.getClass();
        if (value == 0) {
            return TruthOrDareType.TRUTH_OR_DARE_TYPE_NONE;
        }
        if (value == 1) {
            return TruthOrDareType.TRUTH_OR_DARE_TYPE_TRUTH;
        }
        // 0 is NONE, 1 TRUTH and 2 DARE. Any other number returns null.
        if (value != 2) {
            return null;
        }
        return TruthOrDareType.TRUTH_OR_DARE_TYPE_DARE;
    }
}
