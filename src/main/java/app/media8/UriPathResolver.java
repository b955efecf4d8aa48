/*
 * Turns a content, document or file Uri into a filesystem path string, or null when it can't.
 * getPath first checks whether the Uri is a document Uri and then branches on its authority or
 * scheme. Some document ids are split on an unscrambled separator and rebuilt against external
 * storage. Others are mapped to a content Uri or media collection and looked up through
 * queryDataColumn, which reads one column from the first row of a ContentResolver query. Any
 * unmatched case ends in null, and DATE_FORMAT is not used by either method.
 */
package app.media8;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.util3.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class UriPathResolver {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(AppUtils.unscramble("yMHSMmy_SHyssydmd"));

    public static String getPath(Context context, Uri uri) {
        // DocumentProvider
        String action = AppUtils.unscramble("cndesgcta.nrosrtoumetmdadoaol..rxenie");
        String action2 = AppUtils.unscramble("cndvsnsusdpew.e..rocmrddoolniaa.toomorddi");
        String action3 = AppUtils.unscramble("cndvsicta.deosromump.mdedodor..iranie");
        // Document Uris are matched by authority against three unscrambled names. A document Uri
        // with any other authority skips the scheme checks below and returns null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (action.equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The -1 limit keeps trailing empty parts, so an id ending in the separator still
                // splits into two elements.
                String[] split2 = docId.split(AppUtils.unscramble(":"), -1);
                // The first element of split is the partition type
                String type = split2[0];
                // Only the matching type resolves here; any other type falls through to the final
                // null.
                if (AppUtils.unscramble("prayimr").equalsIgnoreCase(type))
                    return new StringBuilder().append(Environment.getExternalStorageDirectory()).append(AppUtils.unscramble("/")).append(split2[1]).toString();
            }
            else if (action2.equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // An empty id skips the lookup and falls through to null.
                if (!TextUtils.isEmpty(id))
                    try {
                        // The id is parsed as a long and appended to a fixed content Uri. A
                        // non-numeric id raises NumberFormatException, which is logged and turned
                        // into null.
                        return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse(AppUtils.unscramble("cndopcnstwsiln/d_a:adonlt/oldbo/uweo")), Long.valueOf(id)), null, null);
                    } catch (NumberFormatException e) {
                        Log.i(AppUtils.unscramble("FtlsliUie"), e.getMessage());
                        return null;
                    }
            } else if (action3.equals(uri.getAuthority())) {
                Uri uri2 = null;
                String[] split2 = DocumentsContract.getDocumentId(uri).split(AppUtils.unscramble(":"));
                String type = split2[0];
                // The type part selects which media collection to query; an unrecognized type
                // leaves uri2 null and returns null.
                if (AppUtils.unscramble("imgea").equals(type)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (AppUtils.unscramble("vieod").equals(type)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (AppUtils.unscramble("auiod").equals(type)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (uri2 == null)
                    return null;
                // The selection filters on the id part of the document id, passed as a bound
                // argument rather than joined into the text.
                String selection = AppUtils.unscramble("_i=?d");
                String[] selectionArgs = new String[]{split2[1]};
                return queryDataColumn(context, uri2, selection, selectionArgs);
            }
        } else if (AppUtils.unscramble("cnetnto").equalsIgnoreCase(uri.getScheme())) {
            // For this one authority, the last path segment is returned directly as the path, with
            // no query.
            if (AppUtils.unscramble("co.oph.e.eisotgnatngdota.ndsoplop.cmro").equals(uri.getAuthority()))
                return uri.getLastPathSegment();
            // Any other content Uri is queried as-is, with no filter.
            return queryDataColumn(context, uri, null, null);

        }
        // File
        else if (AppUtils.unscramble("file").equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        // Reached for unmatched schemes, unmatched document authorities and document types that
        // didn't resolve.
        return null;
    }

    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor set = null;
        try {
            String column = AppUtils.unscramble("_dtaa");
            // A single-column projection keeps the query to the one value that is read.
            String[] projection = new String[]{ column };
            set = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result gives null; only the first row is ever used.
            if (set != null && set.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
                // which the catch below handles.
                return set.getString(set.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException e) {
            // The failure is logged and the method then returns null.
            Log.i(AppUtils.unscramble("FtlsliUie"), String.format(Locale.getDefault(), AppUtils.unscramble("gtu_ sama[Dnael-adtto]%C  :"), e.getMessage()));
        } finally {
            if (set != null) {
                // The cursor is closed on every path, including after the early return inside the
                // try.
                set.close();
            }
        }
        return null;
    }
}
