package game;

/**
 * A GameListener that also follows the game room's seat and room events; GameJsBridge hands these
 * only to a listener of this type.
 */
public interface GameEventListener extends GameListener {
    void onRoomClosed();

    void onHelp();

    void onNotLeave();

    void onReady();

    void onSitDown();

    void onSitDownFailed();

    void onStandUp();
}
