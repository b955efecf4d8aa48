package app.callback;

/**
 * The failure-listener role that DownloadHelper2 declares; no caller reaches it through this type,
 * so it declares no member of its own (DownloadHelper2's failure log is Retrofit's onFailure).
 */
public interface FailureListener {
}
