/*
 * Suspendable step that takes one PagingData page and submits it to the fragment's list adapter.
 * invoke builds a fresh instance through create, stores the page in item, and then runs
 * invokeSuspend. The label field records whether the run is starting (0) or resuming after
 * submitData suspended (1). Every instance made through create shares the same fragment, so a page
 * goes to whatever adapter the fragment's RecyclerView holds when it is handled.
 */
package app.live.profile2;

import androidx.recyclerview.widget.RecyclerView;

import app.live.item.UserListAdapter;

import androidx.paging.PagingData;
import app.list.MessageUser;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ItemCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Page handed over by create, and read once while label is 0.
    */
   public Object item;
   public int label;
   public final FollowListFragment fragment;

   public ItemCollectContinuation(FollowListFragment fragment, Continuation<? super ItemCollectContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
   }

   public final Continuation<Unit> create(Object item, Continuation<?> continuation) {
      ItemCollectContinuation collector = new ItemCollectContinuation(this.fragment, (Continuation) continuation);
      collector.item = item;
      return (Continuation<Unit>) (Continuation) collector;
   }

   public final Object invoke(Object item, Object continuation) {
      return ((ItemCollectContinuation) (Object) this.create((PagingData) item, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      RecyclerView.Adapter adapter;
      MessageUser listAdapter;
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            PagingData data = (PagingData) this.item;
            RecyclerView recyclerView = this.fragment.getRecyclerView();
            if (recyclerView != null) {
               adapter = recyclerView.getAdapter();
            } else {
               adapter = null;
            }

            // If the RecyclerView is missing or holds an adapter of another type, the page is
            // dropped and the step returns Unit without suspending.
            if (adapter instanceof UserListAdapter) {
               listAdapter = (UserListAdapter) adapter;
            } else {
               listAdapter = null;
            }

            if (listAdapter != null) {
               // The label is set before submitData so that a resume after suspension enters
               // case 1 instead of handling the page again.
               this.label = 1;
               if (listAdapter.submitData(data, this) == suspended) {
                  return suspended;
               }
            }
            break;
         case 1:
            // On resume after submitData, only a failure result is rethrown and nothing else is
            // left to do.
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      return Unit.INSTANCE;
   }
}
