/*
 * Does the view work for starting playback and runs on the main dispatcher when PreviewLoader
 * starts it through withContext. It registers a single PlayerStateListener on the player
 * controller, shows the player view, clears the image views, attaches the player view and plays
 * the media URL. invokeSuspend makes no suspending call, so it finishes in one pass. It returns
 * the player view, or null when the preview has none, in which case nothing else is done.
 */
package app.live.preview;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;

import app.util3.AppUtils;

import app.ui2.ViewHelper;


import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.player2.PlayerController;

/**
 * Registers the player listener once, shows the player view, clears the picture and
 * thumbnail views, attaches the player view and plays the media URL.
 * Returns the player view, or null when there is none.
 */
public final class PlayerBinder extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MediaPreviewView fragment;

  public final PreviewMediaData media;

  public PlayerBinder(MediaPreviewView ui, PreviewMediaData media, Continuation<? super PlayerBinder> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = ui;
    this.media = media;
  }

  @Override
  public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PlayerBinder(fragment, media, (Continuation) continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    return ((PlayerBinder) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MediaPreviewView ui = this.fragment;
    StyledPlayerView thumbnail = ui.getPlayerView();
    if (thumbnail != null) {
      // The listener is created and added only when none is stored, so repeated bindings do not
      // register duplicate listeners on the controller.
      if (ui.getStateListener() == null) {
        ui.setStateListener(new PlayerStateListener(ui));
        ui.getViewModel().addListener(ui.getStateListener());
      }
      app.ui2.ViewHelper.show(thumbnail);
      ImageView holder = ui.getMediaPreviewView();
      if (holder != null) {
        ViewHelper.clear(holder);
      }
      // getThumbnail is read twice. The first read drops its drawable, and the second applies
      // ViewHelper.clear to the same view.
      ImageView thumbnail2 = ui.getThumbnail();
      if (thumbnail2 != null) {
        thumbnail2.setImageDrawable(null);
      }
      ImageView staticImage = ui.getThumbnail();
      if (staticImage != null) {
        ViewHelper.clear(staticImage);
      }
      ui.getViewModel().attachView(thumbnail);
      PlayerController controller = ui.getViewModel();
      String mediaUrl = this.media.getMediaUrl();
      // A null URL becomes the unscrambled empty string. PreviewLoader starts this binder only for
      // a non-empty URL, so this is a fallback.
      if (mediaUrl == null) {
        mediaUrl = AppUtils.unscramble("");
      }
      controller.play(mediaUrl, false);
    }
    return thumbnail;
  }
}
