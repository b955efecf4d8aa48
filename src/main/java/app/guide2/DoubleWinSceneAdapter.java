/*
 * Maps wire integers to DoubleWinScene constants: 0, 1 and 2 each give one scene, and the
 * constructor passes type, syntax and identity straight to the base adapter.
 */
package app.guide2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class DoubleWinSceneAdapter extends EnumAdapter {
    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        DoubleWinScene scene;
        if (i == 0) {
            scene = DoubleWinScene.DOUBLE_WIN_SCENE_NONE;
        } else if (i == 1) {
            scene = DoubleWinScene.DOUBLE_WIN_SCENE_GIFT;
        } else if (i != 2) {
            // Any other value, such as 3 or -1, yields null.
            scene = null;
        } else {
            scene = DoubleWinScene.DOUBLE_WIN_SCENE_GAME;
        }
        return scene;
    }

    public DoubleWinSceneAdapter(KClass kClassRef, Syntax syntax, WireEnum identity) {
        super(kClassRef, syntax, identity);
    }
}
