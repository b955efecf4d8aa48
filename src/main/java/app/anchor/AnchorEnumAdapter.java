/*
 * Converts integer wire values into BatchGetAnchorStatusScene constants for Wire's EnumAdapter,
 * and the constructor only forwards its arguments to the base class.
 */
package app.anchor;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class AnchorEnumAdapter
        extends EnumAdapter {

    @Override
    public WireEnum fromValue(int code) {
        // Only 0 (UNKNOWN) and 1 (LIVE) map to constants; any other code, for example 2, yields
        // null.
        BatchGetAnchorStatusScene scene;
        switch (code) {
            case 0:
                scene = BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN;
                break;
            case 1:
                scene = BatchGetAnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_LIVE;
                break;
            default:
                scene = null;
        }

        return scene;
    }

    public AnchorEnumAdapter(kotlin.reflect.KClass kClass,
                        Syntax syntax,
                        WireEnum enumType) {
        super(kClass, syntax, enumType);
    }
}
