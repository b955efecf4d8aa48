package listener;

/**
 * Hears a provider's lifecycle and errors; getType names the provider.
 */
public interface Listener {
    void onOpen();

    void onClose();

    void onPause();

    void onResume();

    void onError();

    BaseProvider getType();
}
