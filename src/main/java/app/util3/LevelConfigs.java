/*
 * Holds two level lists, local and remote, parsed from JSON strings in KvStore, and answers icon
 * lookups by level number from them. The static initializer runs loadConfigs when the class is
 * first used, so both lists are filled before any lookup. Each lookup scans its list in order and
 * takes the first entry whose level matches. Calling loadConfigs again replaces both lists and
 * launches another preload job.
 */
package app.util3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.normetra.app.live.lib_commons.model.LevelConfig;

import java.util.List;

import app.image.ImageLoader;
import app.prefs2.JsonUtil;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.storage.KvStore;

/**
 * 等级配置缓存加载，获取等级对应的图标等。
 */
public final class LevelConfigs {

    /**
     * The lists are replaced as a whole, never changed in place; they start empty, so a lookup
     * with no loaded data finds nothing.
     */
    public static List<LevelConfig> remoteLevels = CollectionsKt.emptyList();
    public static List<LevelConfig> localLevels = CollectionsKt.emptyList();

    static {
        loadConfigs();
    }

    /**
     * 获取远程等级图标 URL
     *
     * @param level 等级数值
     * @return 图标 URL
     */
    public static String remoteIconUrl(int level) {
        LevelConfig levelConfig = null;
        for (int i = 0; i < remoteLevels.size(); i++) {
            if (remoteLevels.get(i).getLevel() == level) {
                levelConfig = remoteLevels.get(i);
                break;
            }
        }
        String iconUrl = levelConfig == null ? null : levelConfig.getIconUrl();
        // No matching level, or a match with a null URL, gives the string from AppUtils.unscramble
        // instead of null.
        return iconUrl == null ? AppUtils.unscramble("") : iconUrl;
    }

    /**
     * 获取等级图标资源
     *
     * @param level   等级数值
     * @param isLocal true 使用本地配置，false 使用远程配置
     * @return 图标资源 Drawable
     */
    public static Drawable iconDrawable(int level, boolean isLocal) {
        Drawable drawable = null;
        // Unlike the URL lookups, this one returns null when no level matches or the matching
        // entry has no icon.
        if (isLocal) {
            for (int i = 0; i < localLevels.size(); i++) {
                if (localLevels.get(i).getLevel() == level) {
                    drawable = localLevels.get(i).getIconRes();
                    break;
                }
            }
        } else {
            for (int i = 0; i < remoteLevels.size(); i++) {
                if (remoteLevels.get(i).getLevel() == level) {
                    drawable = remoteLevels.get(i).getIconRes();
                    break;
                }
            }
        }
        return drawable;
    }

    /**
     * 获取等级图标 URL
     *
     * @param level   等级数值
     * @param isLocal true 为本地图标，false 为远程 URL
     * @return 图标 URL
     */
    public static String iconUrl(int level, boolean isLocal) {
        return isLocal ? localIconUrl(level) : remoteIconUrl(level);
    }

    /**
     * 加载等级配置缓存数据
     */
    public static void loadConfigs() {
        // A missing or empty stored string gives an empty list. A parse error also gives an empty
        // list, so a failed parse clears the previous list instead of keeping it.
        String localStr = KvStore.getString(AppUtils.unscramble("aresolnetvhilcl__"));
        try {
            localLevels = localStr == null || localStr.isEmpty() ? CollectionsKt.emptyList() : JsonUtil.parseList(LevelConfig.class, localStr);
        } catch (Exception ignored) {
            localLevels = CollectionsKt.emptyList();
        }
        String remoteStr = KvStore.getString(AppUtils.unscramble("ul_svsetl_reiel"));
        try {
            remoteLevels = remoteStr == null || remoteStr.isEmpty() ? CollectionsKt.emptyList() : JsonUtil.parseList(LevelConfig.class, remoteStr);
        } catch (Exception ignored) {
            remoteLevels = CollectionsKt.emptyList();
        }
        // A PreloadLevelIconsJob is launched in GlobalScope on the IO dispatcher after both lists
        // are set; loadConfigs returns without waiting for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreloadLevelIconsJob(2, null));
    }

    /**
     * 加载等级图标到 ImageView 中
     *
     * @param level     等级数值
     * @param imageView 目标 ImageView
     * @param isLocal   true 使用本地图标，false 使用远程图标
     */
    public static void loadIconInto(int level, ImageView imageView, boolean isLocal) {
        if (imageView == null) {
            return;
        }
        // A null view is ignored. Otherwise the URL chosen by isLocal, which may be the fallback
        // string, goes to ImageLoader with the view's context.
        ImageLoader.loadImage(imageView.getContext(), imageView, isLocal ? localIconUrl(level) : remoteIconUrl(level));
    }

    /**
     * 获取本地等级图标 URL
     *
     * @param level 等级数值
     * @return 图标 URL
     */
    public static String localIconUrl(int level) {
        LevelConfig levelConfig = null;
        for (int i = 0; i < localLevels.size(); i++) {
            if (localLevels.get(i).getLevel() == level) {
                levelConfig = localLevels.get(i);
                break;
            }
        }
        String iconUrl = levelConfig == null ? null : levelConfig.getIconUrl();
        return iconUrl == null ? AppUtils.unscramble("") : iconUrl;
    }

}
