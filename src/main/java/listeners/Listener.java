package listeners;

import state.StateSnapshot;

/**
 * Follows a media export's failures (dispatch: the error code as a snapshot, its label and the
 * object it concerns) and its listener bookkeeping (onRemove, clear).
 */
public interface Listener {
    void dispatch(StateSnapshot state, String message, Object extra);

    void onRemove(Object extra);

    void clear();
}
