/*
 * Abstract presenter base that declares a title plus start, resume, pause and stop callbacks for
 * subclasses to supply.
 */
package app.lifecycle3;

import app.ui4.BasePresenter;

//生命周期抽象
public abstract class BaseLifecycle extends BasePresenter {

    public abstract String getTitle();
    public abstract void onStart();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onStop();

}
