/*
 * Holds one log tag made of the "GE#" prefix joined to an unscrambled name.
 */
package app.gaze;

import app.util3.AppUtils;

public final class GazeTags {
    public static final String TAG = "GE#".concat(AppUtils.unscramble("ILnzeertseaiG"));
}
