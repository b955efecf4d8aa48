package app.util;

/**
 * Hears the stages of an effect animation: its start, each repeat, a pause and its end.
 */
public interface AnimationListener {
    void onStart();

    void onRepeat();

    void onPause();

    void onEnd();
}
