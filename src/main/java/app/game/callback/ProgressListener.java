package app.game.callback;

/**
 * Receives a game resource load's progress, its failure and its completion.
 */
public interface ProgressListener {
    void onProgress(float progress);

    void onError(Throwable throwable);

    void onComplete();
}
