/*
 * Holds a random-match result in randomMatchLive, which FetchRandomMatchCoroutine fills on
 * success.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.RandomMatchAnchorData;

import app.base.BaseViewModel;

public final class RandomMatchViewModel extends BaseViewModel<Boolean> {
    public final androidx.lifecycle.MutableLiveData<RandomMatchAnchorData> randomMatchLive = new androidx.lifecycle.MutableLiveData<>();
}
