/*
 * Receives the instant picked in DateTimePickerHelper's sheet, in milliseconds.
 */
package ui.dialog2;

public interface TimeCallback {
    void onTimeSelected(long timeMillis);
}
