/*
 * Receives float progress percentages and a final result with a code and two messages.
 */
package app.callback6;

public interface FloatProgressCallback {
    void onProgress(float percent);

    void onResult(int resCode, String retMsg, String cusMsg);
}
