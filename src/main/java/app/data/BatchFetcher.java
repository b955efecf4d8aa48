/*
 * Sends one batch request through BatchUserApi with the items joined into a single string, and
 * returns either the ApiResult or a Result failure. fetch is a suspend state machine. State 0
 * validates the items and starts the call, state 1 receives the response after a suspension, and
 * both fall through to a shared cast and return.
 */
package app.data;

import app.util3.AppUtils;

import app.api.ApiResult;

import app.live.api.BatchUserApi;

import app.network3.RemoteServiceFactory;

public final class BatchFetcher {
   public static final BatchFetcher INSTANCE = new BatchFetcher();

   /**
    * Returns the ApiResult on success, or a Result.Failure holding the error. Errors during the request
    * are caught rather than thrown; only an unknown state throws.
    */
   public final Object fetch(String[] items, kotlin.coroutines.Continuation<? super kotlin.Result<? extends ApiResult<Void>>> completion) {
      // Per-call continuation that records the label and the last result, so a resumed fetch can
      // pick up in state 1.
      final class BatchFetcherContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
         int label;
         Object result;

         BatchFetcherContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
         }

         public Object invokeSuspend(Object result) {
            this.result = result;
            // Setting the sign bit marks this continuation as resuming; the check below uses it to
            // tell a resume from a fresh call.
            this.label |= Integer.MIN_VALUE;
            // On resume items is passed as null; it is only read in state 0. The outcome reaches
            // the caller as fetch returns it, unboxed, as its callers read it.
            return BatchFetcher.this.fetch((String[])null, this);
         }
      }

      BatchFetcherContinuation continuation;
      // Only a continuation of this type with the resume bit set is reused, and subtracting the
      // bit restores its real label. Any other continuation is wrapped in a new one.
      if((Object)completion instanceof BatchFetcherContinuation && (((BatchFetcherContinuation)(Object)completion).label & Integer.MIN_VALUE) != 0) {
         continuation = (BatchFetcherContinuation)(Object)completion;
         continuation.label += Integer.MIN_VALUE;
      } else {
         continuation = new BatchFetcherContinuation(completion);
      }

      Object result = continuation.result;
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Throwable error;
      label155: {
         switch(continuation.label) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);

            try {
               // An empty array fails before any network call and comes back as a Result failure
               // through the catch below.
               if(items.length == 0) {
                  throw new Exception(AppUtils.unscramble("relo mmipit  seodoppgyiad ev "));
               }

               BatchUserApi api = (BatchUserApi)RemoteServiceFactory.getService((Class)BatchUserApi.class, true, true);
               // No prefix or suffix is added, and the limit of -1 means no truncation, so every
               // item is included in the joined string.
               String joined = kotlin.collections.ArraysKt.joinToString(items, AppUtils.unscramble(","), "", "", -1, "...", null);
               // The label is set before the call so that a suspension resumes in case 1.
               continuation.label = 1;
               result = api.fetchBatch(joined, continuation);
               if(result == suspended) {
                  return suspended;
               }
            } catch (Throwable e) {
               error = e;
               break label155;
            }
            break;
         case 1:
            try {
               // A failed response resumed into this state becomes the returned failure instead of
               // a thrown exception.
               kotlin.ResultKt.throwOnFailure(result);
            } catch (Throwable e) {
               error = e;
               break label155;
            }
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
         }

         try {
            // A response of another type makes this cast throw, and that error is also returned as
            // a failure.
            return (ApiResult)result;
         } catch (Throwable e) {
            error = e;
         }
      }

      return kotlin.ResultKt.createFailure(error);
   }
}
