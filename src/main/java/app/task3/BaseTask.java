/*
 * Abstract presenter that adds a single refresh hook to the ui4 BasePresenter.
 */
package app.task3;

import app.ui4.BasePresenter;

public abstract class BaseTask extends BasePresenter {

    public abstract void refresh();

}
