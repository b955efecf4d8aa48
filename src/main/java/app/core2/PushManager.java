/*
 * Fetches the messaging token when the feature flag allows it, and uploads a token through a
 * hand-written suspend state machine. registerToken keeps its progress in TokenUploadContinuation.
 * Label 0 stores the token and calls the remote fetchInfo, which may suspend. Label 1 resumes with
 * that call's result. Upload and result-handling failures are logged, not rethrown, and the
 * function completes with Unit.
 */
package app.core2;

import app.chat.compose.ChatUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.util3.Logger2;
import app.util3.AppUtils;

import api.GroupMemberInfo;

import app.api.ApiResult;

import app.network3.RemoteServiceFactory;

import panel.ChatPanel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class PushManager {
  public static final PushManager INSTANCE = new PushManager();

  /**
   * Computed once when the class initialises, so a later change to the feature state is not seen
   * here.
   */
  public static final boolean enabled = ChatUtils.getJointService(ChatPanel.class).isFeatureEnabled();

  public static volatile String token = AppUtils.unscramble("");

  public static void fetchToken() {
    if (!enabled) {
      return;
    }
    FirebaseMessaging.getInstance().getToken()
        .addOnCompleteListener(new com.normetra.app.live.diagnostics.MessageFilter());
  }

  public static final Object registerToken(PushManager manager, String str, Continuation completion) {
    // Reuse the continuation when resuming, otherwise start a new one.
    TokenUploadContinuation continuation;
    if (completion instanceof TokenUploadContinuation) {
      continuation = (TokenUploadContinuation) completion;
      // A set sign bit marks a resume from TokenUploadContinuation.invokeSuspend, and adding
      // MIN_VALUE clears it back to the plain label: 0x80000001 becomes 1. Without the bit, a
      // fresh continuation wraps the caller's continuation.
      if ((continuation.labelBits & Integer.MIN_VALUE) != 0) {
        continuation.labelBits += Integer.MIN_VALUE;
      } else {
        continuation = new TokenUploadContinuation(manager, completion);
      }
    } else {
      continuation = new TokenUploadContinuation(manager, completion);
    }
    Object obj = continuation.result;
    Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = continuation.labelBits;
    // Set when a failure was caught, so the success logging is skipped.
    boolean failed = false;
    // Label 1 means fetchInfo suspended earlier. Its result arrives in obj, and a failure there
    // becomes a failure value instead of being thrown.
    if (i != 0) {
      if (i != 1) {
        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }
      try {
        ResultKt.throwOnFailure(obj);
      } catch (Throwable th) {
        obj = ResultKt.createFailure(th);
        failed = true;
      }
    } else {
      ResultKt.throwOnFailure(obj);
      // With the flag off, the stored token is cleared and nothing is uploaded.
      if (!enabled) {
        token = AppUtils.unscramble("");
        return Unit.INSTANCE;
      }
      token = str;
      try {
        GroupMemberInfo jointService = RemoteServiceFactory.getService(GroupMemberInfo.class, true, true);
        // Set before the call so that a suspended fetchInfo resumes into the label 1 branch.
        continuation.labelBits = 1;
        obj = jointService.fetchInfo(str, (Continuation) continuation);
        if (obj == coroutineSingletons) {
          return coroutineSingletons;
        }
      } catch (Throwable th2) {
        obj = ResultKt.createFailure(th2);
        failed = true;
      }
    }
    if (!failed) {
      try {
        ApiResult result = (ApiResult) obj;
        Logger2 logger = Logger2.Logger;
        String s = AppUtils.unscramble("dmHr-lfeceMCp-Fq");
        Logger2.info(s, AppUtils.unscramble("stec:  sisuksnmecbout") + result.isSuccess());
        obj = Unit.INSTANCE;
      } catch (Throwable th3) {
        obj = ResultKt.createFailure(th3);
      }
    }
    // A failure caught in either branch, or while casting the result, ends up here and is logged
    // with the tag instead of reaching the caller.
    Throwable error = obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
    if (error != null) {
      Logger2 logger = Logger2.Logger;
      String str2 = AppUtils.unscramble("dmHr-lfeceMCp-Fq");
      collections.MapAppender.logFailure("steimkl fiaobut :n", new StringBuilder(), error, logger, str2);
    }
    coroutineSingletons = Unit.INSTANCE;
    return coroutineSingletons;
  }
}
