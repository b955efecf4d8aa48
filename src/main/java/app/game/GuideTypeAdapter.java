/*
 * Decodes GuideType wire integers: 0 gives NONE, 1 gives GAME_RANK, and every other value returns
 * null for Wire's EnumAdapter to handle as unknown.
 */
package app.game;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideTypeAdapter extends EnumAdapter {
    public GuideTypeAdapter(KClass kClass, Syntax syntax, WireEnum wireEnum) {
        super(kClass, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        GuideType.Companion.getClass();
        if (i == 0) {
            return GuideType.GUIDE_TYPE_NONE;
        }
        if (i != 1) {
            return null;
        }
        return GuideType.GUIDE_TYPE_GAME_RANK;
    }
}
