/*
 * Decodes GamePanelStatus wire integers. 0 to 3 map to NONE, PLAY, SETTLE and RESULT, and any
 * other value yields null, which Wire's EnumAdapter treats as an unknown constant.
 */
package app.game;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GamePanelStatusAdapter extends EnumAdapter {
    public GamePanelStatusAdapter(KClass kClass, Syntax syntax, WireEnum wireEnum) {
        super(kClass, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        GamePanelStatus.Companion.getClass();
        if (i == 0) {
            return GamePanelStatus.GAME_PANEL_STATUS_NONE;
        }
        if (i == 1) {
            return GamePanelStatus.GAME_PANEL_STATUS_PLAY;
        }
        if (i == 2) {
            return GamePanelStatus.GAME_PANEL_STATUS_SETTLE;
        }
        // Example: 3 passes this test and returns RESULT, while 4 or -1 returns null.
        if (i != 3) {
            return null;
        }
        return GamePanelStatus.GAME_PANEL_STATUS_RESULT;
    }
}
