/*
 * Keeps download task records in a static in-memory map that is backed by the status DAO of a
 * DownloadDatabase. A lookup checks the map first, falls back to the database and caches any
 * record it finds. findEntry tries a key generated from the payload, then the payload URL.
 * saveEntry merges the supplied source info into the found or new record and writes it back. Every
 * public method needs database to be set first and otherwise throws IllegalStateException.
 */
package app.downloader.core;

import app.device.DownloadUtils;
import app.download.db.DownloadTask;
import app.download.info.UploadPayload;
import app.download5.DownloadSource;
import app.util3.AppUtils;
import com.normetra.lib.downloader.db.DownloadDatabase;

import java.util.HashMap;

public final class EntryStore {
    public static DownloadDatabase database;
    /**
     * Records stay here for the life of the process; nothing in this class removes them.
     */
    public static final HashMap<String, DownloadTask> entries = new HashMap<>();

    public static DownloadTask loadEntry(String key) {
        if (database == null) {
            String message = AppUtils.unscramble("pelthieaios ndl ta ritelcmfs ");
            throw new IllegalStateException(message.toString());
        }
        HashMap<String, DownloadTask> hashMap = entries;
        DownloadTask entry = hashMap.get(key);
        // Misses are not cached, so a key with no record goes to the database on every call.
        if (entry == null) {
            entry = null;
            try {
                entry = database.getStatusDao().findTask(key);
            } catch (Exception ignored) {
                // a failed lookup counts as a missing entry
            }
            if (entry != null) {
                hashMap.put(key, entry);
            }
        }
        return entry;
    }

    public static long getEntryLength(UploadPayload uploadPayload) {
        if (database == null) {
            String message = AppUtils.unscramble("pelthieaios ndl ta ritelcmfs ");
            throw new IllegalStateException(message.toString());
        }
        DownloadTask entry = findEntry(uploadPayload);
        // Returns -1 when no record exists, and also when the record's length was never filled in,
        // because a new record starts at -1.
        return entry != null ? entry.totalBytes : -1L;
    }

    public static DownloadTask findEntry(UploadPayload uploadPayload) {
        if (database == null) {
            String message = AppUtils.unscramble("pelthieaios ndl ta ritelcmfs ");
            throw new IllegalStateException(message.toString());
        }
        DownloadTask loadEntry = loadEntry(app.device.AppUtils.instance.generate(uploadPayload));
        // The fallback by raw URL also finds records that were saved or cached under the URL as
        // key.
        return loadEntry == null ? loadEntry(uploadPayload.getUrl()) : loadEntry;
    }

    public static void saveEntry(UploadPayload uploadPayload, DownloadSource.SourceInfo sourceInfo) {
        if (database == null) {
            String message = AppUtils.unscramble("pelthieaios ndl ta ritelcmfs ");
            throw new IllegalStateException(message.toString());
        }
        String key = app.device.AppUtils.instance.generate(uploadPayload);
        // A record found by its URL key is updated in place and is not stored again under the
        // generated key.
        DownloadTask entry = findEntry(uploadPayload);
        if (entry == null) {
            // A new record starts with empty strings, length -1 and no headers, so the merge below
            // fills only the fields the source supplies.
            entry = new DownloadTask(key, AppUtils.unscramble(""), -1L, AppUtils.unscramble(""), null);
            entries.put(key, entry);
        }
        // Empty strings, a length of -1 and null headers leave the record's existing values
        // unchanged.
        String str = sourceInfo.url;
        if (str.length() > 0) {
            entry.url = str;
        }
        String str2 = sourceInfo.contentType;
        if (str2.length() > 0) {
            entry.filePath = str2;
        }
        long contentLength = sourceInfo.contentLength;
        if (contentLength != -1L) {
            entry.totalBytes = contentLength;
        }
        HashMap<String, String> hashMap = sourceInfo.headers;
        if (hashMap != null) {
            entry.headers = hashMap;
        }
        try {
            database.getStatusDao().saveTask(entry);
        } catch (Exception ignored) {
            // the in-memory entry stays usable when the database write fails
        }
    }
}
