package app.log2;

import app.download9.DownloadConfig;
import app.listener4.RecordListener;
import app.listener4.Releasable;

public final class LogConfig {
    public DownloadConfig settings = new DownloadConfig(new DownloadConfig.DownloadConfigBuilder());

    public RecordListener recordListener;

    public Releasable textListener;

    /**
     * A level passes when it is at least settings.maxConnections; with 3, levels 3 to 5 pass and 1
     * and 2 are dropped.
     */
    public final boolean isLoggable(int i) {
        return settings.maxConnections <= i;
    }

    /**
     * Returns true exactly when a record listener is set.
     */
    public final boolean hasRecordListener(String str) {
        if (recordListener != null) {
            DownloadConfig settings = this.settings;
            if (settings.recordFilterEnabled) {
                settings.filteredTags.contains(str);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true exactly when a text listener is set.
     */
    public final boolean hasTextListener(String str) {
        if (textListener != null) {
            DownloadConfig settings = this.settings;
            if (settings.textFilterEnabled) {
                settings.filteredTags.contains(str);
            }
            return true;
        }
        return false;
    }
}
