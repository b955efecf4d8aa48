/*
 * A content provider whose only active operation is insert: it hands the URI and values to
 * processUri, which checks the URI path and that values is non-null, reads a key string from
 * PackageConfigKeyProvider and passes it to ConfigManager.applyConfig. When
 * ConfigManager.clientInfo is still null, the same work is posted to the main thread as an
 * InsertTask. Query, getType, delete and update do nothing and return null or zero.
 */
package com.normetra.lib.cloudconfig.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.normetra.lib.cloudconfig.core.ConfigManager;

import app.util3.AppUtils;

import app.config.sync.InsertTask;

import app.config11.PackageConfigKeyProvider;

import kotlin.text.StringsKt;

import app.handler.ThreadUtils;

public final class ConfigProvider extends ContentProvider {
    public static final int FLAG_NONE = 0;
    @Override
    public final Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri url) {
        return null;
    }

    @Override
    public final Uri insert(Uri url, final ContentValues values) {
        if (ConfigManager.clientInfo != null) {
            processUri(url, values);
        } else {
            // Config manager not ready yet; defer handling
            ThreadUtils.runOnMainThread(new InsertTask(this, url, values));
        }
        // Insert returns null on both branches, so callers never receive a row URI.
        return null;
    }

    public static void processUri(Uri url, ContentValues values) {
        final String authority = url.getPath();
        // The prefix match is case-sensitive because ignoreCase is false, and a null, blank or
        // non-matching path ends processing with no effect.
        if (authority == null || StringsKt.isBlank(authority) || !StringsKt.startsWith(authority, AppUtils.unscramble("f_thepctuaed"), false)) {
            return;
        }

        if (values == null) {
            return;
        }

        // The inserted ContentValues are only checked for null; the key that gets applied comes
        // from PackageConfigKeyProvider, and a null or blank key stops here.
        String configKey = PackageConfigKeyProvider.instance.getString(AppUtils.unscramble("l_dfauicolnocolcg_"), AppUtils.unscramble(""));

        if (configKey == null || StringsKt.isBlank(configKey)) {
            return;
        }

        ConfigManager.applyConfig(configKey);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }
}
