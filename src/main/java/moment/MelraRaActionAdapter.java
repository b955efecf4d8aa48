package moment;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Decodes MelraRaAction wire values 0 to 4. Values are contiguous, so a new constant needs its own
 * branch here or it decodes as null.
 */
public final class MelraRaActionAdapter
    extends EnumAdapter {
    public MelraRaActionAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum melraRaAction) {
        super(kClass, Syntax, melraRaAction);
    }

    @Override
    public final WireEnum fromValue(int value) {
        MelraRaAction.Companion.getClass();
        if (value == 0) {
            return MelraRaAction.PICK_ME_ACTION_NONE;
        } else if (value == 1) {
            return MelraRaAction.PICK_ME_ACTION_START;
        } else if (value == 2) {
            return MelraRaAction.PICK_ME_ACTION_RESTART;
        } else if (value == 3) {
            return MelraRaAction.PICK_ME_ACTION_END;
        } else {
            if (value != 4)
                return null;
            else return MelraRaAction.PICK_ME_ACTION_BEFORE_START_CHECK;
        }
    }
}
