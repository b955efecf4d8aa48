/*
 * Checks whether the number held in the holder's followGuideDeadline is followed and, if it also
 * equals the current room's anchor uid, launches AnchorCardShower for it. invokeSuspend has two
 * labels: label 0 reads and logs the number, stores it and the holder in fields, then calls
 * isFollowed; label 1 restores both after the suspension. A successful check always logs the
 * followed flag, the number and the parsed anchor id. Network failures are logged under the same
 * tag, and other failures end without output.
 */
package app.live.gift2;

import app.text.MessageBuilder;
import app.follow.FollowApi;
import app.follow.FollowApiHolder;
import app.gift.send.LiveRoomViewModel;
import app.imageload.FieldPrinter;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import collections.MapAppender;
import app.support.Analytics;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.lib.wire.publish.NetException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import textutil.StringNumbers;

public final class AnchorCardLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * The holder is kept so that create can rebuild a fresh copy for each run.
   */
  public AnchorCardLoader(WishGiftFollowHolder room, Continuation<? super AnchorCardLoader> content) {
    super(2, (Continuation) content);
    createBindings = room;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = field;
    long location;
    WishGiftFollowHolder program;
    if (label != 0) {
      if (label != 1) {
        throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      // The locals do not survive returning COROUTINE_SUSPENDED, so the uid and holder saved
      // before the call are read back here.
      location = this.location;
      program = savedHolder;
      ResultKt.throwOnFailure(invariants);
    } else {
      ResultKt.throwOnFailure(invariants);
      program = createBindings;
      Number epochMicro = program.followGuideDeadline;
      // With no number set, the method returns before any request, and the label stays 0.
      if (epochMicro == null) {
        return Unit.INSTANCE;
      }
      location = epochMicro.longValue();
      Logger2.instance.debug(StringDecoder2.unscramble("RifCoohtroinrtlstGeonlWBm"),
          MessageBuilder.build("cFwelrico wteGoghuodlTkf=llUeodai", new StringBuilder(), location));
      FollowApi api2 = (FollowApi) FollowApiHolder.instance.getValue();
      // These are saved before the label changes so that label 1 can restore them.
      savedHolder = program;
      this.location = location;
      field = 1;
      Object followResult = api2.isFollowed(location, this);
      if (followResult == coroutine) {
        return coroutine;
      }
      invariants = followResult;
    }
    Result2 status = (Result2) invariants;
    if (status instanceof Success) {
      boolean followed = (Boolean) ((Success) status).value;
      LiveRoomViewModel currentConfig = program.viewModel;
      // A missing room info, anchor info or uid, or a uid that does not parse as a number, leaves
      // anchorId null, so the card is not launched. For example, "12345" becomes 12345L, and "12a"
      // becomes null.
      LiveRoomInfo liveDetail = (currentConfig == null ? null : currentConfig).roomInfo.get();
      AnchorInfo anchorInfo;
      String anchorUid;
      Long anchorId;
      if (liveDetail != null && (anchorInfo = liveDetail.getAnchorInfo()) != null && (anchorUid = anchorInfo.getAnchorUid()) != null) {
        anchorId = StringNumbers.toLongOrNull(anchorUid);
      } else {
        anchorId = null;
      }
      Logger2 logger = Logger2.instance;
      String tag = StringDecoder2.unscramble("RifCoohtroinrtlstGeonlWBm");
      StringBuilder builder = new StringBuilder();
      FieldPrinter.appendBoolean("cFweFwkGclcunhooo eal=oldli", builder, followed, " ogdlefa=rliUoTtw");
      logger.debug(tag, builder.append(location).append(StringDecoder2.unscramble(" nUeonrA=dwhic")).append(anchorId).toString());
      // Only show the card when the followed uid is the current room's anchor
      if (followed && anchorId != null && anchorId.longValue() == location) {
        // The shower gets the same uid and holder, and a null completion.
        Analytics.launch(new AnchorCardShower(location, program, null));
      }
    }
    if (status instanceof Failure) {
      Throwable failure = ((Failure) status).cause;
      // Only NetException causes are logged; any other cause is dropped silently.
      if (failure instanceof NetException) {
        NetException ex = (NetException) failure;
        Logger2 logger = Logger2.instance;
        String tag = StringDecoder2.unscramble("RifCoohtroinrtlstGeonlWBm");
        MapAppender.append("cFweeoco EhlorodrGtlrikeuN n", new StringBuilder(), ex, logger, tag);
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    return (Continuation<Unit>) (Continuation) new AnchorCardLoader(createBindings, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    return ((AnchorCardLoader) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  public final WishGiftFollowHolder createBindings;

  public int field;

  /**
   * This holds the uid across the isFollowed suspension.
   */
  public long location;

  /**
   * This holds the holder across the suspension and is read back at label 1.
   */
  public WishGiftFollowHolder savedHolder;
}
