/*
 * Member-free marker interface, typed by the BasePresenter kind it binds.
 */
package app.presenter2;

public interface Binder2<K extends BasePresenter>  {

}
