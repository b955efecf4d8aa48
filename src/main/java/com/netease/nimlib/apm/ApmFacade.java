/*
 * Static entry point to APM event reporting. Lifecycle calls (init, start, stop, flush) and
 * settings go to the reporter and settings objects that ApmEventConfig returns. Extra parameters
 * are written into the shared extras map, and event extensions are merged with de-duplication
 * through isSame. report drops events that EventFilter matches and passes the rest to the reporter
 * as a map with the model's priority.
 */
package com.netease.nimlib.apm;

import static app.util3.AppUtils.unscramble;

import android.content.Context;

import com.netease.nimlib.apm.event.ApmEventConfig;
import com.netease.nimlib.apm.event.strategy.EventStrategy;
import com.netease.nimlib.apm.listener.ApmListener;
import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.filter.EventFilter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * apm 相关入口
 */
public class ApmFacade {

    private static Map<String, BaseEventModel<? extends BaseEventExtension>> eventModels = new ConcurrentHashMap<>();

    private static ApmListener listener = null;

    private static List<String> pendingKeys = new LinkedList<>();

    private static final Object lock = new Object();

    /**
     * 设置事件监听
     */
    public static void setListener(ApmListener l) {
        listener = l;
    }

    /**
     * 开始上报
     */
    public static void start() {
        ApmEventConfig.getReporter().start();
    }

    /**
     * 停止上报
     */
    public static void stop() {
        ApmEventConfig.getReporter().stop();
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        ApmEventConfig.getReporter().init(context);
    }

    public static void setCommonData(Map<String, String> data, Map<String, Object> embeddedData) {
        ApmEventConfig.getSettings().setCommonData(data);
        ApmEventConfig.getSettings().setEmbeddedData(embeddedData);
    }

    /**
     * 设置扩展参数
     */
    public static void putExtra(String key, Object value) {
        // No-op when the settings have no extras map. Otherwise the value goes straight into that
        // shared map.
        Map<String, Object> extras = ApmEventConfig.getSettings().getExtras();
        if (extras == null) {
            return;
        }
        extras.put(key, value);
    }

    /**
     * 批量设置扩展参数
     */
    public static void putAllExtras(Map<String, Object> param) {
        // Skipped when the extras map is null. A null param throws on keySet, and existing keys
        // are overwritten.
        Map<String, Object> extras = ApmEventConfig.getSettings().getExtras();
        if (extras == null) {
            return;
        }
        for (String key : param.keySet()) {
            extras.put(key, param.get(key));
        }
    }

    /**
     * 设置事件的配置策略
     */
    public static void setEventConfig(EventStrategy config) {
        ApmEventConfig.getSettings().setEventConfig(config);
    }

    /**
     * 立即上传事件
     */
    public static void flush() {
        ApmEventConfig.getReporter().flush();
    }

    /**
     * 给事件添加扩展，如果添加的扩展和已有重复，则不添加
     */
    public static <T extends BaseEventExtension> void addExtension(BaseEventModel<T> model, T ext) {
        // A null model or null extension is ignored. The extension list is created on first use,
        // and each add scans the whole list, so cost grows with its length.
        if (model == null) {
            return;
        }
        if (ext == null) {
            return;
        }
        Logger.debug(unscramble("uektn t=tExon rniKdvseTteanpeavEee cy") + model.getEventKey() + unscramble(",n tne oi=xse") + ext.toMap());
        List<T> old = model.getExtension();
        if (old == null) {
            old = new ArrayList<>();
            model.setExtension(old);
        }
        if (old.size() == 0) {
            old.add(ext);
        } else {
            // Example: with list [a] and an ext for which a.isSame(ext) is true, nothing is added.
            // Null entries in the list are skipped.
            for (BaseEventExtension e : old) {
                if (e != null && e.isSame(ext)) {
                    return;
                }
            }
            old.add(ext);
        }
    }

    /**
     * 合并事件实体对象，扩展部分做了去重处理，有新的扩展才添加进列表，否则以旧数据为准
     */
    public static <T extends BaseEventExtension> void mergeModel(BaseEventModel<T> old, BaseEventModel<T> model) {
        // userId, action and succeed are always copied from model, so model must not be null.
        // Extensions are merged: entries of model are added only when no existing entry of old
        // isSame them.
        if (old == null) {
            return;
        }
        old.setUserId(model.getUserId());
        old.setAction(model.getAction());
        old.setSucceed(model.isSucceed());
        List<T> list = old.getExtension();
        if (list == null) {
            list = new ArrayList<>();
            old.setExtension(list);
        }
        List<T> newList = model.getExtension();
        if (newList != null) {
            // Matches are collected in temp and appended afterwards, so each new extension is
            // compared only with the entries old had before the merge. Two duplicates that are
            // both new are therefore both added. Example: old [a] and new [a2, c] with a2 same as
            // a gives [a, c].
            List<T> temp = new ArrayList<>();
            for (T ext : newList) {
                boolean isFind = false;
                for (T e : list) {
                    if (e != null && e.isSame(ext)) {
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    temp.add(ext);
                }
            }

            if (temp.size() > 0) {
                list.addAll(temp);
            }
        }
    }

    /**
     * 上报事件接口
     */
    public static void report(String key, BaseEventModel<? extends BaseEventExtension> model) {
        // A null model is ignored. key is used for logging and passed through to the reporter.
        if (model == null) {
            return;
        }

        // 上传事件黑名单
        if (EventFilter.getInstance().matches(model)) {
            Logger.debug(unscramble("froeveirEeytr   nKeeltetvdn c=") + key + unscramble(", amp  =") + model.toMap());
            return;
        }

        Map<String, Object> map = model.toMap();
        Logger.debug(unscramble("rdtn ont vee ye=vEreecK") + key + unscramble(",tlvdeen =eo M") + map);
        ApmEventConfig.getReporter().report(key, map, model.getPriority());
    }
}
