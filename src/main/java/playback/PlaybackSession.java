package playback;

import app.audio2.Timestamp;
import app.offline.resource.OfflineResourceWorker;
import app.state2.ProcessContext;
import tasks2.CancellableTask;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Playback statistics of a video surface: frames counts the frames presented, and while the
 * session runs, a RenderTask on its own thread takes that count once every options period and
 * logs it as the frame rate.
 */
public final class PlaybackSession {
    /** The period of the RenderTask. */
    public static final Timestamp options = Timestamp.fromMillis(1000L);

    /** The frame size of the presented video, kept by its owner. */
    public interface Counter {
    }

    public final String name;
    public final ProcessContext pipeline;
    public final AtomicInteger frames = new AtomicInteger(0);
    public Counter counter;
    public boolean started;
    public CancellableTask pendingTask;
    public int framesPerPeriod;

    public PlaybackSession(String name) {
        this.name = name;
        this.pipeline = new ProcessContext(name);
    }

    public static final class RenderTask extends CancellableTask {
        public final PlaybackSession session;

        public RenderTask(PlaybackSession session) {
            super(session.pipeline, options);
            this.session = session;
        }

        @Override
        public final void doRun() {
            session.framesPerPeriod = session.frames.getAndSet(0);
            OfflineResourceWorker.logInfo(session.name, "fps=" + session.framesPerPeriod);
        }
    }
}
