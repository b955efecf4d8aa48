/*
 * Runs as a two-step coroutine body and reports its outcome through a second continuation held in
 * a field, not through its own return value. The field called field is the resume label: label 0
 * starts the config request and may suspend, and label 1 picks up the response when the request
 * completes later. The dialog is added only when a live host activity is available, and the stored
 * flag is cleared whenever the notice is marked for showing. create copies the presenter and the
 * waiting continuation into a fresh instance, and invoke runs that copy from label 0.
 */
package app.live.gift2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.game.DeeplinkNotice;
import app.lazy.cs.ContentApi;
import app.lazy.content.ContentServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import collections.MapAppender;
import app.storage.ActivityUtils;
import app.storage.KvStore;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import com.normetra.lib.wire.publish.NetException;
import app.dialog4.ConfirmDialog;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Fetches the notice config and shows ConfirmDialog with its deeplink when isShow is set. It
 * resumes the waiting caller's continuation with TRUE on success and FALSE on a failure.
 */
public final class ActivityGateJob extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The arity 2 matches Function2. content is this coroutine's own completion, while continuation
   * is the separate caller that receives the Boolean outcome.
   */
  public ActivityGateJob(LiveRoomPresenter clusterExtra, Continuation<? super Boolean> continuation, Continuation<? super ActivityGateJob> content) {
    super(2, (Continuation) content);
    createBindings = clusterExtra;
    this.continuation = (Continuation<Boolean>) continuation;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Label 0 means first entry and label 1 means resumed after getConfig suspended.
    int label = field;
    if (label != 0) {
      if (label != 1) {
        // Any other label means the coroutine was resumed in a state it never set.
        throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      // On resume, invariants holds getConfig's outcome, and throwOnFailure rethrows it if the
      // call threw.
      ResultKt.throwOnFailure(invariants);
    } else {
      ResultKt.throwOnFailure(invariants);
      ContentApi model = ContentServiceHolder.getInstance();
      // The label is set before the call so that, if the call suspends, the next invokeSuspend
      // goes straight to the response handling below.
      field = 1;
      invariants = model.getConfig(this);
      // COROUTINE_SUSPENDED means the result will arrive later through resumption; any other value
      // is the immediate result and falls through.
      if (invariants == coroutine) {
        return coroutine;
      }
    }
    Result2 result = (Result2) invariants;
    boolean succeeded = result instanceof Success;
    Continuation<Boolean> continuation = this.continuation;
    if (succeeded) {
      DeeplinkNotice notice = (DeeplinkNotice) ((Success) result).value;
      // When isShow is false, no dialog is shown and the flag is not touched, but the caller still
      // gets TRUE below.
      if (notice.isShow()) {
        int dialogFlag = ConfirmDialog.dialogFlag;
        FragmentActivity activity = createBindings.host;
        if (activity == null) {
          activity = null;
        }
        String str = notice.getDeeplink();
        // If the activity is missing or destroyed, no dialog is added, yet the flag below is still
        // cleared.
        if (!ActivityUtils.isDestroyed(activity) && activity != null) {
          FragmentManager it = activity.getSupportFragmentManager();
          if (it != null) {
            androidx.fragment.app.FragmentTransaction suffix = it.beginTransaction();
            // The tag lookup keeps a single confirm dialog. An existing fragment is shown
            // instead of a new one being added.
            Fragment value = it.findFragmentByTag(StringDecoder2.unscramble("StiaGniingklDaRgofl"));
            if (value != null) {
              suffix.show(value);
            } else {
              Fragment dialog = new ConfirmDialog();
              Bundle eventsSource = new Bundle();
              eventsSource.putString(StringDecoder2.unscramble("dipelken"), str);
              dialog.setArguments(eventsSource);
              suffix.add(dialog, StringDecoder2.unscramble("StiaGniingklDaRgofl"));
            }
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, where commit would throw.
            suffix.commitAllowingStateLoss();
          }
        }
        KvStore store = KvStore.instance;
        String key = StringDecoder2.unscramble("ss_yd_lgoruukw_ehepciu");
        store.getClass();
        // This is written as false on every success with isShow set, whether or not the dialog was
        // actually added.
        KvStore.putBoolean2(key, false);
      }
      // TRUE is sent for every Success, including one whose notice was not shown.
      continuation.resumeWith(Boolean.TRUE);
    }
    if (result instanceof Failure) {
      Throwable inverter = ((Failure) result).cause;
      // Network failures are logged under their own tag; on any failure the caller receives FALSE.
      if (inverter instanceof NetException) {
        NetException e = (NetException) inverter;
        Logger2 logger = Logger2.instance;
        String tag = StringDecoder2.unscramble("SiinldutrtoedlGeCfGeonr");
        MapAppender.append("suuair pkGehrn ocd:yreeLrukoSRw", new StringBuilder(), e, logger, tag);
      }
      continuation.resumeWith(Boolean.FALSE);
    }
    // The coroutine's own result is always Unit; the Boolean reaches the caller only through the
    // continuation field.
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    // Each call builds a new instance, so its label starts at 0 and the saved state is not shared
    // with this one.
    return (Continuation<Unit>) (Continuation) new ActivityGateJob(createBindings, continuation, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    // The scope argument is only cast; the run starts from a fresh copy with Unit as the initial
    // input.
    return ((ActivityGateJob) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  public final LiveRoomPresenter createBindings;

  public final Continuation<Boolean> continuation;

  /**
   * This is the resume label read at the top of invokeSuspend.
   */
  public int field;
}
