/*
 * Turns wire integers into GameLiveScene constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GameLiveSceneAdapter extends EnumAdapter {
    public GameLiveSceneAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        GameLiveScene.Companion.getClass();
        if (value == 0) {
            return GameLiveScene.GAME_LIVE_SCENE_NONE;
        }
        // Only 0 (NONE) and 1 (LOBBY) are known. Every other number, for example 2, returns null.
        if (value != 1) {
            return null;
        }
        return GameLiveScene.GAME_LIVE_SCENE_LOBBY;
    }
}
