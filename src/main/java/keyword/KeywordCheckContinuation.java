/*
 * Holds the suspended state of KeywordChecker.fetchKeyword: the label of the step it reached and
 * the value it was resumed with. When resumed, it re-enters fetchKeyword.
 */
package keyword;

import app.util3.ResultBox;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeywordCheckContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption, and fetchKeyword clears the bit again. For
      // example, label 1 becomes 0x80000001 here and reads as 1 there.
      label |= 0x80000000;
      Serializable video = KeywordChecker.fetchKeyword(null, false, this);
      if (video == CoroutineSingletons.COROUTINE_SUSPENDED) return video;
      return ResultBox.box(video);
    }

    public KeywordCheckContinuation(Continuation completion) {
      super(completion);
    }
  }
