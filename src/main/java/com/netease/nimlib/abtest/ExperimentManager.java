/*
 * Keeps an in-memory map of experiment groups read from the local A/B test database and answers
 * lookups by experiment key and group id. load opens the database with the client context, reads
 * all groups newest first and indexes each under a composite key from buildKey. save replaces
 * every stored row with the given list but leaves the map as it is. getGroup and getParam only
 * read the map, so they find nothing until load has filled it, and failures in load and save are
 * logged rather than thrown.
 */
package com.netease.nimlib.abtest;

import app.live.dispatch.ErrorCodes;

import StringFieldHelper.StringFieldAppender;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.config.ExperimentGroup;
import com.netease.nimlib.abtest.config.ExperimentParam;
import com.netease.nimlib.abtest.db.ABTestDBHelper;
import com.netease.nimlib.debug.DebugSwitch;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ExperimentManager {

    /**
     * Keyed by buildKey(key, groupId) and filled only by load; when two groups share a composite
     * key, the one put last replaces the earlier entry.
     */
    private Map<String, ExperimentGroup> experimentGroups = new HashMap<>();

    public void load() {
        Logger.log(AppUtils.unscramble("Ated CltsoBha eaDTcaa"));
        List<ExperimentGroup> groups;
        try {
            // The shared helper is opened with the client context before each query; save does the
            // same before writing.
            ABTestDBHelper.getInstance().open(NimClient.getContext());
            groups = ABTestDBHelper.getInstance().getAllExperimentOrderByTime(SearchOrderEnum.DESC);
            // A null result ends the load after a log line and leaves the map unchanged.
            if (groups == null) {
                Logger.log(AppUtils.unscramble("Ated sennTcaaEm e ttelaax sDpulelato=ThCbiBr"));
                return;
            }
            for (ExperimentGroup group : groups) {
                experimentGroups.put(buildKey(group.getKey(), group.getGroupId()), group);
            }
            // The JSON dump of every group is built only when the debug switch is on, so normal
            // runs skip the serialization.
            if (DebugSwitch.isEnabled()) {
                JSONArray jsonArray = new JSONArray();
                for (ExperimentGroup group : groups) {
                    jsonArray.put(ExperimentGroup.toJson(group));
                }
                Logger.log(AppUtils.unscramble("Ated ehD aaB ac=oCsltTa") + jsonArray);
            }
        } catch (Exception e) {
            // Any exception, including one from opening the database, is logged here; groups put
            // into the map before the failure stay there.
            Logger.log(AppUtils.unscramble("Ated rTcae=CorB aeD l thaaosr") + e);
        }
    }

    public void save(List<ExperimentGroup> groups) {
        Logger.log(AppUtils.unscramble("Atee CstsaBha eaDTcva"));
        try {
            ABTestDBHelper.getInstance().open(NimClient.getContext());
            // Clearing first makes the stored set exactly the given list afterwards, not a merge
            // with earlier rows.
            ABTestDBHelper.getInstance().clearExperiment();
            ABTestDBHelper.getInstance().saveExperiment(groups);
            if (DebugSwitch.isEnabled()) {
                JSONArray jsonArray = new JSONArray();
                for (ExperimentGroup group : groups) {
                    jsonArray.put(ExperimentGroup.toJson(group));
                }
                Logger.log(AppUtils.unscramble("Atee ehD avB ac=aCsstTa") + jsonArray);
            }
        } catch (Throwable e) {
            Logger.log(AppUtils.unscramble("Atee rTcve=CarB aeD s thaaosr") + e);
        }
    }

    /**
     * Returns null for a null or empty key or group id, or when no group was loaded under that
     * pair.
     */
    public ExperimentGroup getGroup(String key, String groupId) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(groupId)) {
            return null;
        }
        return experimentGroups.get(buildKey(key, groupId));
    }

    /**
     * Finds the group the same way as getGroup, then scans its params in list order and returns
     * the first whose key equals paramKey. It returns null when any argument is empty, the group
     * is absent, it has no params or none match, and an exception is logged and also yields null.
     */
    public ExperimentParam getParam(String key, String groupId, String paramKey) {
        try {
            // 校验
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(paramKey)) {
                return null;
            }
            ExperimentGroup group = experimentGroups.get(buildKey(key, groupId));
            if (group == null) {
                return null;
            }
            List<ExperimentParam> params = group.getParams();
            if (CollectionUtils.isEmpty(params)) {
                return null;
            }
            for (ExperimentParam param : params) {
                if (paramKey.equals(param.getKey())) {
                    return param;
                }
            }
        } catch (Exception e) {
            Logger.log(AppUtils.unscramble("AteerrtoBaboie=CTxn ctmrhErsp srFe eTae ") + e);
        }
        return null;
    }

    /**
     * Only key goes through ErrorCodes.normalize, while groupId is used as given, and the two are
     * joined with "_". load, getGroup and getParam all build keys here, so stored and looked-up
     * keys match.
     */
    private String buildKey(String key, String groupId) {
        return StringFieldAppender.join("_", ErrorCodes.normalize(key), groupId);
    }

}
