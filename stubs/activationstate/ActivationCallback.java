package activationstate;

import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the device activation SDK's result callback (the SDK is not served): the result
 * handed to it is kept in the reference the app gives.
 */
public class ActivationCallback {
    public final Ref.ObjectRef<Object> result;

    public ActivationCallback(Ref.ObjectRef<Object> result) {
        this.result = result;
    }

    public void onResult(Object value) {
        result.element = value;
    }
}
