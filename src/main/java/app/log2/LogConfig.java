package app.log2;

import app.download9.DownloadConfig;
import app.listener4.RecordListener;
import app.listener4.Releasable;

public final class LogConfig {
    public DownloadConfig settings = new DownloadConfig(new DownloadConfig.DownloadConfigBuilder());

    public RecordListener recordListener;

    public Releasable textListener;

    /** Whether log lines go to files (the builder's enabled). */
    public boolean fileEnabled;

    /** Whether the log files are uploaded with the crash reports. */
    public boolean uploadWithCrash;

    /** Whether the log uploader runs; logs are uploaded when they go with the crash reports. */
    public boolean uploadEnabled;

    /** The lowest level written (android.util.Log's numbers). */
    public int level;

    /** The folder of the log files, and the prefix of their names. */
    public String dirPath;

    public String prefix;

    public boolean debug;

    public LogConfig() {
    }

    /** The log settings the application builds at start, taken from the builder. */
    public LogConfig(Builder builder) {
        fileEnabled = builder.enabled;
        uploadWithCrash = builder.uploadWithCrash;
        uploadEnabled = builder.uploadWithCrash;
        level = builder.level;
        dirPath = builder.dir;
        prefix = builder.filePrefix;
        debug = builder.debug;
    }

    public static final class Builder {
        public boolean enabled;
        public boolean uploadWithCrash;
        public int level;
        public String dir;
        public String filePrefix;
        public boolean debug;
    }

    /**
     * A level passes when it is at least the configured level; with 3, levels 3 to 5 pass and 1 and
     * 2 are dropped.
     */
    public final boolean isLoggable(int i) {
        return level <= i;
    }

    /**
     * Returns true when a record listener is set and the tag is not filtered out.
     */
    public final boolean hasRecordListener(String str) {
        if (recordListener != null) {
            DownloadConfig settings = this.settings;
            if (settings.recordFilterEnabled) {
                return !settings.filteredTags.contains(str);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when a text listener is set and the tag is not filtered out.
     */
    public final boolean hasTextListener(String str) {
        if (textListener != null) {
            DownloadConfig settings = this.settings;
            if (settings.textFilterEnabled) {
                return !settings.filteredTags.contains(str);
            }
            return true;
        }
        return false;
    }
}
