/*
 * Runs as a coroutine that fetches one page of the follow list through the remote UserApi, feeds
 * the outcome into the RecoVideoListSource, and then records an analytics event tagged with
 * roomId. A successful response with a non-empty list replaces view.videos. An empty list sets
 * view.total to 1 and leaves videos as they were. A response that does not report success shows a
 * toast with the server message, or with a string resource when that message is empty. Any
 * exception thrown while requesting or handling the page is logged, sets total to 1 and sends the
 * event with the error text in place of the status.
 */
package app.live.upload;

import android.text.TextUtils;
import app.analytics2.EventBuilder;
import app.api.ApiResult;
import app.hashing.EventParamChain;
import app.live.api.UserApi;
import app.log.Logs;
import app.network3.RemoteServiceFactory;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FollowListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final int page;
  public final RecoVideoListSource view;
  public final String roomId;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    final RecoVideoListSource view = this.view;
    final String roomId = this.roomId;
    return (Continuation<Unit>) (Continuation) (new FollowListLoader(this.page, view, roomId, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((FollowListLoader) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object o) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    // Both the success path and the error path need roomId and view, so they are read once, before
    // the state dispatch.
    final String roomId = this.roomId;
    final RecoVideoListSource view = this.view;
    done: {
      Exception error;
      failed: {
        if (label != 0) {
          if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
          }
          try {
            ResultKt.throwOnFailure(o);
          } catch (Exception ex) {
            error = ex;
            break failed;
          }
        } else {
          // This check sits outside the try, so a failed start propagates instead of reaching the
          // error path below.
          ResultKt.throwOnFailure(o);
          try {
            final UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
            final int page = this.page;
            // The label is set before getFollowList, so a suspended request resumes into the label
            // 1 branch.
            this.label = 1;
            o = userApi.getFollowList(page, this);
            if (o == coroutine_SUSPENDED) {
              return coroutine_SUSPENDED;
            }
          } catch (Exception ex) {
            error = ex;
            break failed;
          }
        }
        try {
          final ApiResult apiResult = (ApiResult) o;
          Logger2.instance.d(AppUtils.unscramble("ddoVo-FgdiiMeiqnVwwleloe"), AppUtils.unscramble("gcee=osle,edtoRustirV") + apiResult);
          if (apiResult.isSuccess()) {
            // The data is cast to ArrayList. A payload of any other type throws
            // ClassCastException, which the catch below sends to the error path.
            final ArrayList videos = (ArrayList) apiResult.getData();
            if (videos.isEmpty()) {
              // An empty page does not clear the current list. It only sets total, to the same
              // value that the error path uses.
              view.total.setValue(new Integer(1));
            } else {
              view.videos.setValue(videos);
            }
          } else {
            final String msg = apiResult.getMsg();
            // TextUtils.isEmpty is true for both null and a zero-length string, so in either case
            // the toast falls back to the resource string.
            final String appString = TextUtils.isEmpty(msg) ? AppResources.getAppString(com.normetra.app.live.R.string.tmm) : msg;
            ToastUtils.showShort(appString);
          }
          final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
          eventBuilder.putParam(AppUtils.unscramble("sy_bteup"), AppUtils.unscramble("v_eeuotqesdri"));
          eventBuilder.putParam(AppUtils.unscramble("udi"), roomId);
          // The numeric status is stored as text, so the event records the server status even for
          // responses that do not report success.
          eventBuilder.putParam(AppUtils.unscramble("ssttua"), String.valueOf(apiResult.getStatus()));
          Logs.Defaults.flush(eventBuilder, false, 3);
          break done;
        } catch (Exception ex) {
          error = ex;
        }
      }
      final Logger2 instance = Logger2.instance;
      final String unscramble = AppUtils.unscramble("ddoVo-FgdiiMeiqnVwwleloe");
      // The error path also catches exceptions thrown by the toast or by the analytics code on the
      // success path, so a single run can both update the view and end up here.
      LiveEventHandler.appendAndLogError("gMLe=osomtelriIrrte,d", new StringBuilder(), error, instance, unscramble);
      view.total.setValue(new Integer(1));
      final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("v_iloefwdo"));
      // The inner call adds one parameter and returns the key under which String.valueOf(error) is
      // then stored, so this event carries the error text where the success event carries the
      // status.
      eventBuilder.putParam(EventParamChain.putAndNextKey("v_eeuotqesdri", eventBuilder, AppUtils.unscramble("sy_bteup"), "erorr"), String.valueOf(error));
      eventBuilder.putParam(AppUtils.unscramble("udi"), roomId);
      Logs.Defaults.flush(eventBuilder, false, 3);
    }
    return Unit.INSTANCE;
  }

  public FollowListLoader(final int page, final RecoVideoListSource view, final String roomId, final Continuation<? super FollowListLoader> $completion) {
    super(2, (Continuation) $completion);
    this.page = page;
    this.view = view;
    this.roomId = roomId;
  }
}
