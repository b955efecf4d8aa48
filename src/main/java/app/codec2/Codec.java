/*
 * Interface with no methods, usable only as a type.
 */
package app.codec2;

public interface Codec {}
