package app.media.player;

/**
 * Sent by stop(): runs the export's ExportTask work on the worker.
 */
public final class StopTask extends MediaExportJob.ExportTask {
    public StopTask(MediaExportJob<?> owner) {
        super(owner);
    }
}
