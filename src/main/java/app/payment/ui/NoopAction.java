/*
 * Dispatcher with empty onDestroy and release hooks, so neither one touches any loader.
 */
package app.payment.ui;

import game.events.BaseGameDispatcher;

public final class NoopAction extends BaseGameDispatcher {
    @Override
    public final void onDestroy() {
    }
    @Override
    public final void release() {
    }
    public NoopAction() {
        super(0);
    }
}
