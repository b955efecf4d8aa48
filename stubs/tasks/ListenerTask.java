package tasks;

import org.json.JSONObject;

/**
 * Stand-in for the attribution tracker's retrieve task (the Kochava SDK is not served by any
 * registry): when the tracker runs it, the listener gets the install attribution as raw JSON. This
 * stand-in has no attribution server, so the JSON it hands on holds no attribution fields.
 */
public final class ListenerTask implements Runnable {
    /** Told the install attribution once the tracker has run the task. */
    public interface Listener {
        void onRetrievedInstallAttribution(JSONObject raw);
    }

    private final Listener listener;

    public ListenerTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onRetrievedInstallAttribution(new JSONObject());
    }
}
