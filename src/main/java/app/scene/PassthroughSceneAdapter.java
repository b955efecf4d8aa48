package app.scene;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class PassthroughSceneAdapter extends EnumAdapter {
    public PassthroughSceneAdapter(kotlin.reflect.KClass type, Syntax syntax, WireEnum constant) {
        super(type, syntax, constant);
    }

    /**
     * Only 0 to 3 map to constants. Any other number returns null, so callers must cope with
     * unrecognised values.
     */
    @Override
    public final WireEnum fromValue(int value) {
        return switch (value) {
            case 0 -> PassthroughScene.PASSTHROUGH_SCENE_NONE;
            case 1 -> PassthroughScene.PASSTHROUGH_SCENE_H5;
            case 2 -> PassthroughScene.PASSTHROUGH_SCENE_BS;
            case 3 -> PassthroughScene.PASSTHROUGH_SCENE_JG;
            default -> null;
        };
    }
}
