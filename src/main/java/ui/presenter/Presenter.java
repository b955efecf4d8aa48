/*
 * Abstract BasePresenter adding a tag and four lifecycle callbacks that subclasses must implement.
 */
package ui.presenter;

import app.ui4.BasePresenter;

public abstract class Presenter extends BasePresenter {

    public abstract String getTag();

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onStop();
}
