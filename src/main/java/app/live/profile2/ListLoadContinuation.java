/*
 * Coroutine body that scrolls the fragment's list back to the top and starts paging. It reads the
 * fragment's category and entry, builds a Pager over an EntryFactory, and collects the pager's
 * flow with collectLatest, handing each page to an ItemCollectContinuation. label is 0 when the
 * run starts and 1 when it resumes after the collection suspended, and any other value throws.
 */
package app.live.profile2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import live.ui.callbacks.DrawEntry;
import live.ui.callbacks.EntryFactory;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final FollowListFragment viewModel;

   public ListLoadContinuation(FollowListFragment fragment, Continuation<? super ListLoadContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = fragment;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The input value is ignored, and each call gets a fresh instance bound to the same fragment
      // with label 0.
      return (Continuation<Unit>) (Continuation) (new ListLoadContinuation(this.viewModel, (Continuation) continuation));
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((ListLoadContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DrawEntry entry;
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            RecyclerView recyclerView = this.viewModel.getRecyclerView();
            if (recyclerView != null) {
               // A missing RecyclerView skips only the scroll, and loading still goes ahead.
               recyclerView.scrollToPosition(0);
            }

            entry = this.viewModel.getViewModel();
            // Without an entry nothing is loaded and the body returns Unit at once.
            if (entry != null) {
               String category = this.viewModel.getCategory();
               // A new CountdownCallback is built on every run from the current category and
               // entry.
               // Page size 15 and a first load of 15; prefetch distance and placeholders keep PagingConfig's defaults.
               Flow flow = (new Pager<>(new PagingConfig(15, 15, true, 15), new EntryFactory(category, entry))).getFlow();
               if (flow != null) {
                  // Hand every emitted page to the list adapter, dropping stale ones.
                  ItemCollectContinuation collector = new ItemCollectContinuation(this.viewModel, null);
                  this.label = 1;
                  // collectLatest returns only once the flow completes, so this body stays
                  // suspended for as long as the pager keeps the flow open.
                  if (FlowKt.collectLatest(flow, collector, this) == suspended) {
                     return suspended;
                  }
               }
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      return Unit.INSTANCE;
   }
}
