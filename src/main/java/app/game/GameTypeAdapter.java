/*
 * Decodes GameType wire integers with a switch over 0 to 8, returning NONE for 0 and the named
 * game type constants for 1 through 8. Anything outside that range, including negative values,
 * returns null so that Wire's EnumAdapter treats it as unknown.
 */
package app.game;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GameTypeAdapter extends EnumAdapter {
    public GameTypeAdapter(KClass kClass, Syntax syntax, WireEnum wireEnum) {
        super(kClass, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        GameType.Companion.getClass();
        // A new GameType constant needs its own case here, or its number will decode as null.
        // Example: 8 gives ZEEONE, while 9 gives null.
        switch (i) {
            case 0:
                return GameType.GAME_TYPE_NONE;
            case 1:
                return GameType.GAME_TYPE_BS;
            case 2:
                return GameType.GAME_TYPE_JG;
            case 3:
                return GameType.GAME_TYPE_MIDDLE;
            case 4:
                return GameType.GAME_TYPE_SOCIAL;
            case 5:
                return GameType.GAME_TYPE_YOMI;
            case 6:
                return GameType.GAME_TYPE_LINGXIAN;
            case 7:
                return GameType.GAME_TYPE_LINGXIAN_CASUAL;
            case 8:
                return GameType.GAME_TYPE_ZEEONE;
            default:
                return null;
        }
    }
}
