/*
 * Converts integer wire values into AuditScene constants for Wire's EnumAdapter, and the
 * constructor only forwards the class, syntax and enum argument to the base class.
 */
package app.audit2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SceneEnumAdapter extends EnumAdapter {

    @Override
    public WireEnum fromValue(int sceneValue) {

        AuditScene scene;

        // Codes 0 to 3 map in order to NONE, MANUAL, the metrics push scene and the machine audit
        // push scene; any code outside that range, such as 4 or -1, returns null.
        switch (sceneValue) {

            case 0:
                scene = AuditScene.AUDIT_SCENE_NONE;

                break;

            case 1:
                scene = AuditScene.AUDIT_SCENE_MANUAL;

                break;

            case 2:
                scene = AuditScene.SYSTEM_PUSH_AUDIT_SCENE_METRICS;

                break;

            case 3:
                scene = AuditScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT;

                break;

            default:
                scene = null;
        }

        return scene;
    }

    public SceneEnumAdapter(kotlin.reflect.KClass kClass,
                       Syntax syntax,
                       WireEnum enumType) {
        super(kClass,
                syntax,
                enumType);
    }
}
