/*
 * Holds download settings in static fields and reads three size limits and a host list from the
 * cloud config group only on first use, then caches them. Each getter treats -1 (or null for the
 * host list) as not loaded: it fetches the value with a default, logs it and stores it. The static
 * block registers a reset listener that returns those fields to their unloaded values, so the next
 * getter call reads the config again. The listener also clears cachedOffset and cachedVersion,
 * which nothing in this class reads.
 */
package app.downloader.core;

import app.config.api.ConfigValue;
import app.config.api.ResetListener;
import app.config12.JsonConfig;
import app.device.DownloadUtils;
import app.util3.AppUtils;
import com.normetra.lib.cloudconfig.core.ConfigManager;
import com.google.gson.reflect.TypeToken;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownloadConfig {
    public static File cacheDir;
    public static boolean debugEnabled;
    public static boolean enabled;
    public static List<String> rangeAlignHosts;
    public static boolean rangeAlignEnabled;
    public static int cachedSlot = -1;
    public static int cachedVersion = -1;
    public static int cachedIndex = -1;
    /**
     * Defaults to 2; nothing in this class changes it.
     */
    public static int maxRetries = 2;
    // -1 marks a limit that has not been read from the cloud config yet
    public static long largeLimit = -1;
    public static long smallLimit = -1;
    public static long mediumLimit = -1;
    public static long cachedOffset = -1;

    static {
        AppUtils.unscramble("");
        enabled = true;
        // Cached values are dropped when the cloud config is reset
        ResetListener resetListener = new ResetListener() {
            @Override
            public final void onReset() {
                // cachedSlot and cachedIndex are not part of the reset and keep their values.
                DownloadConfig.mediumLimit = -1L;
                DownloadConfig.smallLimit = -1L;
                DownloadConfig.cachedOffset = -1L;
                DownloadConfig.rangeAlignHosts = null;
                DownloadConfig.largeLimit = -1L;
                DownloadConfig.cachedVersion = -1;
            }
        };
        String unscramble = AppUtils.unscramble("base");
        String unscramble2 = AppUtils.unscramble("dodlkdnwaso_");
        // The shared map holds listener lists keyed by config group; the list for this group is
        // created on the first registration.
        Map map = (Map) ConfigManager.pendingCallbacks.getValue();
        // The key is built from the same two parts that the getters pass to getConfig as the
        // group, so the listener fires for the group they read.
        String str = unscramble + unscramble2;
        Object obj = map.get(str);
        if (obj == null) {
            obj = new ArrayList();
            map.put(str, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        // The contains check keeps the shared list from holding this listener twice.
        if (!arrayList.contains(resetListener)) {
            arrayList.add(resetListener);
        }
        AppUtils.unscramble("");
        AppUtils.unscramble("");
    }

    public static long getLargeLimit() {
        // A stored value of -1 reads as not loaded, so a config value of exactly -1 is fetched
        // again on every call. The default 10485760 is 10 × 1024 × 1024.
        if (largeLimit == -1) {
            largeLimit = ConfigManager.getConfig(AppUtils.unscramble("base"), AppUtils.unscramble("dodlkdnwaso_")).getLong(AppUtils.unscramble("r_ngggtaeeninallh_"), 10485760L);
            DownloadUtils.logDebug(AppUtils.unscramble("cg egn=iral  nnhg_gfl atgne_otie") + largeLimit);
        }
        return largeLimit;
    }

    public static long getMediumLimit() {
        if (mediumLimit == -1) {
            // The default 1048576 is 1024 × 1024, a tenth of the large default.
            mediumLimit = ConfigManager.getConfig(AppUtils.unscramble("base"), AppUtils.unscramble("dodlkdnwaso_")).getLong(AppUtils.unscramble("c__sca_hmenaxpsazei"), 1048576L);
            DownloadUtils.logDebug(AppUtils.unscramble("cg en_ ft_mzncpsoa_=eais agei hxc") + mediumLimit);
        }
        return mediumLimit;
    }

    public static long getSmallLimit() {
        if (smallLimit == -1) {
            JsonConfig config = ConfigManager.getConfig(AppUtils.unscramble("base"), AppUtils.unscramble("dodlkdnwaso_"));
            // The default here is 16000. Like the other limits, it is kept until a reset.
            smallLimit = config.getLong(AppUtils.unscramble("metmstmlrea_ii_lixy_r"), 16000L);
            DownloadUtils.logDebug(AppUtils.unscramble("cg r__iogxym iatlnmiser=_itlt fee m") + smallLimit);
        }
        return smallLimit;
    }

    /**
     * Loads the host list once and keeps it until a config reset. A missing key or a null parse
     * keeps CollectionsKt.emptyList(). An empty list matches nothing.
     */
    @SuppressWarnings("unchecked")
    public static boolean matchesRangeAlignHost(String host) {
        if (rangeAlignHosts == null) {
            JsonConfig config = ConfigManager.getConfig(AppUtils.unscramble("base"), AppUtils.unscramble("dodlkdnwaso_"));
            String key = AppUtils.unscramble("r_nte_aisggsonlha");
            // The TypeToken keeps the generic List<String> type, so the entry is parsed as a list
            // of strings and not as a raw list.
            Type type = new TypeToken<List<String>>() {}.getType();
            Object hosts = CollectionsKt.emptyList();
            ConfigValue value = config.getEntry(key);
            if (value != null) {
                Object parsed = value.asType(type);
                if (parsed != null) {
                    hosts = parsed;
                }
            }
            rangeAlignHosts = (List<String>) hosts;
            DownloadUtils.logDebug(AppUtils.unscramble("cg egs  alooe_hnrn=ntg_t iasigf")
                    .concat(CollectionsKt.joinToString(rangeAlignHosts, ", ", "", "", -1, "...", null)));
        }
        // The match is a case-sensitive substring test, so host "a.cdn.net" matches entry
        // "cdn.net", and an entry that is an empty string matches every host.
        for (String alignHost : rangeAlignHosts) {
            // Returns at the first entry that StringsKt.contains accepts for this host.
            if (StringsKt.contains(host, alignHost, false)) {
                return true;
            }
        }
        return false;
    }
}
