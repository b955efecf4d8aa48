/*
 * Passes its activity and callback straight to JsBridgeHandler and adds no behaviour of its own.
 */
package app.chatroom2;

import androidx.fragment.app.FragmentActivity;

import app.bridge2.JsBridgeHandler;

public final class PermissionRequestBridge extends JsBridgeHandler {
    public PermissionRequestBridge(FragmentActivity fragment, kotlin.jvm.functions.Function1 callback) {
        super(fragment, callback);
    }
}
