// Stand-in for the IM SDK's status-bar folding style (the SDK is not served past 3.2.0): ALL folds
// every message into one notification, the default the notifier falls back to.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT
}
