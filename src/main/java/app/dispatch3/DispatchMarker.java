/*
 * Empty interface with no methods; EventDispatcher implements it as a type tag.
 */
package app.dispatch3;

public interface DispatchMarker {}
