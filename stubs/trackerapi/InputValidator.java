package trackerapi;

import trackerlog.TrackerLog;

/**
 * Stand-in for the attribution tracker's input check (the Kochava SDK is not served by any
 * registry): a value that is null or blank is logged as invalid and refused.
 */
public final class InputValidator {
    private InputValidator() {
    }

    /** Returns the trimmed value, or null (logged under the tag) when it is null or blank. */
    public static String validate(String value, String tag, String method, String parameter) {
        if (value == null || value.trim().isEmpty()) {
            TrackerLog.log(tag, method + ": invalid " + parameter);
            return null;
        }
        return value.trim();
    }
}
