package contracts;

import app.audio2.ArrivalLatch;

/**
 * A media node that moves through the connection states: prepared, started, stopped and released,
 * with the current state open to checks.
 */
public interface ConnectionStates {

    enum ConnectionState {
        STATE_NONE,
        STATE_PREPARED,
        STATE_RUNNING,
        STATE_PAUSE,
        STATE_PREVIEW,
        STATE_STOP_PREVIEW,
        STATE_STOP,
        STATE_RELEASE,
        STATE_ERROR
    }

    boolean isState(ConnectionState state);

    boolean isNotState(ConnectionState state);

    FrameInfo prepare();

    FrameInfo start(ArrivalLatch latch);

    FrameInfo stop(ArrivalLatch latch);

    FrameInfo release();
}
