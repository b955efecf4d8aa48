/*
 * Declares a final class with no declared fields, constructors or methods.
 */
package webview.compat;

public final class EmptyHolder {}
