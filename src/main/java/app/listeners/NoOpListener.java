/*
 * A Listener in which every lifecycle and error callback has an empty body and whose reported type
 * is BaseProvider.None.
 */
package app.listeners;

import listener.BaseProvider;

import listener.Listener;

public final class NoOpListener implements Listener {

    @Override
    public final void onClose() {
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final BaseProvider getType() {
        return BaseProvider.None;
    }

    @Override
    public final void onError() {
    }
}
