package app.live.content;

import app.player2.PlayerCallback;
import app.util3.AppUtils;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Started by VideoPageChangeListener on the selected page: plays that page's video on its player
 * view, unless the user has swiped on to another page since it was launched.
 */
public final class PlayVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final VideoFeedAdapter adapter;
    public final StyledPlayerView playerView;
    public final RecoVideoEntity item;
    public final PlayerCallback callback;
    public final int index;

    public PlayVideoCoroutine(VideoFeedAdapter adapter, StyledPlayerView playerView, RecoVideoEntity item,
                              PlayerCallback callback, int index, Continuation<? super PlayVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
        this.playerView = playerView;
        this.item = item;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlayVideoCoroutine(adapter, playerView, item, callback, index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayVideoCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        ResultKt.throwOnFailure(result);
        if (adapter.currentPosition == index) {
            adapter.play(playerView, item, callback);
        }
        return Unit.INSTANCE;
    }
}
