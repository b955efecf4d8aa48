/*
 * Turns wire integers into RoomThemeEvent constants for Wire's enum decoding. The numbers are not
 * contiguous: 0 to 8 cover none, opened, closed, team PK and the first truth-or-dare event. 10,
 * 11, 13 and 14 hold further truth-or-dare events, and 25 to 33 hold video-dating events. A first
 * switch handles 0 to 8, and its default falls into a second switch for the higher numbers.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class RoomThemeEventAdapter extends EnumAdapter {
    public RoomThemeEventAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        RoomThemeEvent.Companion.getClass();
        // Values 0 to 8 are resolved here. Any other value, including 9, drops into the default
        // and is checked by the inner switch.
        switch (value) {
            case 0:
                return RoomThemeEvent.ROOM_THEME_EVENT_NONE;
            case 1:
                return RoomThemeEvent.ROOM_THEME_EVENT_OPENED;
            case 2:
                return RoomThemeEvent.ROOM_THEME_EVENT_CLOSED;
            case 3:
                return RoomThemeEvent.ROOM_THEME_EVENT_TEAM_PK_STARTED;
            case 4:
                return RoomThemeEvent.ROOM_THEME_EVENT_TEAM_PK_SCORE_UPDATED;
            case 5:
                return RoomThemeEvent.ROOM_THEME_EVENT_TEAM_PK_SETTLING;
            case 6:
                return RoomThemeEvent.ROOM_THEME_EVENT_TEAM_PK_RESULT;
            case 7:
                return RoomThemeEvent.ROOM_THEME_EVENT_TEAM_PK_WAITING;
            case 8:
                return RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_STARTED;
            default:
                // Only 10, 11, 13, 14 and 25 to 33 return constants here. 9 and 15 to 24 reach the
                // shared null branch.
                switch (value) {
                    case 10:
                        return RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_CHOSEN;
                    case 11:
                        return RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_COMPLETED;
                    // Case 12 shares the default branch, so 12 returns null just like 9 and 15
                    // through 24. Adding a constant for 12 means splitting it out of this label.
                    case 12:
                    default:
                        return null;
                    case 13:
                        return RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_WAITING;
                    case 14:
                        return RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_RESULT_READY;
                    // 25 to 33 form one unbroken run of video-dating events, from FREE_STARTED at
                    // 25 through MATCHED at 33.
                    case 25:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_FREE_STARTED;
                    case 26:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_FREE_ENDED;
                    case 27:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_STAY_GRANTED;
                    case 28:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_SCORE_UPDATED;
                    case 29:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_MILESTONE_REACHED;
                    case 30:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_MATCH_PENDING;
                    case 31:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_PAIR_CHANGED;
                    case 32:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_ROUND_RESET;
                    case 33:
                        return RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_MATCHED;
                }
        }
    }
}
