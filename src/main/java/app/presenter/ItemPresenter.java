/*
 * Callback contract for presenting list items of model type D, from model creation through
 * binding, attachment, clicks, selection, detachment and recycling to removal; results of type C
 * or LiveRoomState go to a ResultListener.
 */
package app.presenter;

import app.live.model2.LiveRoomState;
import app.live.model2.UserInfoPayload;

public interface ItemPresenter<C, D extends PresenterModel> {

    PresenterModel createModel(UserInfoPayload userInfo);

    void bindItem(D m);

    void unbindItem(D m);

    void recycleItem(D m);

    void onItemAttached(D main);

    void onItemDetached(D main);

    void onItemRemoved(D main);

    void onItemClick(D main);

    void onItemLongClick(D m);

    void setSelected(D m, boolean isSelected);

    void attachResultListener(ResultListener<LiveRoomState> listListener);

    void setResultListener(ResultListener<C> listener);
}
