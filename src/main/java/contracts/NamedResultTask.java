/*
 * Runnable that also exposes a name and a typed result.
 */
package contracts;

public interface NamedResultTask<T> extends Runnable {

    String getName();

    T getResult();

}
