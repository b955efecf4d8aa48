/*
 * Callback pair that delivers either a search text or an error message.
 */
package app.live.room;

public interface StringCallback {
    void onSearchText(String text);

    void onErrorMessage(String message);
}
