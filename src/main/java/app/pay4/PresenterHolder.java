/*
 * Member-free marker interface, implemented by OrderFragment and typed by what it holds.
 */
package app.pay4;

public interface PresenterHolder<K>  {

}
