package app.live.profile2;

import androidx.recyclerview.widget.RecyclerView;

import app.live.item.UserListAdapter;

import paging.LaunchedJob;
import paging.MessageUser;

import util3.AppUtils;

import lang.ResultKt;
import lang.Unit;

import suspend.SuspendLambda;

import functions.Function2;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

/**
 * Collector for each emitted page. Create stores the page in a fresh instance, so every emission
 * runs with its own item and label.
 */
public final class ItemCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object item;
   public int label;
   public final FollowListFragment fragment;

   public ItemCollectContinuation(FollowListFragment fragment, Continuation2<? super ItemCollectContinuation> continuation) {
      super(2, (Continuation2) continuation);
      this.fragment = fragment;
   }

   public final Continuation2<Unit> create(Object item, Continuation2<?> continuation) {
      ItemCollectContinuation collector = new ItemCollectContinuation(this.fragment, (Continuation2) continuation);
      collector.item = item;
      return (Continuation2<Unit>) (Continuation2) collector;
   }

   public final Object invoke(Object item, Object continuation) {
      return ((ItemCollectContinuation) (Object) this.create((LaunchedJob) item, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      RecyclerView.Adapter adapter;
      MessageUser listAdapter;
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            LaunchedJob data = (LaunchedJob) this.item;
            RecyclerView recyclerView = this.fragment.recyclerView;
            if (recyclerView != null) {
               adapter = recyclerView.getAdapter();
            } else {
               adapter = null;
            }

            // Pages reach the list only through a UserListAdapter. With no RecyclerView or another
            // adapter type, the page is dropped.
            if (adapter instanceof UserListAdapter) {
               listAdapter = (UserListAdapter) adapter;
            } else {
               listAdapter = null;
            }

            if (listAdapter != null) {
               // The label is set before handleMessage so that a resume after suspension enters
               // case 1 instead of handling the page again.
               this.label = 1;
               if (listAdapter.handleMessage(data, this) == suspended) {
                  return suspended;
               }
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            // Any other label means the body was resumed in a state it never sets.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      return Unit.INSTANCE;
   }
}
