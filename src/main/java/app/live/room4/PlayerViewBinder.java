/*
 * Runs on the main dispatcher, inside MediaPreviewLoader's withContext, and swaps the holder's
 * still images for the live player. It registers a PlaybackListener on the controller once per
 * holder. It then shows the player view, clears and hides the thumbnail, hides the picture view,
 * attaches the view to the controller and plays the media URL. If the holder has no player view,
 * nothing is changed. It never suspends, and its return value becomes the withContext result.
 */
package app.live.room4;

import android.widget.ImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.player2.PlayerController;

import app.util3.AppUtils;
import app.ui2.ViewHelper;

// Attaches the player view and starts playing the preview media.
public final class PlayerViewBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRoomPreviewHolder holder;
    public final PreviewMediaData mediaData;

    public PlayerViewBinder(LiveRoomPreviewHolder container, PreviewMediaData mediaData,
            Continuation<? super PlayerViewBinder> cont) {
        super(2, (Continuation) cont);
        this.holder = container;
        this.mediaData = mediaData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveRoomPreviewHolder holder = this.holder;
        StyledPlayerView playerView = holder.getPlayerView();
        if (playerView != null) {
            // The listener is kept on the holder, so repeated binds for the same holder add it to
            // the controller only once.
            if (holder.playerListener == null) {
                holder.playerListener = new PlaybackListener(holder);
                holder.getController().addListener(holder.playerListener);
            }
            // Every image-view step below checks for null separately, so a missing picture or
            // thumbnail view does not stop playback setup.
            app.ui2.ViewHelper.show(playerView);
            ImageView pictureView = holder.getPictureView();
            if (pictureView != null) {
                ViewHelper.hide(pictureView);
            }
            ImageView thumbnailView = holder.getThumbnailView();
            if (thumbnailView != null) {
                // The thumbnail drawable is cleared before the view is hidden.
                thumbnailView.setImageDrawable(null);
            }
            ImageView thumbnailView2 = holder.getThumbnailView();
            if (thumbnailView2 != null) {
                ViewHelper.hide(thumbnailView2);
            }
            // The view is attached before play is called, so playback starts with the view already
            // connected to the controller.
            holder.getController().attachView(playerView);
            PlayerController controller = holder.getController();
            String mediaUrl = this.mediaData.getMediaUrl();
            // A null URL is replaced with a value from AppUtils.unscramble, although
            // MediaPreviewLoader only starts this binder when the URL is non-empty.
            controller.play(mediaUrl != null ? mediaUrl : AppUtils.unscramble(""), false);
        }
        // The result is the player view, or null when there is none; MediaPreviewLoader discards
        // it.
        return playerView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new PlayerViewBinder(holder, mediaData, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayerViewBinder) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
