/*
 * One-method callback that is handed a ConfigFlags value through onResult.
 */
package app.callback2;

import app.config9.ConfigFlags;

public interface ResultCallback {
    void onResult(ConfigFlags parentFlags);
}
