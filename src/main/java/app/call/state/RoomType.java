/*
 * Wraps a ConcurrentHashMap of RedDotData keyed by string. The constructor keeps the passed
 * reference, so entries changed through it are seen by every holder of that map.
 */
package app.call.state;

import com.normetra.app.live.lib_commons.model.reddot.RedDotData;

import java.util.concurrent.ConcurrentHashMap;

public final class RoomType {
    public final ConcurrentHashMap<String, RedDotData> redDots;

    public RoomType(ConcurrentHashMap<String, RedDotData> redDots) {
        this.redDots = redDots;
    }
}
