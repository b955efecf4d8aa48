package moment;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Decodes MelraRaStatus wire values 0 to 3. Anything outside that range decodes as null, so callers
 * must handle a missing status.
 */
public final class MelraRaStatusAdapter
    extends EnumAdapter {
    public MelraRaStatusAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum melraRaStatus) {
        super(kClass, Syntax, melraRaStatus);
    }

    @Override
    public final WireEnum fromValue(int value) {
        MelraRaStatus.Companion.getClass();
        if (value == 0) {
            return MelraRaStatus.PICK_ME_STATUS_NONE;
        } else if (value == 1) {
            return MelraRaStatus.PICK_ME_STATUS_PROCESSING;
        } else if (value == 2) {
            return MelraRaStatus.PICK_ME_STATUS_RESULT;
        } else {
            if (value != 3)
                return null;
            else return MelraRaStatus.PICK_ME_STATUS_END;
        }
    }
}
