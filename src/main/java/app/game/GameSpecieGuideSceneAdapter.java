/*
 * Decodes GameSpecieGuideScene wire integers: 0 is NONE, 1 is POP and 2 is PAGE. Any other value
 * returns null, which Wire's EnumAdapter treats as an unknown constant.
 */
package app.game;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GameSpecieGuideSceneAdapter extends EnumAdapter {
    public GameSpecieGuideSceneAdapter(KClass kClass, Syntax syntax, WireEnum wireEnum) {
        super(kClass, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        GameSpecieGuideScene.Companion.getClass();
        if (i == 0) {
            return GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE;
        }
        if (i == 1) {
            return GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_POP;
        }
        // Example: 2 falls through to PAGE, while 3 returns null.
        if (i != 2) {
            return null;
        }
        return GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_PAGE;
    }
}
