package app.util;

import app.activation.ActivationTracker;

/** Holds the process's one ActivationTracker; null until SdkInitializer makes it. */
public final class ActivationHolder {

    public static ActivationTracker tracker;
}
