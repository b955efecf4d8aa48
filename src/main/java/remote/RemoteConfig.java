package remote;

import backdialog.BackDialogConfig;

/**
 * The payment settings that the server hands the app for this session (AppSession.remoteConfig):
 * the dialog shown when the user leaves the payment page. Null until the server sends one.
 */
public final class RemoteConfig {
    public BackDialogConfig backDialog;
}
