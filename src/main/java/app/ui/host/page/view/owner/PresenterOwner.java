package app.ui.host.page.view.owner;

import ui.presenter.Presenter;
import ui.presenter.PresenterHolder;

/**
 * A page that holds its presenter: the presenter made for it (ActivityPresenter) sets itself here.
 */
public class PresenterOwner implements PresenterHolder<Presenter> {
    public Presenter presenter;
}
