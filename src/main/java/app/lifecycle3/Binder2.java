/*
 * Empty marker interface, typed by a BaseLifecycle subclass, that declares no methods.
 */
package app.lifecycle3;

public interface Binder2<K extends BaseLifecycle> {
}
