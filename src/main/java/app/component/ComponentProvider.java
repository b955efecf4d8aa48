package app.component;

import org.koin.core.scope.Scope;

/**
 * Scope provider
 */
public interface ComponentProvider {
    /**
     * Single accessor that implementations use to expose their Scope component.
     */
    Scope getComponent();
}
