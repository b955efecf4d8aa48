package app.game.callback;

/**
 * How a game's load or launch step reports back: success, or a failure with its reason code and
 * message.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(int reason, String msg);
}
