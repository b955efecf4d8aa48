package app.callback6;

/**
 * Stage of an offline resource load that DownloadCallback.onChunk reports with its progress.
 */
public enum LoadEvent {
    PARSING,
    END
}
