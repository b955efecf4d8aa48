/*
 * Declares a single onFinished callback that implementers use to signal completion.
 */
package app.live3;

public interface FragmentCallback {


    void onFinished();
}
