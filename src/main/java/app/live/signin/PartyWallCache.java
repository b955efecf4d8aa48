/*
 * Caches party wall item lists in insertion order, keyed by a string built from a theme sub-tab's
 * tag and game id. A separate map keeps a tab index under the same key. Callers read through
 * getItems. invalidate resets an entry in place rather than removing it, so a list obtained
 * earlier is emptied along with the cache.
 */
package app.live.signin;

import com.normetra.app.live.lib_commons.model.LiveThemeSubTab;
import com.normetra.app.live.lib_commons.model.PartyWallItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util3.AppUtils;

/**
 * 派对墙列表缓存，按 tag 与 gameId 拼成的 key 存储。
 */
public final class PartyWallCache {
    /**
     * Keyed like entries by cacheKey, and cleared for a key by invalidate.
     */
    public final HashMap<String, Integer> tabIndexByKey = new HashMap<>();
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>();
    public final LinkedHashMap pending = new LinkedHashMap<>();

    /**
     * The defaults of loadCount 1 and stale true are the same state that invalidate restores.
     */
    public static final class Entry {
        @NotNull
        public final List<PartyWallItemInfo> items = new ArrayList<PartyWallItemInfo>();
        public int loadCount = 1;
        public boolean stale = true;

        public Entry() {
            this(null);
        }

        public Entry(Object ignored) {
        }
    }

    /**
     * 由 tag 与 gameId 拼接出缓存 key，缺失部分按空串处理。
     */
    public static String cacheKey(LiveThemeSubTab tag) {
        // Both parts of the key are read from the sub-tab's trans params. A missing params object
        // or a null part falls back to the value below.
        String tagName = tag.getTransParams() != null ? tag.getTransParams().getTag() : null;
        if (tagName == null) tagName = AppUtils.unscramble("");

        String parentId = tag.getTransParams() != null ? tag.getTransParams().getGameId() : null;
        if (parentId == null) parentId = AppUtils.unscramble("");

        return tagName + parentId;
    }

    /**
     * Returns null when no entry exists for the key, and otherwise the entry's own list, not a
     * copy.
     */
    public List<PartyWallItemInfo> getItems(LiveThemeSubTab tag) {
        Entry entry = entries.get(cacheKey(tag));
        return entry != null ? entry.items : null;
    }

    public void invalidate(LiveThemeSubTab tag) {
        String dataKey = cacheKey(tag);
        Entry entry = entries.get(dataKey);
        if (entry != null) {
            // The list is cleared in place, so any caller still holding the result of getItems
            // sees it become empty.
            entry.items.clear();
            entry.stale = true;
            entry.loadCount = 1;
        }
        // The tab index is removed even when no entry exists for the key.
        tabIndexByKey.remove(dataKey);
    }
}
