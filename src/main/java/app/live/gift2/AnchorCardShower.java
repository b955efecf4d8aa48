/*
 * Puts the anchor card dialog for the current room on the holder's host activity. It carries the
 * room name and the anchor info as fragment arguments. invokeSuspend never suspends: it logs the
 * uid once and then works on the fragment manager only when the activity exists, is not destroyed
 * and is not in picture-in-picture mode. A fragment already registered under the dialog tag is
 * passed to pw; otherwise a new AnchorCardDialog is passed to ct under that same tag.
 */
package app.live.gift2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import anchorcard.AnchorCardDialog;
import app.gift.send.LiveRoomViewModel;
import app.live.room3.PictureInPictureUtils;
import app.storage.ActivityUtils;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import room.presenter.BaseRoomPresenter;
import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AnchorCardShower extends SuspendLambda implements Function2<Object, Object, Object> {
  public AnchorCardShower(long positionReset, WishGiftFollowHolder span, Continuation<? super AnchorCardShower> content) {
    super(2, (Continuation) content);
    playGiftAnimation = positionReset;
    this.span = span;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(invariants);
    Logger2.instance.debug(StringDecoder2.unscramble("RifCoohtroinrtlstGeonlWBm"),
        StringDecoder2.unscramble("cFwewlrico fTUkuowdlso=Gotiaolle hgedh") + playGiftAnimation);
    int dialogFlag = AnchorCardDialog.dialogFlag;
    BaseRoomPresenter presenter = span;
    FragmentActivity s = presenter.host;
    LiveRoomViewModel t = null;
    if (s == null) {
      s = null;
    }
    LiveRoomViewModel poolTag = presenter.viewModel;
    // With no room info, transfer is null, and the dialog receives null under the anchor-info key.
    LiveRoomInfo context = (poolTag == null ? null : poolTag).roomInfo.get();
    AnchorInfo transfer = context != null ? context.getAnchorInfo() : null;
    LiveRoomViewModel unitString = presenter.viewModel;
    String str = (unitString != null ? unitString : t).getRoomName();
    // All three conditions must hold: the activity is present, not destroyed and not in
    // picture-in-picture mode. Otherwise nothing is added or committed.
    if (!ActivityUtils.isDestroyed(s) && (s == null || !PictureInPictureUtils.isInPipMode(s)) && s != null) {
      FragmentManager fragmentManager = s.getSupportFragmentManager();
      if (fragmentManager != null) {
        androidx.fragment.app.aB transaction = new androidx.fragment.app.aB(fragmentManager);
        // The lookup uses the same tag that a newly created dialog is registered under, so a
        // dialog added on an earlier run is found here.
        Fragment data = fragmentManager.findFragmentByTag(StringDecoder2.unscramble("LoliiavFGdooweilueflogGomtiRD"));
        if (data != null) {
          transaction.pw(data);
        } else {
          Fragment dialog = new AnchorCardDialog();
          Bundle vertical = new Bundle();
          // The room name goes in as a string and the anchor info as a Serializable, under two
          // separate keys.
          vertical.putString(StringDecoder2.unscramble("kidvyi_ele_"), str);
          vertical.putSerializable(StringDecoder2.unscramble("owern"), transfer);
          dialog.setArguments(vertical);
          transaction.ct(0, dialog, StringDecoder2.unscramble("LoliiavFGdooweilueflogGomtiRD"), 1);
        }
        transaction.jY(true, true);
      }
    }
    // The result is always Unit whether or not a transaction was built.
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    // A fresh copy carries the same uid and holder.
    return (Continuation<Unit>) (Continuation) new AnchorCardShower(playGiftAnimation, span, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    return ((AnchorCardShower) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * This holds the uid that invokeSuspend only writes to the log.
   */
  public final long playGiftAnimation;

  public final WishGiftFollowHolder span;
}
