/*
 * Receives statistics from other processes through ContentProvider.insert; delete, update, query
 * and getType only return 0 or null. insert handles the call at once when Bootstrap is initialized
 * and otherwise posts a StatisticsInsertTask to Log2.handler. handleUri picks an action by how the
 * URI path ends. One ending turns the values into a string map plus an integer policy and queues
 * them on StatsScheduler, one only logs, and one asks for a flush with no delay.
 */
package com.normetra.lib.statistics.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import app.bootstrap.Bootstrap;
import app.event.StatsScheduler;
import app.report2.Log2;
import app.statistics.StatisticsInsertTask;
import app.util3.AppUtils;

import kotlin.text.StringsKt;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class StatisticsProvider extends ContentProvider {

    /** Read by StatisticsInsertTask when it runs (a class-load touch, as UserRoomFragment.defaultCode; 0). */
    public static int defaultFlag;

    public static void handleUri(Uri uri, ContentValues contentValues) {
        String path = uri.getPath();
        // With a null or empty path, nothing is logged or queued.
        if (path==null || path.isEmpty()) {
            return;
        }
        if (StringsKt.endsWith(path, AppUtils.unscramble("agdlod"), false)) {
            // The queueing branch needs values; without them it returns before logging.
            if (contentValues==null) {
                return;
            }
            Log2.debug(AppUtils.unscramble("--eed-i-dIs-gr--anotglCtP"));
            int policy = 0;
            HashMap<String, String> dataMap = new HashMap<>();
            // Up to API 28 the backing map of ContentValues is read directly, so dataMap is then
            // the caller's own map, not a copy.
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.P) { // reflection only up to Android 9.0
                try {
                    Field field = ContentValues.class.getDeclaredField("mValues");
                    field.setAccessible(true);
                    Object value = field.get(contentValues);
                    if (value != null && value instanceof HashMap) {
                        //noinspection unchecked
                        dataMap = (HashMap<String, String>)value;
                    }
                } catch (Exception ignored) {}
            }
            // Used when reflection is skipped, fails or finds no entries; each value is turned
            // into a string by getAsString.
            if (dataMap.isEmpty()) {
                for (String key : contentValues.keySet()) {
                    dataMap.put(key, contentValues.getAsString(key));
                }
            }
            if (dataMap.containsKey(AppUtils.unscramble("KOIYGR_OLTRPIY_E"))) {
                // The policy key is removed so it is not queued with the data; on the reflection
                // path this also removes it from the caller's ContentValues. A value of "7" gives
                // policy 7, while a non-numeric value makes parseInt throw NumberFormatException,
                // which nothing here catches.
                Object rawValue = ((HashMap<String, ?>) dataMap).remove(AppUtils.unscramble("KOIYGR_OLTRPIY_E"));
                String value = rawValue != null ? String.valueOf(rawValue) : null;
                if (value!=null) {
                    policy = Integer.parseInt(value);
                }
            }
            // Without the policy key, policy stays 0.
            StatsScheduler.InstanceHolder.getInstance().enqueueEvent(dataMap, policy);
        } else if (StringsKt.endsWith(path, AppUtils.unscramble("rreaip"), false)) {
            Log2.debug(AppUtils.unscramble("--eeplaIngagmitrr--oP--siC-t-arepr"));
        } else if (StringsKt.endsWith(path, AppUtils.unscramble("flshu"), false)) {
            Log2.debug(AppUtils.unscramble("--eeuPsthig-rlns--CtfI-"));
            // A delay of 0L asks the scheduler to flush without waiting.
            StatsScheduler.InstanceHolder.getInstance().scheduleStatsFlush(0L, false);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Before initialization the work is posted rather than run; the task carries this
        // provider, the URI and the values.
        if (Bootstrap.initialized) {
            handleUri(uri, contentValues);
        } else {
            StatisticsInsertTask task = new StatisticsInsertTask(this, uri, contentValues);
            Log2.handler.post(task);
        }
        // Returns null in both branches, so callers never get a row URI back.
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri,
                      ContentValues contentValues,
                      String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
