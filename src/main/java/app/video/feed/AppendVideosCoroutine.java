/*
 * Suspending block that waits 20 ms and then delivers a batch of feed videos. When the fragment's
 * tab is selected the videos go straight into the VideoFeedAdapter with a full refresh; otherwise
 * they go into the fragment's pending list. It runs as a Kotlin suspend-lambda state machine in
 * which label 0 means not started and label 1 means resumed after the delay. create builds a fresh
 * instance with the same fragment, adapter and videos, and invoke creates one and starts it.
 */
package app.video.feed;

import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;

import app.util3.AppUtils;
import app.live.content.VideoFeedAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class AppendVideosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RecoVideoTabFragment fragment;
    public final VideoFeedAdapter adapter;
    public final List<RecoVideoEntity> videos;

    public AppendVideosCoroutine(RecoVideoTabFragment fragment, VideoFeedAdapter adapter, List<RecoVideoEntity> videos,
                                 Continuation<? super AppendVideosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.adapter = adapter;
        this.videos = videos;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        VideoFeedAdapter adapter = this.adapter;
        List<RecoVideoEntity> videos = this.videos;
        return (Continuation<Unit>) (Continuation) new AppendVideosCoroutine(fragment, adapter, videos, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppendVideosCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Any label other than 0 or 1 means the block was resumed in a state it never enters, so
        // it throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The label is set before delay so that, when delay suspends, resumption skips past
            // this branch straight to the delivery code.
            this.label = 1;
            if (DelayKt.delay(20L, this) == suspended) {
                return suspended;
            }
        }

        RecoVideoTabFragment fragment = this.fragment;
        List<RecoVideoEntity> videos = this.videos;
        // isTabSelected is read after the delay, so its value at that moment decides where the
        // videos go.
        if (fragment.isTabSelected()) {
            VideoFeedAdapter adapter = this.adapter;
            // The list is appended in place and followed by a full notifyDataSetChanged rather
            // than a ranged insert, so every visible page is rebound.
            adapter.entities.addAll(videos);
            adapter.notifyDataSetChanged();
        } else {
            fragment.getPendingVideos().addAll(videos);
        }
        return Unit.INSTANCE;
    }
}
