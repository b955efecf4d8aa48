package app.download.db;

/**
 * One segment row of SegmentDao's table. position is written back by the download loop as the
 * segment advances; the other columns are fixed once the row is made.
 */
public final class LogEntry {
    public final String label;
    public final long offset;
    public final long length;
    public long position;
    public final long timestamp;
    public final int level;
    public final String tag;
    public final String message;

    public LogEntry(String label, long offset, long length, long position, long timestamp, int level, String tag, String message) {
        this.label = label;
        this.offset = offset;
        this.length = length;
        this.position = position;
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
