/*
 * Runs one background-state report as a coroutine. The first entry sends setBackground with the
 * stored type and code, the app package name and the current time in milliseconds. A later resume
 * at label 1 receives the reply. Both paths end by logging the ApiResult at debug level. An
 * exception from the call, from the resumed result or from the cast goes to the shared failure
 * block, which logs it and sends an analytics event.
 */
package app.live.config;

import android.content.Context;

import collections.MapAppender;

import app.monitor.Analytics;
import app.live2.LiveApi;
import app.core.App;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import util.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends one setBackground request and logs the result. Failures are logged and
 * reported, never rethrown.
 */
public final class ReportEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point of the state machine: 0 before the request is sent, and 1 once setBackground has
    * been called and may have suspended.
    */
   public int label;
   public final String type;
   public final String code;

   /**
    * Arity 2 matches the (scope, continuation) shape of Function2. The base class keeps the parent
    * continuation.
    */
   public ReportEventJob(String type, String code, Continuation<? super ReportEventJob> continuation) {
      super(2, (Continuation) continuation);
      this.type = type;
      this.code = code;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      // Each launch gets a fresh instance carrying the same type and code, so it starts at label
      // 0.
      return (Continuation<Unit>) (Continuation) new ReportEventJob(this.type, this.code, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh copy and runs it at once, with Unit as the starting result.
      return ((ReportEventJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Exception error;
         failed: {
            // Label 0 is the first entry and 1 is re-entry after setBackground suspended. Any other
            // value is an invalid state.
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               try {
                  // Rethrows a failure carried in the resumed result, so it is logged the same way
                  // as an error thrown by the request itself.
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               ResultKt.throwOnFailure(result);
               try {
                  Context context = App.instance;
                  String packageName = context.getPackageName();
                  LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                  String type = this.type;
                  String code = this.code;
                  long currentTimeMillis = System.currentTimeMillis();
                  // The label is set before the call, so a resume after suspension takes the label
                  // 1 branch and does not send the request again.
                  this.label = 1;
                  result = api.setBackground(type, code, packageName, currentTimeMillis, this);
                  // On suspension the marker is returned, and invokeSuspend is called again with
                  // the reply as its result.
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               ApiResult apiResult = (ApiResult) result;
               Logger2.instance.d(AppUtils.unscramble("dsmMqReloouwheiVdPo-"), AppUtils.unscramble("pLrteeae= sluuvsi") + apiResult);
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // The failure block is reached only through break failed. The done label skips it on
         // success.
         MapAppender.logFailure("pLe=irsrer eouva", new StringBuilder(), error, Logger2.instance, AppUtils.unscramble("dsmMqReloouwheiVdPo-"));
         Analytics.instance.reportSlide(AppUtils.unscramble("p_aiesleuv"), AppUtils.unscramble("etcnoxpie"), AppUtils.unscramble("e=rorr") + error + "}");
      }
      return Unit.INSTANCE;
   }
}
