/*
 * Keeps the displayed coin balance in step with the server. CoinSyncActions.cancelSync cancels any
 * running sync and launches a new one on GlobalScope, keeping its Job in syncJob. That job runs
 * syncCoins on a fresh CoinSync, which calls fetchCoins for the count and then has CoinPublishTask
 * store and post it on the main dispatcher. Request and parse errors in fetchCoins end as a null
 * result and a log line. stopAll only cancels the shared job.
 */
package app.data;

import app.live.dispatch.DiagnosticsInitializer;

import com.normetra.app.live.lib_commons.model.pay.CoinResult;

import app.api.ApiResult;
import app.api.FormBodyHolder;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.analytics2.EventBuilder;

import app.log.Logs;

import app.events5.EventBus;

import app.call.state.CoinUpdateEvent;

import app.live.api.UserApi2;

import app.network3.RemoteServiceFactory;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoinSync {
   /**
    * Shared by all instances, written by cancelSync and cancelled by stopAll and cancelSync. It is
    * null until the first launch.
    */
   public static Job syncJob;
   /**
    * -1 means no count has been seen yet. Each sync launched by cancelSync uses a new CoinSync, so
    * there this starts at -1 and the change check passes on the first fetch unless the count
    * itself is -1.
    */
   public int lastCoins = -1;

   /**
    * Cancels the running sync, if any, and launches none (the call screen's teardown).
    */
   public static void stopAll() {
      Job job = syncJob;
      if (job != null) {
         job.cancel(null);
      }
   }

   public final Object fetchCoins(kotlin.coroutines.Continuation<? super Integer> completion) {
      // Continuation for fetchCoins. It keeps the label, the last result and, in L$0, the instance
      // to continue with after the request suspends.
      final class FetchCoinsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
         int label;
         Object result;
         CoinSync L$0;
         final CoinSync this$0;

         FetchCoinsContinuation(CoinSync owner, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.this$0 = owner;
         }

         public Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return this.this$0.fetchCoins(this);
         }
      }

      FetchCoinsContinuation continuation;
      if((Object)completion instanceof FetchCoinsContinuation && (((FetchCoinsContinuation)(Object)completion).label & Integer.MIN_VALUE) != 0) {
         continuation = (FetchCoinsContinuation)(Object)completion;
         continuation.label += Integer.MIN_VALUE;
      } else {
         continuation = new FetchCoinsContinuation(this, completion);
      }

      Object result = continuation.result;
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Exception error;
      label44: {
         CoinSync self;
         switch(continuation.label) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);

            try {
               UserApi2 api = (UserApi2)RemoteServiceFactory.getService((Class)UserApi2.class, true, true);
               // The instance is saved before the call so that case 1 reads and updates lastCoins
               // on the same object after resuming.
               continuation.L$0 = this;
               continuation.label = 1;
               result = api.accessCoins(FormBodyHolder.getEmptyFormBody(), continuation);
               if(result == suspended) {
                  return suspended;
               }

               self = this;
            } catch (Exception e) {
               error = e;
               break label44;
            }
            break;
         case 1:
            self = continuation.L$0;

            try {
               // A failed request resumes here and is caught, ending in the log-and-null path
               // below.
               kotlin.ResultKt.throwOnFailure(result);
            } catch (Exception e) {
               error = e;
               break label44;
            }
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
         }

         try {
            ApiResult response = (ApiResult)result;
            if(response.isSuccess()) {
               Logger2.info(AppUtils.unscramble("BcornsaeypaotlRie"), AppUtils.unscramble("f net beecarshqrcu s seaul") + response.getData());
               // Expects data to be a CoinResult when status is 1. A null or different payload
               // throws here and is caught as an error.
               int coins = ((CoinResult)response.getData()).getDisplayCoins();
               // Example: with lastCoins at 120, a fetched 150 logs the event, but a second fetch
               // of 150 on the same instance does not.
               if(coins != self.lastCoins) {
                  EventBuilder event = new EventBuilder(AppUtils.unscramble("q_nrayelacebu"));
                  event.putParam(AppUtils.unscramble("consi"), String.valueOf(coins));
                  Logs.Defaults.flush(event, false, 3);
               }

               // Updated whether or not the count changed, so the next comparison uses this value.
               self.lastCoins = coins;
               return new Integer(coins);
            } else {
               Logger2.info(AppUtils.unscramble("BcornsaeypaotlRie"), AppUtils.unscramble("f netlhcuasesra bqeel iarf ") + response.getStatus());
               // A non-success status yields null, which syncCoins treats as nothing to publish.
               return null;
            }
         } catch (Exception e) {
            error = e;
         }
      }

      Logger2.info(AppUtils.unscramble("BcornsaeypaotlRie"), AppUtils.unscramble("f netosaqerlurbrrc ar hees e") + error);
      return null;
   }

   public final Object syncCoins(kotlin.coroutines.Continuation<? super Integer> completion) {
      // Continuation for syncCoins. Its coins field keeps the fetched count across the suspension
      // in withContext.
      final class SyncCoinsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
         int coins;
         int label;
         Object result;
         final CoinSync this$0;

         SyncCoinsContinuation(CoinSync owner, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.this$0 = owner;
         }

         public Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return this.this$0.syncCoins(this);
         }
      }

      SyncCoinsContinuation continuation;
      if((Object)completion instanceof SyncCoinsContinuation && (((SyncCoinsContinuation)(Object)completion).label & Integer.MIN_VALUE) != 0) {
         continuation = (SyncCoinsContinuation)(Object)completion;
         continuation.label += Integer.MIN_VALUE;
      } else {
         continuation = new SyncCoinsContinuation(this, completion);
      }

      Object result = continuation.result;
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = continuation.label;
      int coins;
      label2: {
         // State 0 starts fetchCoins, state 1 resumes with its result, and state 2 resumes after
         // publishing, with the count restored from the continuation.
         if(state != 0) {
            if(state != 1) {
               if(state != 2) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
               }

               coins = continuation.coins;
               kotlin.ResultKt.throwOnFailure(result);
               break label2;
            } else {
               kotlin.ResultKt.throwOnFailure(result);
            }
         } else {
            kotlin.ResultKt.throwOnFailure(result);
            continuation.label = 1;
            result = this.fetchCoins(continuation);
            if(result == suspended) {
               return suspended;
            }
         }

         Integer fetched = (Integer)result;
         // No count means no log, no publish, and a null result.
         if(fetched == null) {
            return null;
         }

         coins = fetched.intValue();
         DiagnosticsInitializer.logWithInt("f nelrah=esacb", new StringBuilder(), coins, AppUtils.unscramble("BcornsaeypaotlRie"));
         kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
         CoinPublishTask task = new CoinPublishTask(coins, null);
         // Saved before switching to the main dispatcher, because the local variable is lost if
         // withContext suspends.
         continuation.coins = coins;
         continuation.label = 2;
         // withContext runs CoinPublishTask on the main dispatcher and waits for it, so the count
         // is returned only after it has been stored and posted.
         if(kotlinx.coroutines.BuildersKt.withContext(dispatcher, task, continuation) == suspended) {
            return suspended;
         }
      }

      return new Integer(coins);
   }

   public static final class CoinSyncActions {
      /**
       * Cancelling the previous job first means a new call replaces, instead of adding to, the
       * sync held in syncJob.
       */
      public static void cancelSync() {
         Job job = CoinSync.syncJob;
         if(job != null) {
            job.cancel(null);
         }

         CoinSync.syncJob = kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoinSyncActions.LaunchSyncBlock(null));
      }

      public static void publishCoins(int coins) {
         // Stores the count under a preference key, then posts a CoinUpdateEvent carrying the same
         // number.
         UserSession.prefs.getPrefs().putInt(coins, AppUtils.unscramble("daeipsnyclousi__sr"));
         EventBus.post(new CoinUpdateEvent(coins));
      }

      /**
       * Coroutine body launched by cancelSync. It runs syncCoins on a new CoinSync and discards
       * the returned count.
       */
      static final class LaunchSyncBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
         int label;

         LaunchSyncBlock(kotlin.coroutines.Continuation completion) {
            super(2, completion);
         }

         public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)(new CoinSyncActions.LaunchSyncBlock(completion));
         }

         public final Object invoke(Object scope, Object completion) {
            return ((CoinSyncActions.LaunchSyncBlock)(Object)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
         }

         public final Object invokeSuspend(Object result) {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            switch(this.label) {
            case 0:
               kotlin.ResultKt.throwOnFailure(result);
               CoinSync sync = new CoinSync();
               this.label = 1;
               // The label is set to 1 first, so a suspended syncCoins resumes into case 1, which
               // only checks for failure.
               if(sync.syncCoins(this) == suspended) {
                  return suspended;
               }
               break;
            case 1:
               kotlin.ResultKt.throwOnFailure(result);
               break;
            default:
               throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
