/*
 * Parses one JSON rule and its entry array, sorting each entry into the caller's list for scene 1,
 * 2 or 3. The rule-level match type, scene and group act as defaults that each RuleEntry may
 * override. AntiSpamManager passes the same three lists for every rule, so they collect entries
 * from all rules.
 */
package com.netease.nimlib.antispam;

import android.text.TextUtils;

import app.util3.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntiSpamRule {

    private String name;
    private int matchType;
    private int scene;
    private String group;

    public static class RuleEntry {
        private String pattern;
        private int matchType = 0;
        private int scene = 0;
        private String group = AppUtils.unscramble("");

        public RuleEntry(JSONObject jsonObject, int matchType, int scene, String ruleGroup) {
            try {
                // If this key is missing, the exception skips every later assignment. Pattern is
                // left null and scene 0, so the rule drops the entry.
                pattern = jsonObject.getString(AppUtils.unscramble("kye"));
                this.matchType = jsonObject.optInt(AppUtils.unscramble("macht"));
                this.scene = jsonObject.optInt(AppUtils.unscramble("otaeerp"));
                group = jsonObject.optString(AppUtils.unscramble("cgofin"));

                // Zero or empty means inherit. For example, an entry with scene 0 under a rule
                // with scene 2 gets scene 2, while an entry's own nonzero value always wins.
                this.matchType = (this.matchType == 0 ? matchType : this.matchType);
                this.scene = (this.scene == 0 ? scene : this.scene);
                group = !TextUtils.isEmpty(group) ? group : ruleGroup;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getPattern() {
            return pattern;
        }

        public int getMatchType() {
            return matchType;
        }

        public int getScene() {
            return scene;
        }
    }

    public AntiSpamRule(JSONObject jsonObject,List<RuleEntry> sence1Entrys, List<RuleEntry> sence2Entrys, List<RuleEntry> sence3Entrys) {
        try {
            name = jsonObject.optString(AppUtils.unscramble("name"));
            scene = jsonObject.optInt(AppUtils.unscramble("otaeerp"));
            matchType = jsonObject.optInt(AppUtils.unscramble("macht"));
            group = jsonObject.optString(AppUtils.unscramble("cgofin"));

            // A missing array throws JSONException, which is caught below. The rule keeps its
            // fields but adds no entries, and its scene still reaches the manager's scene list.
            JSONArray ruleColl = jsonObject.getJSONArray(AppUtils.unscramble("keys"));
            if (ruleColl == null) {
                return;
            }
            for (int i=0; i<ruleColl.length(); ++i) {
                JSONObject ruleJSON = ruleColl.getJSONObject(i);
                if(ruleJSON != null) {
                    RuleEntry entry = new RuleEntry(ruleJSON, matchType, scene, group);
                    switch (entry.getScene()) {
                        case 1:
                            sence1Entrys.add(entry);
                            break;
                        case 2:
                            sence2Entrys.add(entry);
                            break;
                        case 3:
                            sence3Entrys.add(entry);
                            break;
                        // Entries whose scene is not 1, 2 or 3 are dropped.
                        default:
                            continue;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getScene() {
        return scene;
    }
}
