/*
 * Five view callbacks: start, stop, retry, finish and a view click.
 */
package app.view.callbacks;

import android.view.View;

public interface ViewCallbacks {
    void onFinish();

    void onRetry();

    void onStart();

    void onStop();

    void onViewClick(View v);
}
