/*
 * Shared default wait of 50 ms, held as 50,000,000 ns.
 */
package app.config17;

import app.audio2.Timestamp;

public final class TimeDefaults {
    public static final Timestamp DEFAULT_WAIT = Timestamp.fromMillis(50);
}
