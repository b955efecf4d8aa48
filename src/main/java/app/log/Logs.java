package app.log;

import app.analytics2.EventBuilder;

public interface Logs {

final class Defaults {

        public static void flush(EventBuilder eventBuilder, boolean convert, int flags) {
            // Bit 2 of flags forces convert off before the event is sent.
            if ((flags & 2) != 0) {
                convert = false;
            }
            eventBuilder.send(false, convert);
        }
    }
}
