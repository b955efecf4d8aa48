/*
 * Abstract presenter that adds start, stop, refresh, release and naming hooks to the ui4
 * BasePresenter.
 */
package app.presenter2;

public abstract class BasePresenter extends app.ui4.BasePresenter {

    public abstract void start();

    public abstract void stop();

    public abstract String getName();
    public abstract void refresh();

    public abstract void release();
}
