/*
 * Declares an empty generic interface with one type parameter and no methods.
 */
package callbacks;

public interface Cancellable<T>
{ }
