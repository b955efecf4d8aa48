/*
 * Loads anti-spam rules from a JSON file into a shared list of per-scene filters and runs messages
 * through them. loadFromFile reads the file, then parseRules groups rule entries by scene 1 to 3
 * and swaps in a new filter list. The empty, missing-array, parsed and JSONException paths all
 * count down a latch. filter waits briefly on that latch while loading is unfinished, then asks
 * each filter in turn.
 */
package com.netease.nimlib.antispam;

import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntiSpamManager {

    /**
     * The list is only ever replaced as a whole, never changed in place, so a reader iterating it
     * sees either the old list or the new one.
     */
    private static volatile List<AntiSpamFilter> filters = new ArrayList<>();
    private static boolean loaded = false;
    /**
     * Recreated on each load and null until the first one. filter waits on it only while loaded is
     * false.
     */
    private static CountDownLatch loadedLatch;


    private static long loadStartTime;

    public static void loadFromFile(File file) {
        loadedLatch = new CountDownLatch(1);
        loadStartTime = System.currentTimeMillis();
        // Lines are joined without line breaks. A read error keeps whatever was read so far.
        StringBuffer sb = new StringBuffer();
        try(FileReader fileReader = new FileReader(file)) {
            try(BufferedReader br = new BufferedReader(fileReader)) {
                String s;
                while((s = br.readLine())!=null){
                    sb.append(s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = sb.toString();
        // An empty or unreadable file leaves no filters and counts down the latch so that
        // filter() does not wait.
        if (TextUtils.isEmpty(json)) {
            filters = new ArrayList<>();
            loadedLatch.countDown();
            return;
        }
        parseRules(json);
    }

    private static void parseRules(String json) {
        List<AntiSpamFilter> newFilters = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.optJSONArray(AppUtils.unscramble("tuesuhars"));
            if (jsonArray == null) {
                filters = newFilters;
                loadedLatch.countDown();
                return;
            }

            List<AntiSpamRule.RuleEntry> sence1Entrys = new ArrayList<>();
            List<AntiSpamRule.RuleEntry> sence2Entrys = new ArrayList<>();
            List<AntiSpamRule.RuleEntry> sence3Entrys = new ArrayList<>();
            // Holds distinct scenes in first-seen order, and that order becomes the order in which
            // filter checks them. Scenes outside 1 to 3 add no filter.
            List<Integer> scenes = new ArrayList<>();
            for (int i=0; i<jsonArray.length(); ++i) {
                JSONObject ruleJSON = jsonArray.getJSONObject(i);
                if(ruleJSON != null) {
                    AntiSpamRule antiSpamRule = new AntiSpamRule(ruleJSON, sence1Entrys, sence2Entrys, sence3Entrys);
                    if (!scenes.contains(antiSpamRule.getScene())) {
                        scenes.add(antiSpamRule.getScene());
                    }
                }
            }
            for (Integer scene:scenes) {
                if (scene == 1) {
                    newFilters.add(new AntiSpamFilter(scene, sence1Entrys));
                } else if (scene == 2) {
                    newFilters.add(new AntiSpamFilter(scene, sence2Entrys));
                } else if (scene == 3) {
                    newFilters.add(new AntiSpamFilter(scene, sence3Entrys));
                }
            }
            // This is reached only after a full parse. A JSONException leaves loaded false and no
            // filters.
            filters = newFilters;
            loadedLatch.countDown();
            loaded = true;
            LogFacade.logUi(AppUtils.unscramble("ltuct= rsedu oaihoats  e ms") + (System.currentTimeMillis() - loadStartTime));
        } catch (JSONException e) {
            e.printStackTrace();
            filters = newFilters;
            loadedLatch.countDown();
        }
    }

    /**
     * Waits up to 100 ms for a running load, then returns the first non-null filter result, so the
     * scene seen first in the file wins. With no hit it returns type 0 and the content as given.
     * After a failed parse loaded stays false, but the latch is already at zero, so the wait
     * returns at once.
     */
    public static LocalAntiSpamResult filter(String content, String replacement) {
        if (!loaded && loadedLatch !=null) {
            try {
                loadedLatch.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (AntiSpamFilter filter : filters) {
            LocalAntiSpamResult ret = filter.filter(content, replacement);
            if (ret != null) {
                return ret;
            }
        }
        return new LocalAntiSpamResult(0, content);
    }
}
