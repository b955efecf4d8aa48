/*
 * Immutable pairing of an EventScene with a source string; both are stored exactly as passed, null
 * included.
 */
package app.live.model4;

import com.normetra.app.live.lib_commons.model.pay.EventScene;

public final class EventSceneInfo {
    public final EventScene scene;
    public final String source;

    public EventSceneInfo(EventScene scene, String s) {
        this.scene = scene;
        this.source = s;
    }
}
