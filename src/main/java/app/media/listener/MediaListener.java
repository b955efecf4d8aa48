package app.media.listener;

import listeners.Listener;

/**
 * Follows one media export: prepared (onItem), progress from 0 to 1, done with the output file's
 * path (onError), and the export's stop and update events; its failures come as a Listener's.
 */
public interface MediaListener extends Listener {
    void onStop();

    void onItem(Object item);

    void onProgress(float progress);

    void onUpdate(Object update);

    void onError(String errorText);
}
