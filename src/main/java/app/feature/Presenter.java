package app.feature;

import android.content.Context;

import app.module.AvailabilityChecker;

public interface Presenter {

    /**
     * Shows the UI.
     */
    void show();
    /**
     * Implementations may ignore the checker, as NoopPresenter does.
     */
    void setChecker(AvailabilityChecker c);
    /**
     * Both checks answer from the first module whose isApplicable is true.
     */
    public interface Checker {
        /**
         * Checks whether the first applicable module is enabled.
         * @param context A context to check.
         * @return {@code true} if enabled.
         */
        boolean isApplicable(Context context);

        /**
         * Checks whether the first applicable module is installed.
         *
         * @param context The context.
         * @return true if yes, otherwise false.
         */
        boolean isInstalled(Context context);

    }
}
