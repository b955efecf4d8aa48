/*
 * Turns wire integers into GiftActionScene constants for Wire's enum decoding.
 */
package app.live.proto2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GiftActionSceneAdapter extends EnumAdapter {
    public GiftActionSceneAdapter(KClass kClassRef, Syntax syntax, WireEnum wireEnum) {
        super(kClassRef, syntax, wireEnum);
    }

    @Override
    public final WireEnum fromValue(int value) {
        GiftActionScene.Companion.getClass();
        if (value == 0) {
            return GiftActionScene.GET_GIFT_ACTION_SCENE_NONE;
        }
        if (value == 1) {
            return GiftActionScene.GET_GIFT_ACTION_SCENE_LIVE;
        }
        // 0, 1 and 2 map to NONE, LIVE and CHAT_VIDEO. Any other number, such as 3, returns null.
        if (value != 2) {
            return null;
        }
        return GiftActionScene.GET_GIFT_ACTION_SCENE_CHAT_VIDEO;
    }
}
