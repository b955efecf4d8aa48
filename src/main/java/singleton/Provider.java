/*
 * Declares no members; SharedInstance implements it, and getInstance returns this type.
 */
package singleton;

public interface Provider {
}
