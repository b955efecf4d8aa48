/*
 * Adapts a flow collector so that each emitted UserConfigData is turned into its contacts-tag list
 * before it reaches the wrapped downstream collector. emit is a hand-written suspend state
 * machine. Label 0 does the mapping and forwards the list, and label 1 is the resume point after
 * the downstream emit suspends. ContactsTagFlow creates one of these for each collect call.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.ImContactsTag;
import com.normetra.app.live.lib_commons.model.UserConfigData;

import app.util3.StringDecoder2;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

// Emits the contacts tags of each UserConfigData, or an empty list when there are none.
public final class ContactsTagCollector<T> implements FlowCollector {
   public final FlowCollector downstream;

   public ContactsTagCollector(FlowCollector downstream) {
      this.downstream = downstream;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
         public int label;
         public Object result;

         public EmitContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= 0x80000000;
            // A resume re-enters emit with a null value; the value is read only at label 0, so the
            // null is never cast.
            return ContactsTagCollector.this.emit(null, this);
         }
      }
      EmitContinuation continuation;
      // An existing continuation is reused only when it is an EmitContinuation with the top bit
      // set, which its invokeSuspend sets on resume. Subtracting Integer.MIN_VALUE clears that
      // bit, e.g. 0x80000001 becomes 1. Otherwise a new continuation wraps the caller's
      // completion.
      reuse: {
         if (EmitContinuation.class.isInstance(completion)) {
            continuation = (EmitContinuation) completion;
            int label = continuation.label;
            if ((label & 0x80000000) != 0) {
               continuation.label = label - Integer.MIN_VALUE;
               break reuse;
            }
         }
         continuation = new EmitContinuation(completion);
      }

      Object result = continuation.result;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = continuation.label;
      if (label != 0) {
         if (label != 1) {
            // Only labels 0 and 1 exist, so any other label means the continuation was resumed in
            // a state this method never sets.
            throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
         }
         kotlin.ResultKt.throwOnFailure(result);
      } else {
         kotlin.ResultKt.throwOnFailure(result);
         // The value is cast without a check, so an emitted object of any other type throws
         // ClassCastException here.
         List<ImContactsTag> tags = ((UserConfigData) value).getImContactsTag();
         // A null tag list is replaced by kotlin.collections.CollectionsKt.emptyList(), so the downstream collector never
         // receives null.
         List list = tags == null ? kotlin.collections.CollectionsKt.emptyList() : tags;
         // The label is set before the downstream call so that a resume after suspension takes the
         // label-1 branch and only finishes.
         continuation.label = 1;
         if (this.downstream.emit(list, continuation) == suspended) {
            return suspended;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
