package app.media.player;

import app.audio.graph.RangeFilter;
import app.media.api.MediaInfo;
import app.media.listener.Completion;
import app.media.listener.MediaListener;
import settings2.TrackSettings;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * A media export into a cache directory: a SessionTask builds the graph for one MediaInfo, and
 * the registered MediaListeners follow its progress and get the output file's path at the end.
 */
public final class MediaPlayer2 extends MediaExportJob<MediaInfo> {
    public final Object progressLock = new Object();
    /** Changed and walked only under progressLock. */
    public final ArrayList<MediaListener> listeners = new ArrayList<>();
    public final LinkedBlockingDeque<Completion> pendingEvents = new LinkedBlockingDeque<>();
    public final RangeFilters rangeFilters = new RangeFilters();
    /** The output file of the current export. */
    public String currentUrl;
    /** The temporary copy of a content source, deleted when the export ends. */
    public String lastError;
    public TrackSettings renderer;

    public MediaPlayer2(String cacheDir) {
        super(MediaPlayer2.class.getSimpleName(), cacheDir);
    }

    public final void removeListener(MediaListener listener) {
        synchronized (progressLock) {
            listeners.remove(listener);
        }
    }

    /** The range filters of the built graph's audio and video chains. */
    public static final class RangeFilters {
        public RangeFilter audioFilter;
        public RangeFilter videoFilter;
    }

    /** Builds the export graph for request on the worker, then prepares it. */
    public static final class SessionTask extends ExportTask {
        public final MediaPlayer2 player;
        public final MediaInfo request;

        public SessionTask(MediaPlayer2 player, MediaInfo request) {
            super(player);
            this.player = player;
            this.request = request;
        }
    }
}
