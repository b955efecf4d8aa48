/*
 * Keeps red-dot entries keyed by uniqId and publishes each change as an immutable snapshot in
 * redDotsFlow; additions are also posted as a RedDotsUpdatedEvent on EventBus. putRedDot and
 * removeRedDot both update the map and flow under the RedDotStore class lock, so snapshots follow
 * the order of the writes.
 */
package app.util3;

import com.normetra.app.live.lib_commons.model.reddot.RedDotData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.events5.EventBus;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.call.state.RedDotsUpdatedEvent;

public final class RedDotStore {

    public static final ConcurrentHashMap<String, RedDotData> redDots = new ConcurrentHashMap<>();

    /**
     * 红点数据变更通知。
     */
    public static final MutableStateFlow<Map<String, RedDotData>> redDotsFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());

    /**
     * 添加或更新红点数据。
     * 同时通过 EventBus 发送 RedDotsUpdatedEvent。
     *
     * @param redDotData 红点数据
     */
    public static void putRedDot(RedDotData redDotData) {
        // Null data, or data without a uniqId, is ignored: no flow update and no event.
        if (redDotData == null) return;
        String uniqId = redDotData.getUniqId();
        if (uniqId != null) {
            synchronized (RedDotStore.class) {
                redDots.put(uniqId, redDotData);

                Map<String, RedDotData> newValue = MapsKt.toMap(redDots);
                redDotsFlow.setValue(newValue);
            }

            EventBus bus = EventBus.INSTANCE;
            // Posted outside the lock with the live map rather than the snapshot, so listeners may
            // see later changes.
            EventBus.post(new RedDotsUpdatedEvent(redDots));
        }
    }

    /**
     * 移除指定 uniqId 的红点。
     */
    public static synchronized void removeRedDot(String key) {
        // ConcurrentHashMap rejects a null key, so key must be non-null; removal posts no EventBus
        // event.
        redDots.remove(key);
        Map<String, RedDotData> newMap = MapsKt.toMap(redDots);
        redDotsFlow.setValue(newMap);
    }

    /**
     * 是否存在指定 key 的红点。
     */
    public static boolean hasRedDot() {
        // Checks one fixed key only, not whether any entry exists.
        RedDotData data = redDots.get(AppUtils.unscramble("mct_re_nksaoah"));
        return data != null;
    }

}
