/*
 * Forwards one annotation event to EventReporter, with a flags bitmask choosing which arguments
 * are replaced by fallback values. Three of the fallbacks are public static defaults that any
 * caller can reassign.
 */
package app.report;

import app.events4.EventReporter;

import app.util3.AppUtils;

public final class Reporter {

    public static String defaultCategory = AppUtils.unscramble("");
    public static String defaultAction = AppUtils.unscramble("");
    public static String defaultLabel = AppUtils.unscramble("");



    public static void reportEvent(
            String category,
            String action,
            String label,
            String eventId,
            String screenName,
            String itemType,
            String itemId,
            int flags
    ) {
        // Bits 1, 2, 4 and 32 replace category, action, label and itemType with the unscrambled
        // empty string.
        String cat = (flags & 1) != 0 ? AppUtils.unscramble("") : category;
        String act = (flags & 2) != 0 ? AppUtils.unscramble("") : action;
        String lab = (flags & 4) != 0 ? AppUtils.unscramble("") : label;
        // Bits 8, 16 and 64 swap in the static defaults crosswise: eventId gets defaultLabel,
        // screenName gets defaultAction and itemId gets defaultCategory. For example, flags 9
        // blanks category and sends defaultLabel as the event id.
        String evt = (flags & 8) != 0 ? defaultLabel : eventId;
        String scr = (flags & 16) != 0 ? defaultAction : screenName;
        // EventReporter takes its arguments in a different order from this method: event id,
        // category, action, item type, screen, label, item id.
        EventReporter.reportAnnotation(evt, cat, act, (flags & 32) != 0 ? AppUtils.unscramble("") : itemType, scr, lab,
                (flags & 64) != 0 ? defaultCategory : itemId);
    }
}
