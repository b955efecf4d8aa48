/*
 * Static entry points for sending an EventBuilder. Every method, whatever its name, ends in
 * Defaults.flush, which calls eventBuilder.send with false as its first argument and convert as
 * its second. The forms without flags use convert false and flags 3.
 */
package app.log;

import app.analytics2.EventBuilder;

public interface Logs {

    /** Defaults.flush under the other names and forms that callers use; without flags, with its defaults. */
    static void flush(EventBuilder eventBuilder) {
        Defaults.flush(eventBuilder, false, 3);
    }

    static void flush(EventBuilder eventBuilder, boolean convert, int flags) {
        Defaults.flush(eventBuilder, convert, flags);
    }

    static void report(EventBuilder eventBuilder) {
        Defaults.flush(eventBuilder, false, 3);
    }

    /**
     * Same as flush(eventBuilder) under a shorter name.
     */
    static void d(EventBuilder eventBuilder) {
        Defaults.flush(eventBuilder, false, 3);
    }

    static void report(EventBuilder eventBuilder, boolean convert, int flags) {
        Defaults.flush(eventBuilder, convert, flags);
    }

    static void send(EventBuilder eventBuilder, boolean convert, int flags) {
        Defaults.flush(eventBuilder, convert, flags);
    }

    static void etch(EventBuilder eventBuilder, boolean convert, int flags) {
        Defaults.flush(eventBuilder, convert, flags);
    }

    /** Reports that the page named page was shown: an event of that name, with no params. */
    static void logPage(String page) {
        Defaults.flush(new EventBuilder(page));
    }

/**
 * Declared inside an interface, so it is implicitly public and static and is reached as
 * Logs.Defaults.
 */
final class Defaults {

        public static void flush(EventBuilder eventBuilder) {
            flush(eventBuilder, false, 3);
        }

        public static void send(EventBuilder eventBuilder, boolean convert, int flags) {
            flush(eventBuilder, convert, flags);
        }

        public static void flush(EventBuilder eventBuilder, boolean convert, int flags) {
            // Example: flags 3 has the 2 bit set, so convert is forced to false, while flags 1
            // leaves convert as passed. The default of 3 therefore always sends with convert
            // false.
            if ((flags & 2) != 0) {
                convert = false;
            }
            eventBuilder.send(false, convert);
        }
    }
}
