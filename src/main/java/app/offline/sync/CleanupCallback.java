/*
 * Adapts SimpleCallback so that both error and completion call ProjectTask.cleanupStaleRecords, so
 * cleanup runs whatever the outcome.
 */
package app.offline.sync;

import app.callback6.SimpleCallback;

public final class CleanupCallback implements SimpleCallback {
    /**
     * Used only for a getClass call; the cleanup method itself is static.
     */
    public final ProjectTask owner;

    public CleanupCallback(ProjectTask projectTask) {
        this.owner = projectTask;
    }

    @Override
    public final void onError() {
        this.owner.getClass();
        ProjectTask.cleanupStaleRecords();
    }

    @Override
    public final void onComplete() {
        this.owner.getClass();
        ProjectTask.cleanupStaleRecords();
    }
}
