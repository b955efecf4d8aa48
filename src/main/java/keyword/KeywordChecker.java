/*
 * Checks a keyword with two hand-written suspend functions: checkKeyword awaits fetchKeyword. Only
 * when strict is true does fetchKeyword send a pay-channel keyword request through RetryOps.retry
 * and read the returned Toggle. Each function keeps its place in its own continuation object:
 * state or label is 0 on first entry and 1 after the single suspension point, and
 * COROUTINE_SUSPENDED is returned while waiting. checkKeyword turns the outcome into one of three
 * results: the keyword itself, an unscrambled replacement string when the toggle is enabled, or
 * the failure unchanged.
 */
package keyword;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.RetryOps;
import app.status.Toggle;
import app.util3.AppUtils;
import app.util3.ResultBox;

import java.io.Serializable;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeywordChecker {

  public static final Object checkKeyword(String keyword, boolean strict, Continuation<? super Result<String>> cont) {

    // The local continuation stores the keyword, because invokeSuspend re-enters checkKeyword with
    // a null keyword and the saved one must be used after resumption.
    final class CheckKeywordContinuation extends ContinuationImpl {
      public Object result;
      public int state;
      public String keyword;

      public CheckKeywordContinuation(Continuation c) { super(c); }

      @Override public final Object invokeSuspend(Object r) {
        this.result = r;
        state |= 0x80000000;
        final Object result = checkKeyword(null, false, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return ResultBox.box(result);
      }
    }

    CheckKeywordContinuation continuation;
    // Reuse the caller's continuation when it is resuming this call
    resume: {
      if ((Object) cont instanceof CheckKeywordContinuation) {
        continuation = (CheckKeywordContinuation) (Object) cont;
        int flags = continuation.state;
        // Only invokeSuspend sets the sign bit, and subtracting Integer.MIN_VALUE clears it
        // (0x80000001 becomes 1), so this call resumes instead of starting over.
        if ((flags & 0x80000000) != 0) {
          continuation.state = flags - Integer.MIN_VALUE;
          break resume;
        }
      }
      // A continuation from any other caller, or one without the bit, gets a fresh state machine
      // that wraps it as its completion.
      continuation = new CheckKeywordContinuation(cont);
    }

    Object result = continuation.result;
    int state = continuation.state;
    Object outcome;
    if (state != 0) {
      // Any state other than 0 or 1 is an invalid re-entry and throws.
      if (state != 1) {
        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      keyword = continuation.keyword;
      ResultKt.throwOnFailure(result);
      outcome = ResultBox.unbox(result);
    } else {
      ResultKt.throwOnFailure(result);
      // The keyword and state 1 are saved before the call, so a suspended fetchKeyword later
      // resumes this method in the first branch.
      continuation.keyword = keyword;
      continuation.state = 1;
      outcome = fetchKeyword(keyword, strict, continuation);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
    // A Result.Failure from fetchKeyword is passed through as is. Otherwise the outcome is a
    // Boolean, and true selects the replacement string instead of the keyword.
    if (outcome instanceof Result.Failure) return outcome;
    return ((Boolean) outcome).booleanValue()
        ? AppUtils.unscramble("**")
        : keyword;
  }

  public static final Serializable fetchKeyword(String keyword,
      boolean strict, Continuation cont) {

    KeywordCheckContinuation continuation;
    // Reuse the caller's continuation when it is resuming this call
    resume: {
      if (cont instanceof KeywordCheckContinuation) {
        continuation = (KeywordCheckContinuation) cont;
        int flags = continuation.label;
        if ((flags & 0x80000000) != 0) {
          continuation.label = flags - Integer.MIN_VALUE;
          break resume;
        }
      }
      continuation = new KeywordCheckContinuation(cont);
    }

    Object result = continuation.result;
    int label = continuation.label;
    if (label != 0) {
      if (label != 1) {
        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      ResultKt.throwOnFailure(result);
    } else {
      ResultKt.throwOnFailure(result);
      // Without strict mode nothing is requested and the answer is false.
      if (!strict) return Boolean.FALSE;
      PayChannelRequest request = new PayChannelRequest(keyword, null);
      // label is set to 1 before the call, so a resumption skips the request and goes straight to
      // reading the response.
      continuation.label = 1;
      // RetryOps.retry receives 3, 500L and the request. Its value is either COROUTINE_SUSPENDED
      // or the Result2 that is cast below.
      result = RetryOps.retry(3, 500L, request, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    Result2<?> response = (Result2<?>) result;
    // A Failure response becomes a Result.Failure wrapping an Exception, which checkKeyword
    // returns unchanged.
    if (response instanceof Failure) {
      return new Result.Failure(new Exception(AppUtils.unscramble("M  oaehkducefakirrt s.riwly")));
    }
    Toggle toggle = (Toggle) response.value();
    // A missing Toggle counts as false; otherwise its enabled flag decides.
    return toggle == null ? Boolean.FALSE : Boolean.valueOf(toggle.enabled);
  }

}
