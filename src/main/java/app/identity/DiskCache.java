/*
 * File-backed string cache with one instance per cache directory and process id, storing each key
 * in a file named from its hash code. write() stores the value, then accountWrite evicts the least
 * recently touched files until the size limit holds. read() touches the file, checks an optional
 * lifetime header through CacheHeader and deletes expired entries. Both paths keep CacheFolder's
 * touch times, total size and file count up to date.
 */
package app.identity;

import Hashing.ListAppender;

import android.content.Context;
import android.os.Process;

import app.live.dispatch.DispatchRunnable2;
import app.util3.AppUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class DiskCache {
    /**
     * Keyed by the cache directory's absolute path joined with a suffix that holds the process id,
     * and filled lazily by getInstance.
     */
    public static final HashMap instances = new HashMap();
    public final CacheFolder folder;

    public static final class CacheHeader {
        /**
         * Copies bytes from index from up to, but not including, to into a new array of length to
         * - from. If bytes ends before to, the tail stays zero. For from 14 and to 17 it returns
         * bytes 14 to 16. A negative length throws IllegalArgumentException.
         */
        public static byte[] copyRange(int from, int to, byte[] bytes) {
            int length = to - from;
            if (length < 0) {
                throw new IllegalArgumentException(ListAppender.append("  >", new StringBuilder().append(from), to));
            }
            byte[] range = new byte[length];
            System.arraycopy(bytes, from, range, 0, Math.min(bytes.length - from, length));
            return range;
        }

        // An entry with a lifetime starts with a 13-digit save time, a '-', the lifetime in seconds and a space.
        public static boolean hasExpiryHeader(byte[] bytes) {
            boolean hasHeader = false;
            // Byte 13 must be '-' (45), and the first space (32) must come after index 14, so at
            // least one lifetime character sits between them. For thirteen digits, "-60 v", the
            // space is at index 16 and the header is accepted; with "- v" the space is at 14 and
            // it is not.
            if (bytes != null && bytes.length > 15 && bytes[13] == 45) {
                for (int ix = 0; ix < bytes.length; ix++) {
                    // Only the position of the first space is checked. The characters before it
                    // are not checked to be digits, so a non-numeric header makes parseLong in
                    // isExpired throw NumberFormatException.
                    if (bytes[ix] == 32) {
                        if (ix > 14) {
                            hasHeader = true;
                        }
                        return hasHeader;
                    }
                }
                return hasHeader;
            }
            return hasHeader;
        }

        public static boolean isExpired(String stringData) {
            byte[] bytes = stringData.getBytes();
            boolean expired = false;
            String[] parts;
            if (hasExpiryHeader(bytes)) {
                // Splits the header into the 13-byte save time and the lifetime text that lies
                // between the '-' at index 13 and the first space.
                String savedAt = new String(copyRange(0, 13, bytes));
                int spaceIndex = 0;
                while (true) {
                    if (spaceIndex >= bytes.length) {
                        spaceIndex = -1;
                        break;
                    }
                    if (bytes[spaceIndex] == 32) {
                        break;
                    }
                    spaceIndex++;
                }
                parts = new String[]{savedAt, new String(copyRange(14, spaceIndex, bytes))};
            } else {
                parts = null;
            }

            if (parts != null && parts.length == 2) {
                String timeMemorized;
                // Strip leading zeros from the save time
                for (timeMemorized = parts[0]; timeMemorized.startsWith(AppUtils.unscramble("0")); timeMemorized = timeMemorized.substring(1)) {
                }

                long savedTime = Long.parseLong(timeMemorized);
                long lifetimeSeconds = Long.parseLong(parts[1]);
                // The save time is in milliseconds and the lifetime in seconds. With a save time
                // of 1,000,000 ms and a lifetime of 60, the entry is expired once the clock passes
                // 1,060,000 ms.
                if (System.currentTimeMillis() > lifetimeSeconds * 1000L + savedTime) {
                    expired = true;
                }
            }
            // Data without a valid header never expires.
            return expired;
        }
    }

    public static final class CacheFolder {
        /**
         * Maps each tracked file to its last touch time, and evictOldest removes the one with the
         * smallest time. The map is synchronized, but iteration still needs the explicit lock
         * taken in evictOldest.
         */
        public final Map<File, Long> lastModified = Collections.synchronizedMap(new HashMap<>());
        public final File directory;
        public final long maxSize;
        public final int maxFiles;
        public final AtomicLong currentSize;
        public final AtomicInteger fileCount;

        /**
         * Runs after each write, even a failed one. First, while count + 1 would exceed maxFiles,
         * the oldest file is evicted and the count lowered. Then the new file is counted, space is
         * made for its length, and its touch time is recorded on disk and in lastModified.
         */
        public static void accountWrite(CacheFolder cacheFolder, File file) {
            AtomicInteger fileCount = cacheFolder.fileCount;
            int count = fileCount.get();
            AtomicLong currentSize;
            while (true) {
                int next = count + 1;
                currentSize = cacheFolder.currentSize;
                if (next <= cacheFolder.maxFiles) {
                    break;
                }
                // Each pass lowers the count by one even when evictOldest frees nothing, so this
                // loop always ends.
                currentSize.addAndGet(-cacheFolder.evictOldest());
                count = fileCount.addAndGet(-1);
            }

            fileCount.addAndGet(1);
            long fileLength = file.length();

            // Evicts oldest files until the new file fits. With 4,900,000 bytes held, a
            // 200,000-byte file and a 5,000,000 limit, eviction continues until at most 4,800,000
            // remain or an eviction frees nothing.
            for (long size = currentSize.get(); size + fileLength > cacheFolder.maxSize; ) {
                long freed = cacheFolder.evictOldest();
                // Stops once nothing more can be evicted, so an oversized file is still kept and
                // currentSize may stay above maxSize.
                if (freed == 0L) {
                    break;
                }
                size = currentSize.addAndGet(-freed);
            }

            currentSize.addAndGet(fileLength);
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            cacheFolder.lastModified.put(file, now);
        }

        /**
         * Two keys with the same hashCode map to one file, so the later write replaces the earlier
         * value.
         */
        public final File fileFor(String keyIn) {
            return new File(this.directory, keyIn.hashCode() + AppUtils.unscramble(""));
        }

        /**
         * Scans under the map's lock for the file with the smallest touch time, deletes it and
         * returns its length measured before deletion. It returns 0 when nothing is tracked. The
         * length is returned whether or not the delete succeeded; only a successful delete stops
         * tracking the file.
         */
        public final long evictOldest() {
            if (this.lastModified.isEmpty()) {
                return 0L;
            }
            Set<Map.Entry<File, Long>> entries = this.lastModified.entrySet();
            File oldestFile;
            synchronized (this.lastModified) {
                oldestFile = null;
                Long lowestTime = null;
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        lowestTime = entry.getValue();
                        continue;
                    }
                    Long timestamp = entry.getValue();
                    if (timestamp < lowestTime) {
                        oldestFile = entry.getKey();
                        lowestTime = timestamp;
                    }
                }
            }

            if (oldestFile != null) {
                long fileSize = oldestFile.length();
                if (oldestFile.delete()) {
                    this.lastModified.remove(oldestFile);
                }
                return fileSize;
            }
            return 0L;
        }

        public CacheFolder(File folder) {
            this.directory = folder;
            // The limits are fixed at 5,000,000 bytes and Integer.MAX_VALUE files. currentSize and
            // fileCount start at 0.
            this.maxSize = 5000000L;
            this.maxFiles = Integer.MAX_VALUE;
            this.currentSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            new Thread(new DispatchRunnable2(this, 3)).start();
        }
    }

    public final String read(String keyIn) {
        // A null key returns at once, without touching the disk or the accounting.
        if (keyIn == null) {
            return AppUtils.unscramble("");
        }
        CacheFolder folder = this.folder;
        File file = folder.fileFor(keyIn);
        if (!file.exists()) {
            return null;
        }
        // Reading counts as use: the touch time is updated before expiry is checked, so entries
        // that are read survive eviction longer.
        long now = System.currentTimeMillis();
        file.setLastModified(now);
        folder.lastModified.put(file, now);

        BufferedReader reader = null;
        boolean expired = false;
        String content = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            StringBuilder builder = new StringBuilder();
            String line;
            // Lines are joined without their line breaks, so a stored multi-line value comes back
            // as one line.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            if (CacheHeader.isExpired(builder.toString())) {
                expired = true;
            } else {
                content = builder.toString();
                // An unexpired entry with a header is returned with everything up to and including
                // the first space removed. For thirteen digits followed by "-60 hello" the result
                // is "hello".
                if (content != null && CacheHeader.hasExpiryHeader(content.getBytes())) {
                    content = content.substring(content.indexOf(' ') + 1);
                }
            }
        } catch (IOException e) {
            // On an IOException the file is left in place and its accounting untouched, and null
            // is returned.
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // An expired entry is deleted on read, leaves the tracked size and count, and is reported
        // as missing.
        if (expired) {
            File expiredFile = folder.fileFor(keyIn);
            long touchedAt = System.currentTimeMillis();
            expiredFile.setLastModified(touchedAt);
            long length = expiredFile.length();
            // currentSize and fileCount are lowered only when the delete succeeds and the file was
            // still tracked, so a file that was never counted can't reduce the totals.
            if (expiredFile.delete() && folder.lastModified.remove(expiredFile) != null) {
                folder.currentSize.addAndGet(-length);
                folder.fileCount.addAndGet(-1);
            }
            return null;
        }
        return content;
    }

    /**
     * A null key is ignored. The value is written as given, so any lifetime header must already be
     * at its front. Any earlier accounting for the same file is undone first, so overwriting a key
     * doesn't count its size twice.
     */
    public final void write(String keyIn, String value) {
        if (keyIn == null) {
            return;
        }
        CacheFolder folder = this.folder;
        File file = folder.fileFor(keyIn);
        if (folder.lastModified.remove(file) != null) {
            folder.currentSize.addAndGet(-file.length());
            folder.fileCount.addAndGet(-1);
        }
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs in finally, so even a failed write is counted with whatever length the file has
            // on disk.
            CacheFolder.accountWrite(folder, file);
        }
    }

    public DiskCache(File directory) {
        // Throws when the directory is missing and can't be created.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new RuntimeException(AppUtils.unscramble("c   nks'd earaminti") + directory.getAbsolutePath());
        } else {
            this.folder = new CacheFolder(directory);
        }
    }

    /**
     * Returns this process's instance for the cache subdirectory under the context's cache
     * directory, creating it on first use. The lookup and the insert build the same path-plus-pid
     * key, so later calls get the same instance.
     */
    public static DiskCache getInstance(Context context) {
        String cacheName = AppUtils.unscramble("AeCcha");
        File cacheDir = new File(context.getCacheDir(), cacheName);
        HashMap instances = DiskCache.instances;
        String path = String.valueOf(cacheDir.getAbsoluteFile());
        String suffix = AppUtils.unscramble("_") + Process.myPid();
        DiskCache cache = (DiskCache) instances.get(path + suffix);
        if (cache == null) {
            cache = new DiskCache(cacheDir);
            String absolutePath = cacheDir.getAbsolutePath();
            String pidSuffix = AppUtils.unscramble("_") + Process.myPid();
            instances.put(absolutePath + pidSuffix, cache);
        }

        return cache;
    }
}
