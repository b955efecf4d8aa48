package app.media.player;

/**
 * Sent by start(): runs the export's ExportTask work on the worker.
 */
public final class StartTask extends MediaExportJob.ExportTask {
    public StartTask(MediaExportJob<?> owner) {
        super(owner);
    }
}
