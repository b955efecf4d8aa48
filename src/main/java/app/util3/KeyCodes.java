/*
 * isTargetKey and anyTargetKey compare ids with 59. The other methods pass them fixed lists, so
 * their results are the same on every call.
 */
package app.util3;

import app.flags.FeatureFlags;
import app.support.CommonHelpers;

/** Checks of the fixed id 59 against lists of ids. */
public final class KeyCodes implements FeatureFlags {

    public static final KeyCodes INSTANCE = new KeyCodes();

    public static boolean isTargetKey(int keyCode) {
        return 59 == keyCode;
    }

    public static boolean anyTargetKey(int... keyCodes) {
        for (int k : keyCodes) {
            if (59 == k) return true;
        }
        return false;
    }

    /**
     * Neither 0 nor any of 6, 7, 8, 40 and 44 equals 59, so the result is false and
     * CommonHelpers.isInterviewee is never reached.
     */
    public static boolean isPrimaryKeyPressed() {
        return isTargetKey(0)
                || (anyTargetKey(6, 7, 8, 40, 44) && CommonHelpers.isInterviewee());
    }

    /**
     * 33 is not 59, so && stops at once, the AppUtils checks never run, and the result is false.
     */
    public static boolean isMetaCombo() {
        return anyTargetKey(33)
                && (AppUtils.checkReviewEnabled()
                    || AppUtils.checkReviewVersion());
    }

    @Override
    public final boolean isEnabled() {
        // None of these ids is 59, so the result is false; the same holds for isActive and
        // isSupported.
        return anyTargetKey(5, 4, 11, 12, 16, 19, 20, 21, 25, 22, 46, 24, 31, 48, 33, 34, 27, 39, 47);
    }

    @Override
    public final boolean isActive() {
        return anyTargetKey(4, 19, 24, 27);
    }

    public static boolean isTriggerKey() {
        // 59 is in the list, so the result is true, as it also is for isSpecialKeyGroup.
        return anyTargetKey(57, 59, 58);
    }

    @Override
    public final boolean isSupported() {
        return anyTargetKey(5, 12, 11, 16, 20, 21, 22, 46, 25, 31, 48, 33, 34, 39, 47);
    }

    public static boolean isSpecialKeyGroup() {
        return anyTargetKey(4, 2, 28, 57, 59, 58, 43, 49, 50, 51, 52, 53, 54,
                44, 37, 45, 42, 30, 29, 47);
    }
}
