/*
 * Treats two child requests as one under a shared lock, with an optional parent coordinator. begin
 * starts the primary and then the fallback, skipping any child already running. A fallback success
 * marks the pair successful, informs the parent and clears an unfinished primary; primary outcomes
 * are only recorded in primaryStatus. clear, pause and isAnyResourceSet call both children, so
 * both must be assigned before those calls.
 */
package request;

/**
 * Coordinates two requests under one lock: {@code primary} is started only while {@code fallback}
 * has not succeeded, and the parent is notified for {@code fallback}.
 */
public final class CoupledRequest implements RequestCoordinator, Request2 {

    public volatile Request2 primary;

    public volatile Request2 fallback;

    /**
     * True only while begin runs. clear resets it, which stops begin from starting the fallback if
     * clearing happens during primary.begin().
     */
    public boolean inProgress;

    public RequestCoordinator.RequestState status;
    /**
     * Both states start as CLEARED. status tracks the fallback and the pair as a whole;
     * primaryStatus tracks the primary.
     */
    public RequestCoordinator.RequestState primaryStatus = status = RequestCoordinator.RequestState.CLEARED;
    public final Object lock;
    public final RequestCoordinator parent;

    public CoupledRequest(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean canSetImage(Request2 request) {
        synchronized (lock) {
            RequestCoordinator parentCoordinator = parent;
            // The fallback may always set its image, but the primary may do so only until the
            // fallback succeeds; for example, a late primary result after a fallback SUCCESS is
            // refused.
            return (parentCoordinator == null || parentCoordinator.canSetImage(this)) &&
                    (request.equals(fallback) || this.status != RequestCoordinator.RequestState.SUCCESS);
        }
    }

    @Override
    public final boolean isEquivalentTo(Request2 other) {
        boolean result = false;
        if (other instanceof CoupledRequest) {
            CoupledRequest o = (CoupledRequest) other;
            // Children are compared pairwise, and a null child matches only a null child in the
            // other coordinator.
            result = (this.fallback == null ? o.fallback == null : this.fallback.isEquivalentTo(o.fallback)) &&
                     (this.primary == null ? o.primary == null : this.primary.isEquivalentTo(o.primary));
        }
        return result;
    }

    @Override
    public final void onRequestSucceeded(Request2 request) {
        synchronized (lock) {
            // A primary success is only recorded: the parent is not told and status stays
            // unchanged.
            if (request.equals(primary)) {
                this.primaryStatus = RequestCoordinator.RequestState.SUCCESS;
                return;
            }
            this.status = RequestCoordinator.RequestState.SUCCESS;
            RequestCoordinator parentCoordinator = parent;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSucceeded(this);
            }
            // Once the fallback has succeeded, a primary that has not reached a complete state is
            // cleared.
            if (!primaryStatus.isComplete()) {
                primary.clear();
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            inProgress = false;
            this.status = RequestCoordinator.RequestState.CLEARED;
            this.primaryStatus = RequestCoordinator.RequestState.CLEARED;
            primary.clear();
            fallback.clear();
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized (lock) {
            return this.status == RequestState.CLEARED;
        }
    }

    @Override
    public final void onRequestFailed(Request2 request) {
        synchronized (lock) {
            // Only a fallback failure reaches the parent; a failure from any other request just
            // marks primaryStatus.
            if (request.equals(fallback)) {
                this.status = RequestState.FAILED;
                RequestCoordinator parentCoordinator = parent;
                if (parentCoordinator != null) {
                    parentCoordinator.onRequestFailed(this);
                }
                return;
            }
            this.primaryStatus = RequestState.FAILED;
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request2 request) {
        boolean result;
        synchronized (lock) {
            RequestCoordinator parentCoordinator = parent;
            // Status changes are reported only for the fallback, and only while neither child has
            // a resource set.
            result = (parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this))
                    && request.equals(fallback) && !isAnyResourceSet();
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return status == RequestState.SUCCESS;
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized (lock) {
            RequestCoordinator parentRequest = parent;
            return parentRequest != null ? parentRequest.getRoot() : this;
        }
    }

    @Override
    public final boolean canNotifyRequest(Request2 request) {
        synchronized (lock) {
            RequestCoordinator parentRequest = parent;
            // Notifications are allowed only for the fallback, and not while the pair is paused.
            return (parentRequest == null || parentRequest.canNotifyRequest(this))
                    && request.equals(fallback) && status != RequestState.PAUSED;
        }
    }

    @Override
    public final boolean isRunning() {

        synchronized (lock) {
            return status == RequestState.RUNNING;
        }
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            inProgress = true;
            try {
                RequestState requestState;
                // The primary is skipped once the pair has succeeded, and it is not restarted when
                // already RUNNING.
                if (this.status != RequestState.SUCCESS) {
                    RequestState primaryRequestState = this.primaryStatus;
                    requestState = RequestState.RUNNING;
                    if (primaryRequestState != requestState) {
                        this.primaryStatus = requestState;
                        primary.begin();
                    }
                }
                // synchronized is reentrant, so a clear triggered on this thread by
                // primary.begin() resets inProgress, and the fallback is then not started.
                if (this.inProgress) {
                    requestState = this.status;
                    RequestState primaryRequestState = RequestState.RUNNING;
                    if (requestState != primaryRequestState) {
                        this.status = primaryRequestState;
                        fallback.begin();
                    }
                }
            } finally {
                // Resetting in finally means an exception from a child's begin does not leave the
                // flag set.
                inProgress = false;
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Children already in a complete state keep that state; only unfinished ones move to
            // PAUSED.
            if (!primaryStatus.isComplete()) {
                this.primaryStatus = RequestState.PAUSED;
                primary.pause();
            }
            if (!this.status.isComplete()) {
                this.status = RequestState.PAUSED;
                fallback.pause();
            }
        }
    }

    @Override
    public final boolean isAnyResourceSet() {
        synchronized (lock) {
            return primary.isAnyResourceSet() || fallback.isAnyResourceSet();
        }
    }
}
