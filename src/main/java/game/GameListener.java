package game;

/**
 * Receives the web game's calls that unnamed.GameJsBridge hands on from JavaScript, on the UI
 * thread: closing the game, the end of loading, a payment request and the game's sound volumes.
 */
public interface GameListener {
    void onClose();

    void onLoadComplete();

    void onPay();

    void onSound(double leftVolume, double rightVolume);
}
