/*
 * Callback taking an event list, four boolean flags and a text.
 */
package app.chat.msg;

import java.util.ArrayList;

public interface EventLogger {
    void logEvent(ArrayList events, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, String text);
}
