package sdk;

/**
 * The web game's events as app.gamesession.GameEventHandler receives them: closing, readiness,
 * payment, the game's pause and resume, an error, hiding and showing, the view's destruction, a
 * cancel, and the position the game reports.
 */
public interface GameEventListener {
    void onClose();

    void onReady();

    void onPay();

    void onPause();

    void onResume();

    void onError();

    void onHide();

    void onShow();

    void onDestroyView();

    void onCancel();

    void onPosition(double x, double y);
}
