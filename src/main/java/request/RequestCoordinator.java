package request;

/**
 * Coordinates the requests that load into one target: whether a child may set its image or report
 * its status, and what follows when a child succeeds or fails.
 */
public interface RequestCoordinator {

    boolean canSetImage(Request2 request);

    boolean canNotifyStatusChanged(Request2 request);

    boolean canNotifyRequest(Request2 request);

    boolean isAnyResourceSet();

    void onRequestSucceeded(Request2 request);

    void onRequestFailed(Request2 request);

    RequestCoordinator getRoot();

    /**
     * The state of one coordinated request; SUCCESS and FAILED are final.
     */
    enum RequestState {
        RUNNING,
        PAUSED,
        CLEARED,
        SUCCESS,
        FAILED;

        public boolean isComplete() {
            return this == SUCCESS || this == FAILED;
        }
    }
}
