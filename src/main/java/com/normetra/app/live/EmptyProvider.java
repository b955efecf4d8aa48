/*
 * A content provider that stores nothing: onCreate reports false, query and insert return null,
 * and update and delete report zero rows changed.
 */
package com.normetra.app.live;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.util3.AppUtils;

public final class EmptyProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    // The type comes from AppUtils.unscramble; the URI is never inspected.
    return AppUtils.unscramble("");
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }
}
