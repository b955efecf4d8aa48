package activationstate;

/**
 * Stand-in for the device activation SDK's shared state (the SDK is not served): when the app
 * began activation, and whether automatic activation is on.
 */
public final class ActivationState {
    public static volatile long startTime;
    public static volatile boolean enabled;

    private ActivationState() {
    }
}
