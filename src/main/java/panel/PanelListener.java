package panel;

/**
 * The joint service that the pay order reads its channel value from (OrderCreateTask,
 * orderPayment); app.live.tabs.CallbackBinder implements it.
 */
public interface PanelListener {
    String getTitle();

    void dismiss();
}
