/*
 * Interface with no methods, usable only as a type.
 */
package app.pipeline;

public interface Tracker2 {}
