/*
 * Reads and writes string values of one named preference set through the app's ContentResolver
 * instead of a local store. getInstance keeps one object per name. Each operation builds a Uri
 * from that name, the key and an integer code, and passes the key and value in columns whose names
 * come from AppUtils.decode.
 */
package com.netease.nimlib.ipc.cp.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.util3.AppUtils;

import com.netease.nimlib.ipc.cp.uri.ProviderUris;

import java.util.HashMap;
import java.util.Map;

public final class ContentPrefs {

    /**
     * The cache is keyed only by prefName and is touched only inside the synchronized getInstance.
     */
    private static Map<String, ContentPrefs> instances = new HashMap<>();

    private Context appContext;

    private String prefName;

    private ContentPrefs(Context context, final String prefName) {
        appContext = context;
        this.prefName = prefName;
    }

    /**
     * The first call for a name fixes its Context, so later calls with another Context get back
     * that same first object.
     */
    public synchronized static ContentPrefs getInstance(Context context, final String prefName) {
        if (!instances.containsKey(prefName)) {
            instances.put(prefName, new ContentPrefs(context, prefName));
        }
        return instances.get(prefName);
    }

    public int updateValue(final String key, String value) {
        Uri uri = ProviderUris.buildUri(appContext, prefName, key, 1);
        ContentValues values = new ContentValues();
        values.put(AppUtils.decode("kye"), key);
        values.put(AppUtils.decode("vauel"), value);
        // Returns the row count the provider reports for this update.
        return appContext.getContentResolver().update(uri, values, null, null);
    }

    public void putValue(final String key, String value) {
        // Sends the same values as updateValue but with code 6, and drops the returned count.
        Uri uri = ProviderUris.buildUri(appContext, prefName, key, 6);
        ContentValues values = new ContentValues();
        values.put(AppUtils.decode("kye"), key);
        values.put(AppUtils.decode("vauel"), value);
        appContext.getContentResolver().update(uri, values, null, null);
    }

    public String getValue(final String key, String defaultValue) throws Exception {
        Uri uri = ProviderUris.buildUri(appContext, prefName, key, 1);
        Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null);
        String value = defaultValue;
        // A null cursor or an empty result leaves defaultValue as the answer.
        if (cursor != null && cursor.moveToFirst()) {
            value = cursor.getString(cursor.getColumnIndex(AppUtils.decode("vauel")));
        }
        // Reached whether or not a row was found, so the cursor is closed in both cases.
        closeCursor(cursor);
        return value;
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

}
