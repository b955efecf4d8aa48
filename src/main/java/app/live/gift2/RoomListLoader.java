/*
 * Loads one of two lists for the room controller, depending on client. When client is true it
 * requests wanted-gift round achievements with an empty form body, and a successful response goes
 * to updateFollowList. When client is false it requests give records for the room's anchor uid,
 * and a successful response goes to updateRoomList. field stores 1 or 2 for whichever request is
 * pending, so a resumed call reaches the matching handler. Any exception on either path shows a
 * bottom toast instead of updating, while an unsuccessful response is ignored.
 */
package app.live.gift2;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.util3.StringDecoder2;
import app.util3.ToastUtils;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public RoomListLoader(boolean channelManager, BaseRoomController autoBind, Continuation<? super RoomListLoader> content) {
    super(2, (Continuation) content);
    client = channelManager;
    presenter = autoBind;
  }

  @Override
  public final Object invokeSuspend(Object invariants) {
    CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Label 0 is the first entry, label 1 is after the achievements request and label 2 is after
    // the give-records request.
    int label = field;
    BaseRoomController controller = presenter;
    done: {
      failed: {
        Exception e;
        achieves: {
          if (label != 0) {
            if (label == 1) {
              try {
                ResultKt.throwOnFailure(invariants);
                // Label 1 skips the room-list handler and lands at the follow-list handler after
                // the achieves block.
                break achieves;
              } catch (Exception e1) {
                e = e1;
                break failed;
              }
            }
            // Label 2 falls through to the room-list handler just below the else branch.
            if (label != 2) {
              throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
              ResultKt.throwOnFailure(invariants);
            } catch (Exception e1) {
              e = e1;
              break failed;
            }
          } else {
            ResultKt.throwOnFailure(invariants);
            try {
              if (client) {
                LiveApi recoveryPos = RemoteServiceFactory.getService(LiveApi.class, true, true);
                field = 1;
                // Breaking out of achieves sends an immediate result to the follow-list handler,
                // just as a resumed label 1 does.
                invariants = recoveryPos.getWantedGiftRoundsAchieves(FormBodyHolder.getEmptyFormBody(), this);
                if (invariants == coroutine) {
                  return coroutine;
                }
                break achieves;
              }
              LiveApi deeplinkType = RemoteServiceFactory.getService(LiveApi.class, true, true);
              BaseRoomParams type = controller.getRoomParams();
              String viewValue;
              // If the room params or their anchor uid are missing, a decoded constant is sent as
              // the uid instead.
              if (type == null || (viewValue = type.getAnchorUid()) == null) {
                viewValue = StringDecoder2.unscramble("");
              }
              // The label is set to 2 before the call so that a resumed give-records response
              // reaches the room-list handler.
              field = 2;
              invariants = deeplinkType.getUserGiveRecords(viewValue, this);
              if (invariants == coroutine) {
                return coroutine;
              }
            } catch (Exception e1) {
              e = e1;
              break failed;
            }
          }
          try {
            ApiResult watchList = (ApiResult) invariants;
            // A failed API result updates nothing and shows no toast.
            if (watchList.isSuccess()) {
              BaseRoomController.updateRoomList(controller, (List) watchList.getData());
            }
            break done;
          } catch (Exception e1) {
            e = e1;
            break failed;
          }
        }
        // Only the achievements path reaches this handler.
        try {
          ApiResult effectListByCode = (ApiResult) invariants;
          if (effectListByCode.isSuccess()) {
            BaseRoomController.updateFollowList(controller, (List) effectListByCode.getData());
          }
          break done;
        } catch (Exception e1) {
          e = e1;
        }
      }
      Lazy toastHolder = ToastUtils.mainLooperLazy;
      // Every exception path ends here with the same string resource, whichever request failed.
      ToastUtils.blockToastBottom(com.normetra.app.live.R.string.tmm);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object invariants, Continuation<?> content) {
    return (Continuation<Unit>) (Continuation) new RoomListLoader(client, presenter, (Continuation) content);
  }

  @Override
  public final Object invoke(Object scope, Object content) {
    return ((RoomListLoader) (Object) create((CoroutineScope) scope, (Continuation) content)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * This chooses the request: true selects achievements, and false selects give records.
   */
  public final boolean client;

  public final BaseRoomController presenter;

  /**
   * This is the resume label, 1 or 2, for the pending request.
   */
  public int field;
}
