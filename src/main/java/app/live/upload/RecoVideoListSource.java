package app.live.upload;

import app.base.BaseViewModel;

import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

import java.util.ArrayList;

/**
 * videos and total are separate observable values. Nothing here keeps total equal to the size of
 * videos.
 */
public final class RecoVideoListSource extends BaseViewModel<String> {
    public final androidx.lifecycle.yJ<ArrayList<RecoVideoEntity>> videos = new androidx.lifecycle.yJ<>();
    public final androidx.lifecycle.yJ<Integer> total = new androidx.lifecycle.yJ<>();

    public RecoVideoListSource() {
    }
}
