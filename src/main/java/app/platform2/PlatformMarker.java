/*
 * Empty interface with no methods or constants; it serves only as a type.
 */
package app.platform2;

public interface PlatformMarker {}
