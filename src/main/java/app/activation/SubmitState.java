/*
 * Plain mutable holder; FeatureSubmitTask passes its label to the gateway call.
 */
package app.activation;

public final class SubmitState {
    public String label;
    public int retryCount;

    public static final class SubmitStateCopy {
        public String name;
        public int priority;
    }
}
