/*
 * Stores string values as files in one directory, one file per key, and evicts least recently used
 * files when a byte limit is passed. DiskCache turns put, get and clear into file I/O, while its
 * nested DiskLimiter holds the directory, each file's last access time and the running byte and
 * file totals that both sides update. A put takes any old file for the key off the totals, writes
 * the value, then registers the file, evicting older files first when needed. A get refreshes the
 * file's time, reads it back and deletes it when its content is found expired. One instance is
 * shared per cache directory and process id.
 */
package app.cache.disk;

import android.content.Context;
import android.os.Process;

import app.util3.AppUtils;

import app.identity.DiskCache.CacheHeader;

import V2.ListRunnable;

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
	 * Keyed by absolute directory path plus process id; getInstance is the only method here that
	 * reads or fills it.
	 */
	public static final HashMap instances = new HashMap();
	public final DiskLimiter store;

	public DiskCache(File file) {
		File dir = file;
		// Creates the directory and any missing parents; if mkdirs fails, construction aborts with
		// a RuntimeException that includes the path.
		if (!dir.exists() && !dir.mkdirs()) {
			throw new RuntimeException(AppUtils.unscramble("c   nks'd earaminti") + dir.getAbsolutePath());
		}
		store = new DiskLimiter(dir);
	}

	/**
	 * @return the instance for the cache directory and the current process
	 */
	public static DiskCache getInstance(Context context) {
		File dir = new File(context.getCacheDir(), AppUtils.unscramble("AeCcha"));
		HashMap localInstances = instances;
		// The lookup key here and the key stored below are built the same way, so a second call in
		// the same process finds the first instance.
		String path = dir.getAbsoluteFile() + AppUtils.unscramble("_") + Process.myPid();
		DiskCache demo = (DiskCache) localInstances.get(path);
		if (demo == null) {
			demo = new DiskCache(dir);
			String _key = dir.getAbsolutePath() + AppUtils.unscramble("_") + Process.myPid();
			localInstances.put(_key, demo);
		}
		return demo;
	}

	public final void put(String key, String value) {
		if (key == null) {
			return;
		}

		DiskLimiter limiter = store;
		File cacheFile = limiter.fileFor(key);
		// The old file's size and count come off the totals before it is rewritten, so register
		// can add the new ones back without counting the file twice.
		if (limiter.fileTimes.remove(cacheFile) != null) {
			limiter.totalBytes.addAndGet(-cacheFile.length());
			limiter.fileCount.addAndGet(-1);
		}
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(cacheFile), 1024);
			writer.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.flush();
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Runs in finally, so the file is registered even when the write failed.
			DiskLimiter.register(limiter, cacheFile);
		}
	}

	public final String get(String key) {
		if (key == null) {
			return AppUtils.unscramble("");
		}

		DiskLimiter limiter = store;
		File cacheFile = limiter.fileFor(key);
		long l0 = System.currentTimeMillis();
		if (!cacheFile.exists()) {
			return null;
		}
		// Setting both the file time and the map entry to now makes this the newest entry, so
		// evictOldest chooses it last.
		cacheFile.setLastModified(l0);
		Long lng = l0;
		Map map = limiter.fileTimes;
		map.put(cacheFile, lng);

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(cacheFile));
			StringBuilder sb = new StringBuilder();
			// readLine drops line terminators, so a value written with line breaks comes back
			// joined without them.
			for (String line; (line = reader.readLine()) != null;) {
				sb.append(line);
			}
			String content = sb.toString();
			if (CacheHeader.isExpired(content)) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				cacheFile = limiter.fileFor(key);
				l0 = System.currentTimeMillis();
				cacheFile.setLastModified(l0);
				map = limiter.fileTimes;
				long len = cacheFile.length();
				// The length is read before deleting because a deleted file reports zero; totals
				// shrink only when the delete succeeds and the map still held the file.
				if (cacheFile.delete() && map.remove(cacheFile) != null) {
					limiter.totalBytes.addAndGet(-len);
					limiter.fileCount.addAndGet(-1);
				}
				return null;
			}

			content = sb.toString();
			// When a header is present, everything up to and including the first space is cut, so
			// a content of "x y" returns "y".
			if (content != null && CacheHeader.hasExpiryHeader(content.getBytes())) {
				content = content.substring(content.indexOf(' ') + 1);
			}
			return content;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	public final void clear() {
		File dir = store.directory;
		Map fileTimes = store.fileTimes;
		fileTimes.clear();
		AtomicLong counter = store.totalBytes;
		counter.set(0L);
		// listFiles returns null when the directory is missing or cannot be read, and then nothing
		// is deleted.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/**
	 * fileTimes maps each cached file to its last access time in milliseconds; it is a
	 * synchronized map because put, get and eviction all touch it.
	 */
	public static final class DiskLimiter {

		public final File directory;
		public final AtomicInteger fileCount;
		public final long maxBytes;
		public final int maxCount;
		public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap());

		public final AtomicLong totalBytes;

		public DiskLimiter(File dir) {
			directory = dir;
			// The byte limit is fixed at 5,000,000 and the count limit at Integer.MAX_VALUE.
			long l0 = 5000000;
			maxBytes = l0;
			int i = Integer.MAX_VALUE;
			maxCount = i;
			totalBytes = new AtomicLong();
			fileCount = new AtomicInteger();
			// The thread is started last, after the counters and the map are assigned, so it sees
			// them set.
			Thread t = new Thread(new ListRunnable(this, 11));
			t.start();
		}

		/**
		 * Must run after the file is written, because it reads the file's length to add to the
		 * byte total.
		 */
		public static void register(DiskLimiter queue, File file) {
			// evict until one more file fits the count limit
			int fileCount = queue.fileCount.get();
			while (fileCount + 1 > queue.maxCount) {
				queue.totalBytes.addAndGet(-queue.evictOldest());
				fileCount = queue.fileCount.addAndGet(-1);
			}
			queue.fileCount.addAndGet(1);
			long bcur = file.length();
			// evict until the new file fits the size limit
			long l0 = queue.totalBytes.get();
			// For example, with 4,900,000 bytes held and a new 200,000-byte file, the total would
			// be 5,100,000, so the oldest files are evicted until the sum fits.
			// It stops, too, when an eviction frees nothing.
			while (l0 + bcur > queue.maxBytes && !queue.fileTimes.isEmpty()) {
				long freed = queue.evictOldest();
				if (freed == 0L) {
					break;
				}
				l0 = queue.totalBytes.addAndGet(-freed);
			}
			queue.totalBytes.addAndGet(bcur);
			// Stamping the time last makes the new file the most recent, so older files are
			// evicted before it.
			l0 = System.currentTimeMillis();
			file.setLastModified(l0);
			queue.fileTimes.put(file, l0);
		}

		/**
		 * Finds the entry with the smallest time, deletes that file and returns its length as read
		 * before deletion, or 0 when nothing is tracked; the map entry is dropped only if the
		 * delete succeeds.
		 */
		public final long evictOldest() {
			if (fileTimes.isEmpty()) {
				return 0;
			}

			Set<Map.Entry<File, Long>> ens = fileTimes.entrySet();
			File fc = null;
			Long lfc = null;
			Map map = fileTimes;
			// Iterating the entry set of a synchronized map requires holding the map's own lock,
			// or a concurrent put could break the scan.
			synchronized (map) {
				for (Map.Entry<File, Long> entry : ens) {
					if (fc == null) {
						fc = entry.getKey();
						lfc = entry.getValue();
					} else {
						long l1 = entry.getValue();
						long l2 = lfc;
						boolean flag = l1 < l2;
						if (flag) {
							fc = entry.getKey();
							lfc = entry.getValue();
						}
					}
				}
			}
			long l = 0L;
			if (fc != null) {
				l = fc.length();
				boolean flag = fc.delete();
				if (flag) {
					fileTimes.remove(fc);
				}
			}
			return l;

		}

		/**
		 * The file name begins with the decimal key.hashCode(), so keys with equal hash codes
		 * share one file; the key "a" gives a name starting with 97.
		 */
		public final File fileFor(String key) {
			int fv = key.hashCode();
			String fn = fv + AppUtils.unscramble("");
			File _dir = directory;
			return new File(_dir, fn);
		}
	}
}
