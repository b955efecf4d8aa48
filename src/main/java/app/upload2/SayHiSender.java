/*
 * Sends a "say hi" request for a target user and acts on the response. The request carries the
 * greeting source, the target uid and the purchase flag from `GreetingHelper`. Every response is
 * reported, and a successful one triggers a local greeting message built from the returned
 * content. Status 4061 opens the VIP or pay flow and skips the callback; otherwise the optional
 * callback receives the response. Any exception shows a toast and reports status -100.
 */
package app.upload2;

import app.api.ApiResult;
import app.torraren.reward.PayLauncher;
import app.live.api.GreetingApi;
import extension.RemoteExtensionValue;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import androidx.fragment.app.FragmentActivity;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.SayHiData;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SayHiSender extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the API call, 1 when resumed with its result.
    */
   public int label;
   public final RemoteExtensionValue greetingSource;
   public final String targetUid;
   public final FragmentActivity fragment;
   public final EventScene scene;
   /**
    * Optional; when null the response is only reported and, on success, turned into a message.
    */
   public final Function1<ApiResult<SayHiData>, Unit> callback;

   public SayHiSender(RemoteExtensionValue b, String s, FragmentActivity h1_, EventScene scene, Function1<? super ApiResult<SayHiData>, Unit> kg_, Continuation z_) {
      super(2, z_);
      greetingSource = b ;;
      targetUid = s ;;
      fragment = h1_ ;;
      this.scene = scene ;;
      callback = (Function1<ApiResult<SayHiData>, Unit>)(Function1)kg_ ;;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SayHiSender(this.greetingSource, this.targetUid, this.fragment, this.scene, this.callback, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SayHiSender)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      RemoteExtensionValue greetingSource = this.greetingSource;
      String targetUid = this.targetUid;
      // Any label other than 0 or 1 throws.
      if (label == 0) {
         ResultKt.throwOnFailure($result);
      } else if (label != 1) {
         throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      try {
         if (label == 0) {
            GreetingApi api = RemoteServiceFactory.create(GreetingApi.class, true, true);
            String source = greetingSource.getValue();
            // 0 when the user has never purchased, else 1; `sendGreetingMessage` applies the same
            // rule again below.
            int canSend = GreetingHelper.canSendGreeting();
            this.label = 1;
            $result = api.sayHi(source, targetUid, canSend, this);
            if ($result == suspended) {
               return suspended;
            }
         } else {
            // Rethrown inside the try, so a failed API call reaches the toast and -100 report in
            // the catch block.
            ResultKt.throwOnFailure($result);
         }

         ApiResult result = (ApiResult)$result;
         int status = result.getStatus();
         // Reported before the success check, so failed statuses are recorded too.
         GreetingHelper.reportGreetingResult(targetUid, Integer.valueOf(status), result.getMsg());
         if (result.isSuccess()) {
            String content = ((SayHiData)result.getData()).getContent();
            // A null content is replaced before sending; a null return, meaning the user was
            // blocked, is ignored.
            GreetingHelper.sendGreetingMessage(targetUid, content == null ? AppUtils.unscramble("") : content, greetingSource);
         }

         // Checked after the success branch, so status 4061 opens the pay flow and returns without
         // invoking the callback.
         if (result.getStatus() == 4061) {
            PayLauncher.launchVipOrPay(this.fragment, AppUtils.unscramble("2"), this.scene, targetUid);
            return Unit.INSTANCE;
         }

         Function1<ApiResult<SayHiData>, Unit> callback = this.callback;
         if (callback != null) {
            callback.invoke(result);
         }
         return Unit.INSTANCE;
      } catch (Exception e) {
         ToastUtils.show(R.string.tmm);
         GreetingHelper.reportGreetingResult(targetUid, Integer.valueOf(-100), e.getMessage());
         return Unit.INSTANCE;
      }
   }
}
