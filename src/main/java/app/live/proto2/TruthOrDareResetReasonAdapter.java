/*
 * Turns wire integers into TruthOrDareResetReason constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TruthOrDareResetReasonAdapter extends EnumAdapter {
    public TruthOrDareResetReasonAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        TruthOrDareResetReason.Companion.getClass();
        if (value == 0) {
            return TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_NONE;
        }
        if (value == 1) {
            return TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_MANUAL;
        }
        if (value == 2) {
            return TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_PLAYER_EXIT;
        }
        // 0 to 3 map to NONE, MANUAL, PLAYER_EXIT and EXCEPTION. Every other number, such as 4,
        // returns null.
        if (value != 3) {
            return null;
        }
        return TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_EXCEPTION;
    }
}
