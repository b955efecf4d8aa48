package app.media.player;

/**
 * Sent by cancel(): runs the export's ExportTask work on the worker.
 */
public final class ReleaseTask extends MediaExportJob.ExportTask {
    public ReleaseTask(MediaExportJob<?> owner) {
        super(owner);
    }
}
