/*
 * Single-method callback through which a loaded map result is delivered.
 */
package app.callback4;

import java.util.Map;

public interface MapCallback {
    void onResult(Map<?, ?> data);
}
