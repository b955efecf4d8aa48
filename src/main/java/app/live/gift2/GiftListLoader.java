/*
 * Requests the rounds details for one gift round, using its gift id and rounds id, and passes the
 * list to BaseRoomController.updateGiftRounds when the API reports success. invokeSuspend has one
 * suspension point: label 0 issues the request and label 1 resumes with its response. The labeled
 * blocks stand in for shared catch paths: breaking to done skips the logging, and breaking to
 * failed hands the caught exception to the single debug log. A response that is not successful is
 * dropped without a log.
 */
package app.live.gift2;

import app.api.ApiResult;
import app.live.model4.GiftRound;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GiftListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public GiftListLoader(GiftRound countInit, BaseRoomController provider, Continuation<? super GiftListLoader> content) {
    super(2, (Continuation) content);
    this.countInit = countInit;
    this.provider = provider;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    // The round is read from the field on every entry, but only label 0 uses it.
    GiftRound round = countInit;
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    int label = field;
    done: {
      Throwable e;
      failed: {
        if (label != 0) {
          if (label != 1) {
            throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
          }
          try {
            // A request that threw while suspended is rethrown here and routed to the failed log.
            ResultKt.throwOnFailure(invariants);
          } catch (Exception e1) {
            e = e1;
            break failed;
          }
        } else {
          ResultKt.throwOnFailure(invariants);
          try {
            LiveApi recover = RemoteServiceFactory.getService(LiveApi.class, true, true);
            String giftId = round.getGiftId();
            String roundsId = round.getRoundsId();
            // The label is set before the call so that a suspended request resumes into the
            // response handling.
            field = 1;
            invariants = recover.getWantedGiftRoundsDetails(giftId, roundsId, this);
            if (invariants == coroutine) {
              return coroutine;
            }
          } catch (Exception e1) {
            e = e1;
            break failed;
          }
        }
        try {
          ApiResult pausedValue = (ApiResult) invariants;
          // An unsuccessful response leaves the controller's list untouched and is not logged.
          if (pausedValue.isSuccess()) {
            BaseRoomController.updateGiftRounds(provider, (List) pausedValue.getData());
          }
          break done;
        } catch (Exception e1) {
          e = e1;
        }
      }
      // This is reached only by breaking out of failed, and it logs just the exception's message.
      Logger2.instance.debug(StringDecoder2.unscramble("xolgs-h"), e.getMessage());
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    return (Continuation<Unit>) (Continuation) new GiftListLoader(countInit, provider, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    return ((GiftListLoader) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * The round supplies the two ids sent in the request.
   */
  public final GiftRound countInit;

  public final BaseRoomController provider;

  public int field;
}
