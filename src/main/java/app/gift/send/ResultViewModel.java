/*
 * Holds two MutableLiveData of GiftRoundsInfo. fetchWantGifts launches LoggedFetchTask on
 * Dispatchers.Default, and that task posts into stateLive. DataFetchTask posts into dataLive. Both
 * tasks use postValue, so posting from a background thread is allowed.
 */
package app.gift.send;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.live.model4.GiftRoundsInfo;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResultViewModel extends BaseViewModel<GiftRoundsInfo> {
    public final MutableLiveData<GiftRoundsInfo> dataLive = new MutableLiveData<>();
    public final MutableLiveData<GiftRoundsInfo> stateLive = new MutableLiveData<>();

    /** Fetches the wanted gift of this anchor uid into stateLive, on Dispatchers.Default in viewModelScope. */
    public final void fetchWantGifts(String uid) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoggedFetchTask(uid, this, null));
    }
}
