/*
 * Keeps a list of RecoVideoEntity items and a total count in LiveData. It starts page loads
 * through FollowListLoader in the viewModelScope, so running loads are cancelled when the model is
 * cleared.
 */
package app.live.upload;

import app.base.BaseViewModel;

import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

import java.util.ArrayList;

public final class RecoVideoListSource extends BaseViewModel<String> {
    public final androidx.lifecycle.MutableLiveData<ArrayList<RecoVideoEntity>> videos = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> total = new androidx.lifecycle.MutableLiveData<>();

    public RecoVideoListSource() {
    }

    // Loads one page of videos for the user in this model's scope; FollowListLoader posts the result.
    public final void loadVideos(int page, String uid) {
        // Each call starts an independent coroutine; nothing here stops loads from overlapping.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FollowListLoader(page, this, uid, null));
    }
}
