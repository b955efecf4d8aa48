/*
 * Empty interface with no members; EventDispatcher implements it, so it only tags a type.
 */
package app.callbacks;

public interface EventMarker {}
