/*
 * Runs as a coroutine that asks the relation repository for gift records of one couple id under
 * the COUPLE role. It suspends once, on fetchGiftRecords, and resumes at label 1 with the Result2
 * that the call returns. Only the first record is kept: firstOrNull gives the head of the list, or
 * null when the list is empty, and that value is set on binding._relationState. No try/catch
 * surrounds the call, so exceptions thrown by the repository or by the casts propagate to the
 * launching scope.
 */
package app.live.upload;

import kotlin.collections.CollectionsKt;
import app.assets.AssetOpener;
import app.contact.ContactRepository;
import app.live.model.Result2;
import app.live.model.RoomTimer;
import app.live.model.Success;
import app.live.model3.GiftRecordList;
import app.live.model3.UserRole;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import repository.RelationRepository;

/**
 * Coroutine that loads the couple rank for coupleId and publishes the records to
 * binding._relationState. Label 1 waits on fetchGiftRecords.
 */
public final class CoupleRankLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final UserStatusViewModel binding;
  public final long coupleId;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) (new CoupleRankLoader(this.coupleId, this.binding, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((CoupleRankLoader) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    if (label != 0) {
      if (label != 1) {
        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      // On resume, result already holds the repository's answer, so the code only checks for
      // failure and then falls through to the handling below.
      ResultKt.throwOnFailure(result);
    } else {
      ResultKt.throwOnFailure(result);
      final RelationRepository repositoryInstance = ContactRepository.instance();
      final long coupleId = this.coupleId;
      final UserRole itemListStatus = UserRole.COUPLE;
      // The RoomTimer is built from fixed arguments on every run, so each call requests the same
      // range of records.
      final RoomTimer timeInfo = new RoomTimer(0L, 1L, 25L, true, AppUtils.unscramble(""));
      // The label is set before the call, so a suspended fetch resumes into the label 1 branch.
      this.label = 1;
      result = repositoryInstance.fetchGiftRecords(coupleId, itemListStatus, timeInfo, this);
      if (result == coroutine_SUSPENDED) {
        return coroutine_SUSPENDED;
      }
    }
    final Result2 result2 = (Result2) result;
    if (result2 instanceof Success) {
      final GiftRecordList recordList = (GiftRecordList) ((Success) result2).value;
      // Records beyond the first are ignored. An empty list sets the state to null instead of
      // leaving the previous value in place.
      this.binding._relationState.setValue(CollectionsKt.firstOrNull(recordList.getRecords()));
    }
    // Every Result2 reaches this call, whether it is a Success or something else, so failures are
    // logged here and nowhere else.
    AssetOpener.logResult(result2, AppUtils.unscramble("UnsoIrfMeV"), null);
    return Unit.INSTANCE;
  }

  public CoupleRankLoader(final long coupleId, final UserStatusViewModel binding, final Continuation<? super CoupleRankLoader> $completion) {
    super(2, (Continuation) $completion);
    this.coupleId = coupleId;
    this.binding = binding;
  }
}
