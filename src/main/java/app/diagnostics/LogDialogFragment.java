/*
 * Declares no fields or behaviour, only a public no-argument constructor.
 */
package app.diagnostics;

public final class LogDialogFragment {

    public LogDialogFragment() {
    }

}
