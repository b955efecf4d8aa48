package activationengine;

import activationui.ActivityWatcher;

/**
 * Stand-in for the device activation SDK's activity hook (the SDK is not served): it watches the
 * activities as {@link ActivityWatcher} does.
 */
public class ActivationLifecycleCallbacks extends ActivityWatcher {
}
