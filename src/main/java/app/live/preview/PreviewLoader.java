/*
 * Starts preview playback for one media item as a coroutine body. State 0 logs the current index
 * and returns early for a null or empty media URL. Otherwise it initialises the player controller
 * with the application once per preview, then switches to the main dispatcher to run PlayerBinder.
 * State 1 is entered when withContext suspended and later resumes this continuation; it only
 * rethrows a failure and finishes with Unit. The view the binder returns is discarded.
 */
package app.live.preview;

import app.coroutine.BooleanAppender;

import android.app.Application;

import com.normetra.app.live.lib_commons.model.PreviewMediaData;

import app.util3.Logger2;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.core.App;


import app.player2.PlayerController;

/**
 * Logs the current index and, when the media URL is not empty, initialises the player once
 * and binds the player view through {@link PlayerBinder}.
 */
public final class PreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Label: 0 before the switch to the main dispatcher and 1 after it. Other values throw.
   */
  public int state;

  public final MediaPreviewView fragment;

  public final PreviewMediaData media;

  public PreviewLoader(MediaPreviewView ui, PreviewMediaData media, Continuation<? super PreviewLoader> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = ui;
    this.media = media;
  }

  @Override
  public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PreviewLoader(fragment, media, (Continuation) continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    return ((PreviewLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.state;
    if (i == 0) {
      ResultKt.throwOnFailure(obj);
      Logger2 logger = Logger2.Logger;
      String tag = AppUtils.unscramble("SmGrteeaCltlnylrCysolrlaeol");
      StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("sv iooeh dw"));
      MediaPreviewView ui = this.fragment;
      BooleanAppender.append(builder, ui.getCurrentIndex(), tag);
      String mediaUrl = this.media.getMediaUrl();
      // A null or empty URL skips both initialisation and binding, leaving the views untouched.
      if (mediaUrl != null && mediaUrl.length() != 0) {
        // The flag is set before init, so a later run for the same preview skips initialisation.
        // Nothing here clears it.
        if (!ui.isRequestSent()) {
          ui.setRequestSent(true);
          PlayerController controller = ui.getViewModel();
          Application applicationContext = App.instance;
          controller.init(applicationContext, (Boolean) true);
        }
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        CoroutineContext context2 = Dispatchers.getMain();
        // The null continuation is not used by withContext, which calls create and gets a fresh
        // binder carrying the real continuation.
        PlayerBinder binder = new PlayerBinder(ui, this.media, null);
        // Set before withContext so that resumption enters the i == 1 branch instead of repeating
        // the setup.
        this.state = 1;
        if (BuildersKt.withContext(context2, binder, this) == coroutineSingletons) {
          return coroutineSingletons;
        }
      }
      return Unit.INSTANCE;
    } else if (i == 1) {
      ResultKt.throwOnFailure(obj);
      return Unit.INSTANCE;
    } else {
      throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    }
  }
}
