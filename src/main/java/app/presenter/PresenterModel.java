package app.presenter;

/**
 * Model type handled by an {@link app.presenter.ItemPresenter}.
 */
public interface PresenterModel {
}
