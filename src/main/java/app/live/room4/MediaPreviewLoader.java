/*
 * Runs as a coroutine body in two stages, with the label field recording which stage to resume. It
 * first checks the preview media's URL. When the URL is non-empty, it initialises the holder's
 * PlayerController if the holder has not yet done so. It then suspends in withContext on the main
 * dispatcher while PlayerViewBinder swaps the images for the player view and starts playback. The
 * holder carries the shared state (videoStarted flag, controller, listener), so the rules hold per
 * holder rather than per loader.
 */
package app.live.room4;

import android.app.Application;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import app.core.App;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.BooleanAppender;
import app.player2.PlayerController;
import app.util3.AppUtils;
import app.util3.Logger2;

// Prepares the player once and binds the preview media through PlayerViewBinder.
public final class MediaPreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 on first entry and 1 after withContext has been entered; any other value
     * makes invokeSuspend throw.
     */
    public int label;
    public final LiveRoomPreviewHolder holder;
    public final PreviewMediaData mediaData;

    public MediaPreviewLoader(LiveRoomPreviewHolder container, PreviewMediaData mediaData,
            Continuation<? super MediaPreviewLoader> cont) {
        super(2, (Continuation) cont);
        this.holder = container;
        this.mediaData = mediaData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object a = CoroutineSingletons.COROUTINE_SUSPENDED;
        LiveRoomPreviewHolder holder = this.holder;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            Logger2 logger = Logger2.INSTANCE;
            String imgTag = AppUtils.unscramble("xayrrlolGnhreC-losetl");
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("sv iooeh dw"));
            // The log message is built from a fixed prefix plus the holder's media index and
            // handed to BooleanAppender with the tag.
            BooleanAppender.append(sb, holder.getMediaIndex(), imgTag);
            PreviewMediaData mediaData = this.mediaData;
            String url = mediaData.getMediaUrl();
            // A null or empty URL skips both init and binding, so the coroutine completes with
            // Unit and the holder's views stay as they were.
            if (url != null && url.length() != 0) {
                // videoStarted makes the controller initialise at most once per holder. The flag is
                // set before init, so a failing init is not retried.
                if (!holder.getVideoStarted()) {
                    holder.setVideoStarted(true);
                    PlayerController controller = holder.getController();
                    PlayerController pc = controller;
                    Application app = App.instance;
                    Application application = app;
                    Application context = application;
                    pc.init(context, Boolean.TRUE);
                }
                kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                // PlayerViewBinder changes views, which Android only allows on the main thread, so
                // the binder runs on the main dispatcher.
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                PlayerViewBinder binder = new PlayerViewBinder(holder, mediaData, null);
                // The label is set before the call, so that when withContext suspends, the later
                // resume lands in the label 1 branch.
                this.label = 1;
                // If the binder suspends, the marker is returned to the caller; the result of
                // PlayerViewBinder is otherwise discarded.
                if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, binder, this) == a) {
                    return a;
                }
            }
        } else if (this.label == 1) {
            // Resumed after binding, this rethrows any failure from PlayerViewBinder and otherwise
            // falls through to Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // Each launch gets a fresh instance with the same holder and media data; the scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new MediaPreviewLoader(holder, mediaData, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The call is cast to CoroutineScope and Continuation, then runs the body from its first
        // stage.
        return ((MediaPreviewLoader) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
