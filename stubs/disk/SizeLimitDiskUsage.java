package disk;

import java.io.File;

/** Stand-in for AndroidVideoCache's size-capped policy: the folder keeps at most maxSize bytes. */
public class SizeLimitDiskUsage extends DiskUsageTracker {
    private final long maxSize;

    public SizeLimitDiskUsage(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean accept(File file, long totalSize, int totalCount) {
        return totalSize <= maxSize;
    }
}
