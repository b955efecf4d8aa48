/*
 * Adapts a ChatRoomPresenter to the ItemPresenter interface for UserInfoPayload items. Each item
 * callback casts its argument to UserInfoPayload, asks the delegate's createModel for a model
 * built from it, and passes that model to the same-named delegate method, so the delegate never
 * receives the object handed in. The two result-listener methods pass the listener through
 * unchanged. No state is kept besides the delegate.
 */
package app.live.model2;

import app.chatroom.ChatRoomPresenter;
import app.presenter.ItemPresenter;
import app.presenter.PresenterModel;
import app.presenter.ResultListener;

// Forwards every call to the delegate after converting the item through createModel.
public final class ForwardingListener implements ItemPresenter {

	/**
	 * The presenter given to the constructor, stored under a generic type reached through a raw
	 * cast; every method ends in one of its calls.
	 */
	public final ItemPresenter<Object, PresenterModel> delegate;

	@Override
	public final void bindItem(PresenterModel model) {
		// A model that is not a UserInfoPayload throws ClassCastException here; the same cast
		// opens each item callback below.
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		// createModel is called again on each forwarded call; nothing here caches its result
		// between bind, unbind or any other callback.
		delegate.bindItem(delegate.createModel(item));
	}

	@Override
	public final void unbindItem(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.unbindItem(delegate.createModel(item));
	}

	@Override
	public final void setResultListener(ResultListener listener) {
		this.delegate.setResultListener(listener);
	}

	@Override
	public final void setSelected(PresenterModel model, boolean selected) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.setSelected(delegate.createModel(item), selected);
	}

	@Override
	public final void onItemClick(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.onItemClick(delegate.createModel(item));
	}

	@Override
	public final void onItemLongClick(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.onItemLongClick(delegate.createModel(item));
	}

	@Override
	public final void attachResultListener(ResultListener listener) {
		this.delegate.attachResultListener(listener);
	}

	@Override
	public final void recycleItem(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.recycleItem(delegate.createModel(item));
	}

	/**
	 * Adds no conversion of its own, so callers get exactly what the delegate builds.
	 */
	@Override
	public final PresenterModel createModel(UserInfoPayload item) {
		return this.delegate.createModel(item);
	}

	@Override
	public final void onItemDetached(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.onItemDetached(delegate.createModel(item));
	}

	@Override
	public final void onItemAttached(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.onItemAttached(delegate.createModel(item));
	}

	@Override
	public final void onItemRemoved(PresenterModel model) {
		UserInfoPayload item = (UserInfoPayload) model;
		ItemPresenter<Object, PresenterModel> delegate = this.delegate;
		delegate.onItemRemoved(delegate.createModel(item));
	}

	public ForwardingListener(ChatRoomPresenter presenter) {
		// Casting through the raw ItemPresenter type lets this compile; if the presenter does not
		// implement ItemPresenter, construction fails with ClassCastException.
		this.delegate = (ItemPresenter<Object, PresenterModel>) (ItemPresenter) presenter;
	}
}
