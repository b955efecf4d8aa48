package app.component;

import app.scope.CallbackTarget;

/**
 * CallbackTarget provider
 */
public interface ComponentProvider {
    /**
     * Single accessor that implementations use to expose their CallbackTarget component.
     */
    CallbackTarget getComponent();
}
