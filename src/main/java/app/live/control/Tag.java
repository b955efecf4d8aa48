/*
 * Empty interface that declares no methods or constants.
 */
package app.live.control;

public interface Tag {
}
