/*
 * Converts integer wire values into ActivityRedirectScene constants for Wire's EnumAdapter, and
 * the constructor forwards its arguments unchanged to the base class.
 */
package activity.redirect;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ActivityRedirectEnumAdapter extends EnumAdapter {

    @Override
    public WireEnum fromValue(int sceneValue) {

        // Value 0 gives the NONE scene and 1 gives the IM scene, while any other value, such as 5
        // or -1, returns null.
        ActivityRedirectScene scene;
        switch (sceneValue) {
            case 0:
                scene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE;
                break;
            case 1:
                scene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_IM;
                break;
            default:
                scene = null;
        }
        return scene;
    }

    public ActivityRedirectEnumAdapter(kotlin.reflect.KClass kClass,
                                      Syntax syntax,
                                      WireEnum enumType) {
        super(kClass, syntax, enumType);
    }
}
