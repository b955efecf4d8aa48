package app.feature;

import android.content.Context;

/**
 * An interface that checks the feature availability.
 */
public interface Availability {
    /**
     * Checks if this feature is installed.
     * @param context the {@code Context}.
     * @return {@code true} if the current feature is installed.
     */
    boolean isInstalled(Context context);

    /**
     * Checks whether this feature is enabled.
     * @param context the {@code Context}.
     * @return true if the feature is enabled.
     */
    boolean isEnabled(Context context);

    /**
     * Checks if this feature applies to the current device.
     * @param context the {@code Context}.
     * @return {@code true} if the feature is applicable.
     */
    boolean isApplicable(Context context);
}
