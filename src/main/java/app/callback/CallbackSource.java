/*
 * Source that accepts a Callback2 and reports an outcome to it.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface CallbackSource {
    void subscribe(@NonNull Callback2 callback);
}
