/*
 * Turns wire integers into TruthOrDareStage constants for Wire's enum decoding, using a switch
 * over 0 to 4.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TruthOrDareStageAdapter extends EnumAdapter {
    public TruthOrDareStageAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        TruthOrDareStage.Companion.getClass();
        // 0 NONE, 1 WAITING, 2 PENDING_CHOICE, 3 CHALLENGE and 4 SELECTING_PLAYER. The default
        // branch returns null for any other number, for example 5.
        switch (value) {
            case 0:
                return TruthOrDareStage.TRUTH_OR_DARE_STAGE_NONE;
            case 1:
                return TruthOrDareStage.TRUTH_OR_DARE_STAGE_WAITING;
            case 2:
                return TruthOrDareStage.TRUTH_OR_DARE_STAGE_PENDING_CHOICE;
            case 3:
                return TruthOrDareStage.TRUTH_OR_DARE_STAGE_CHALLENGE;
            case 4:
                return TruthOrDareStage.TRUTH_OR_DARE_STAGE_SELECTING_PLAYER;
            default:
                return null;
        }
    }
}
