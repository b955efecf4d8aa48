package app.gift.send;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.live.model4.GiftRoundsInfo;

/**
 * DataFetchTask fills dataLive and LoggedFetchTask fills stateLive.
 */
public final class ResultViewModel extends BaseViewModel<GiftRoundsInfo> {
    public final MutableLiveData<GiftRoundsInfo> dataLive = new MutableLiveData<>();
    public final MutableLiveData<GiftRoundsInfo> stateLive = new MutableLiveData<>();
}
