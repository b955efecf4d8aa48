package app.json5;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The server clock's offset from the local clock, in milliseconds: ClockOffsetInterceptor sets it
 * from each response, and RpcService.getTimestamp adds it to the wall clock.
 */
public final class IdCounter {
    public static final AtomicLong INSTANCE = new AtomicLong();

    private IdCounter() {
    }

    public static AtomicLong getSequence() {
        return INSTANCE;
    }
}
