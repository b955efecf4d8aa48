/*
 * Marker interface implemented by SessionManager; it declares no methods.
 */
package app.session5;

public interface SessionHandle {}
