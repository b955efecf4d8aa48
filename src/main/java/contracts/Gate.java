package contracts;

import app.audio2.Timestamp;

public interface Gate {

    boolean isClosed();

    /**
     * Takes the current Timestamp and reports the outcome as a boolean.
     */
    boolean tryOpen(Timestamp now);

    boolean isReady();

    /** The pin that this gate guards (StreamPin answers itself). */
    Gate asPin();

}
