/*
 * Callback that receives a single int value.
 */
package app.bridge6;

public interface IntCallback {
    void onValue(int value);
}
