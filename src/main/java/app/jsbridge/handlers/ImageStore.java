/*
 * Inserts an image into the shared MediaStore images collection and copies its bytes in.
 * saveImageFile opens a readable file and hands the stream to saveImage. saveImage builds the
 * column values, inserts a row, writes the data through the row's output stream and calls
 * finishPendingImage to publish it; a failed copy deletes the row again. From API 29 the row is
 * placed by name and relative path, and it carries a flag while it is written. Below that level,
 * saveImage picks a free absolute path in the public pictures directory, testing each candidate
 * with findImageUri.
 */
package app.jsbridge.handlers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.jvm.internal.Ref;

import app.logging3.AppLogger;
import app.picture.PictureUtilsKt;
import app.util3.AppUtils;


import kotlin.io.CloseableKt;

import app.text.MessageBuilder;

import kotlin.io.FilesKt;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class ImageStore
{
    /**
     * The standard pictures directory name. It is the relative path on API 29 and up, and it
     * locates the public directory below that level.
     */
    public static final String PICTURES_DIRECTORY = Environment.DIRECTORY_PICTURES;

    /**
     * Returns the inserted content URI, or null when no row can be inserted or opened for writing.
     * The passed stream is closed here whenever the copy runs.
     */
    public static final Uri saveImage(final Context context, final FileInputStream fileInputStream, final String fileName) throws IOException {
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            final Ref.ObjectRef<File> pendingFile = new Ref.ObjectRef<>();
            final ContentValues contentValues = new ContentValues();
            // Suffixes are matched against the root-locale lowercase name, so mixed-case
            // extensions still match.
            final String lowerCase = fileName.toLowerCase(Locale.ROOT);
            String mimeType;
            if (StringsKt.endsWith(lowerCase, AppUtils.unscramble(".png"), false)) {
                mimeType = AppUtils.unscramble("i/agnmepg");
            }
            else if (StringsKt.endsWith(lowerCase, AppUtils.unscramble(".jpg"), false) || StringsKt.endsWith(lowerCase, AppUtils.unscramble(".jegp"), false)) {
                mimeType = AppUtils.unscramble("i/mpegjgae");
            }
            else if (StringsKt.endsWith(lowerCase, AppUtils.unscramble(".wbpe"), false)) {
                mimeType = AppUtils.unscramble("i/meegwpab");
            }
            else if (StringsKt.endsWith(lowerCase, AppUtils.unscramble(".gif"), false)) {
                mimeType = AppUtils.unscramble("i/afimegg");
            }
            else {
                // An unknown suffix leaves the type out of the values entirely instead of storing
                // null.
                mimeType = null;
            }
            if (mimeType != null) {
                contentValues.put(AppUtils.unscramble("mtmepi_ye"), mimeType);
            }
            // Both timestamp columns get the same value in whole seconds; for example, 123456789
            // ms gives 123456.
            final long seconds = System.currentTimeMillis() / 1000L;
            contentValues.put(AppUtils.unscramble("daad_eddte"), Long.valueOf(seconds));
            contentValues.put(AppUtils.unscramble("dmief_didetoa"), Long.valueOf(seconds));
            final int sdkInt = Build.VERSION.SDK_INT;
            // Numbering starts at 1 and is used only on the path for older API levels.
            int counter = 1;
            final String picturesDirectory = ImageStore.PICTURES_DIRECTORY;
            Uri contentUri;
            Uri uri;
            if (sdkInt >= 29) {
                contentValues.put(AppUtils.unscramble("_lasnpe_ymiad"), fileName);
                contentValues.put(AppUtils.unscramble("riaapth_etlve"), picturesDirectory);
                // The value 1 marks the row while it is being written. finishPendingImage writes 0
                // under the same key once the copy is done.
                contentValues.put(AppUtils.unscramble("insiepdg_n"), Integer.valueOf(1));
                contentUri = MediaStore.Images.Media.getContentUri(AppUtils.unscramble("enryameirrp_atlx"));
                uri = contentResolver.insert(contentUri, contentValues);
            }
            else {
                final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(picturesDirectory);
                // If the directory is missing and cannot be created, nothing is inserted and null
                // is returned after the warning below.
                if (!externalStoragePublicDirectory.exists() && !externalStoragePublicDirectory.mkdirs()) {
                    AppLogger.shared.e("508b525", "b5ab2e2812");
                    uri = null;
                }
                else {
                    File file = new File(externalStoragePublicDirectory, fileName);
                    final String baseName = FilesKt.getNameWithoutExtension(file);
                    // The extension is the text after the last dot, or empty when the name has
                    // none.
                    final String extension = StringsKt.substringAfterLast(file.getName(), '.', "");
                    Uri imageUri = findImageUri(contentResolver, file.getAbsolutePath());
                    // Number the file name until no image with that path exists.
                    while (imageUri != null) {
                        // If pic.png is taken, the first candidate is pic, an opening parenthesis,
                        // 1, the unscrambled separator and png. Each further collision raises the
                        // number by one until findImageUri reports no match.
                        final String numberedName = new StringBuilder(baseName).append('(').append(counter).append(AppUtils.unscramble(").")).append(extension).toString();
                        file = new File(externalStoragePublicDirectory, numberedName);
                        imageUri = findImageUri(contentResolver, file.getAbsolutePath());
                        ++counter;
                    }
                    contentValues.put(AppUtils.unscramble("_lasnpe_ymiad"), file.getName());
                    final String absolutePath = file.getAbsolutePath();
                    AppLogger.shared.v(AppUtils.unscramble("CneedmmIagvaamSo"), AppUtils.unscramble("sf iv:ea le") + absolutePath);
                    contentValues.put(AppUtils.unscramble("_dtaa"), absolutePath);
                    // Remembered so finishPendingImage can record the file's length; it stays null
                    // on API 29 and up.
                    pendingFile.element = file;
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    uri = contentResolver.insert(contentUri, contentValues);
                }
            }
            // insert gives null when the provider refuses the row, so there is nothing to clean up
            // here.
            if (uri == null) {
                AppLogger.shared.w("508b525", "ba5f04f1");
                return null;
            }
            OutputStream outputStream;
            try {
                outputStream = contentResolver.openOutputStream(uri);
            }
            catch (FileNotFoundException ex) {
                // A stream that cannot be opened is logged and then handled like a null stream,
                // returning null.
                AppLogger.shared.e("508b525", "bfd02" + ex);
                outputStream = null;
            }
            if (outputStream == null) {
                return null;
            }
            Throwable outputError = null;
            try {
                Throwable inputError = null;
                try {
                    PictureUtilsKt.copyStream(fileInputStream, outputStream);
                    // Publishing happens inside the guarded block, so a failure there also deletes
                    // the row.
                    finishPendingImage(uri, context, contentResolver, pendingFile.element);
                }
                catch (Throwable t) {
                    inputError = t;
                    throw t;
                }
                finally {
                    // The caller's input stream is closed right after the copy, even when the copy
                    // fails.
                    CloseableKt.closeFinally(fileInputStream, inputError);
                }
            }
            catch (Throwable t) {
                outputError = t;
                // The entry inserted above is removed, so a failed copy leaves no empty or
                // pending image behind.
                contentResolver.delete(uri, null, null);
                // On failure the output stream is closed only after this delete, by the finally
                // below.
                throw t;
            }
            finally {
                CloseableKt.closeFinally(outputStream, outputError);
            }
            return uri;
        }
        catch (Throwable undeclared) {
            // Every throwable leaves unchanged; sneakyThrow only avoids wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Marks a written row as complete. Below API Q it stores the file size when a file is known
     * and sends a broadcast carrying the URI. From Q on it clears the flag that saveImage set.
     */
    public static final void finishPendingImage(final Uri uri, final Context context, final ContentResolver resolver, final File file) {
        final ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file != null) {
                contentValues.put(AppUtils.unscramble("_szei"), Long.valueOf(file.length()));
            }
            resolver.update(uri, contentValues, null, null);
            context.sendBroadcast(new Intent(AppUtils.unscramble("aitanIA__n.toANAEicENNrnMEIn.RdtCoDFiLS.e_CdS"), uri));
        }
        else {
            contentValues.put(AppUtils.unscramble("insiepdg_n"), Integer.valueOf(0));
            resolver.update(uri, contentValues, null, null);
        }
    }

    /**
     * Looks for an existing image at an absolute path and returns it as a URI, or null. From API Q
     * on it always answers null.
     */
    public static final Uri findImageUri(final ContentResolver resolver, final String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        final File file = new File(path);
        // A readable file already on disk gives a file URI without any query, even if the media
        // store has no row for it.
        if (file.canRead() && file.exists()) {
            AppLogger.shared.v(AppUtils.unscramble("CneedmmIagvaamSo"), MessageBuilder.build("q:hrty ap:e u", new StringBuilder(), path, " tssxie"));
            return Uri.fromFile(file);
        }
        final Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String[] projection = { AppUtils.unscramble("_di"), AppUtils.unscramble("_dtaa") };
        final String[] selectionArgs = { path };
        // Otherwise the collection is queried with the path as the only selection argument. The
        // first matching row's id is appended to the collection URI.
        final Cursor cursor = resolver.query(externalContentUri, projection, AppUtils.unscramble("_ d=at=?a "), selectionArgs, null);
        if (cursor != null) {
            Throwable error = null;
            try {
                if (cursor.moveToNext()) {
                    final Uri withAppendedId = ContentUris.withAppendedId(externalContentUri, cursor.getLong(cursor.getColumnIndexOrThrow(AppUtils.unscramble("_di"))));
                    AppLogger.shared.v(AppUtils.unscramble("CneedmmIagvaamSo"), AppUtils.unscramble("q:hrty ap:e u") + path + AppUtils.unscramble(" tiirs u :xse") + withAppendedId);
                    return withAppendedId;
                }
                return null;
            }
            catch (Throwable t) {
                error = t;
                throw t;
            }
            finally {
                // The cursor is closed on every exit, including both returns inside the try.
                CloseableKt.closeFinally(cursor, error);
            }
        }
        // A null cursor from the provider is treated as no match.
        return null;
    }

    public static final Uri saveImageFile(final Context context, final String fileName, final File file) {
        try {
            // Returns null without touching the media store when the file is unreadable or absent.
            if (file.canRead() && file.exists()) {
                final FileInputStream inputStream = new FileInputStream(file);
                Throwable error = null;
                final Uri saveImage;
                try {
                    saveImage = saveImage(context, inputStream, fileName);
                }
                catch (Throwable t) {
                    error = t;
                    throw t;
                }
                finally {
                    // Closes the stream once more after saveImage. This also covers the cases
                    // where saveImage returned before the copy and never closed it.
                    CloseableKt.closeFinally(inputStream, error);
                }
                return saveImage;
            }
            return null;
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
