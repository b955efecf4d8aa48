/*
 * Turns wire integers into VideoDatingPhase constants for Wire's enum decoding, using a switch
 * over 0 to 6.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class VideoDatingPhaseAdapter extends EnumAdapter {
    public VideoDatingPhaseAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        VideoDatingPhase.Companion.getClass();
        // 0 NONE, 1 FREE, 2 STAY_REQUIRED, 3 SPRINT, 4 MATCH_PENDING, 5 MATCHED and 6 EXPIRED. The
        // default branch returns null for anything else, such as 7 or -1.
        switch (value) {
            case 0:
                return VideoDatingPhase.VIDEO_DATING_PHASE_NONE;
            case 1:
                return VideoDatingPhase.VIDEO_DATING_PHASE_FREE;
            case 2:
                return VideoDatingPhase.VIDEO_DATING_PHASE_STAY_REQUIRED;
            case 3:
                return VideoDatingPhase.VIDEO_DATING_PHASE_SPRINT;
            case 4:
                return VideoDatingPhase.VIDEO_DATING_PHASE_MATCH_PENDING;
            case 5:
                return VideoDatingPhase.VIDEO_DATING_PHASE_MATCHED;
            case 6:
                return VideoDatingPhase.VIDEO_DATING_PHASE_EXPIRED;
            default:
                return null;
        }
    }
}
