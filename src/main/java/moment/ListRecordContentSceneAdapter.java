/*
 * Wire enum adapter for ListRecordContentScene: 0 is NONE, 1 is HIGHLIGHT and 2 is LIVE_END.
 */
package moment;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ListRecordContentSceneAdapter
    extends EnumAdapter {
    public ListRecordContentSceneAdapter(kotlin.reflect.KClass kClass, Syntax Syntax, WireEnum listRecordContentScene) {
        super(kClass, Syntax, listRecordContentScene);
    }

    @Override
    public final WireEnum fromValue(int value) {
        ListRecordContentScene.Companion.getClass();
        if (value == 0) {
            return ListRecordContentScene.LIST_RECORD_CONTENT_SCENE_NONE;
        } else if (value == 1) {
            return ListRecordContentScene.LIST_RECORD_CONTENT_SCENE_HIGHLIGHT;
        } else {
            // Any other value, for example 3, yields null, which EnumAdapter.decode reports as an
            // unknown constant.
            if (value != 2)
                return null;
            else return ListRecordContentScene.LIST_RECORD_CONTENT_SCENE_LIVE_END;
        }
    }
}
