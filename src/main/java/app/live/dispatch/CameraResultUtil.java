/*
 * Flattens a capture callback into a flat list, expanding groups recursively and in order.
 */
package app.live.dispatch;

import capture.CaptureCallback;
import capture.CaptureCallbackGroup;

import java.util.ArrayList;

public final class CameraResultUtil {
    /**
     * Example: a group holding A and a CallbackContainer wrapping B appends a CallbackAdapter
     * around A, then B itself; nested groups unfold depth-first.
     */
    public static void addResult(CaptureCallback captureCallback, ArrayList arrayList) {
        if (captureCallback instanceof CaptureCallbackGroup) {
            for (CaptureCallback callback : ((CaptureCallbackGroup) captureCallback).getCallbacks()) {
                addResult(callback, arrayList);
            }
            return;
        }
        if (!(captureCallback instanceof CallbackContainer)) {
            arrayList.add(new CallbackAdapter(captureCallback));
        } else {
            arrayList.add(((CallbackContainer) captureCallback).callback);
        }
    }
}
