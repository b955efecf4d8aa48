/*
 * Satisfies Presenter with empty methods, so show and setChecker calls are accepted and ignored.
 */
package app.info2;

import app.feature.Presenter;
import app.module.AvailabilityChecker;

/**
 * A presenter that does nothing.
 */
public final class NoopPresenter implements Presenter {
    @Override
    public final void show() {}

    @Override
    public final void setChecker(AvailabilityChecker c) {}
}
