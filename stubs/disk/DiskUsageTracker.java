package disk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidVideoCache's disk usage policy (not served by any registry): a cached
 * file that is played again is touched, and the cache folder is then trimmed, oldest file first,
 * until accept() holds for what is left. The work runs on one background thread.
 */
public abstract class DiskUsageTracker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DiskUsageTracker");
        thread.setDaemon(true);
        return thread;
    });

    /** Whether the folder may keep this many bytes in this many files. */
    protected abstract boolean accept(File file, long totalSize, int totalCount);

    /** Marks the file as used now and trims its folder. */
    public class TouchTask implements Callable<Void> {
        private final File file;

        public TouchTask(File file) {
            this.file = file;
        }

        @Override
        public Void call() {
            file.setLastModified(System.currentTimeMillis());
            trim(file.getParentFile());
            return null;
        }
    }

    void trim(File folder) {
        File[] found = folder == null ? null : folder.listFiles();
        if (found == null) {
            return;
        }
        List<File> files = new ArrayList<>(Arrays.asList(found));
        files.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long totalSize = 0;
        for (File f : files) {
            totalSize += f.length();
        }
        int totalCount = files.size();
        for (File f : files) {
            if (accept(f, totalSize, totalCount)) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                totalSize -= length;
                totalCount--;
            }
        }
    }
}
