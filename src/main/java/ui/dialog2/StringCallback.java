/*
 * Receives the string chosen by a picker's confirm tap.
 */
package ui.dialog2;

public interface StringCallback {
    void onValueSelected(String value);
}
