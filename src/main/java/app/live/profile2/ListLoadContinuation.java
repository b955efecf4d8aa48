package app.live.profile2;

import androidx.recyclerview.widget.RecyclerView;

import paging.CountdownCallback;
import paging.VideoDatingConfig;

import util3.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import callbacks.DrawEntry;
import live.ui.callbacks.EntryFactory;

import lang.ResultKt;
import lang.Unit;

import suspend.SuspendLambda;

import functions.Function2;

import concurrent.CoroutineScope;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

/**
 * Coroutine body with two states. Label 0 starts the load, and label 1 resumes after collectLatest
 * has suspended.
 */
public final class ListLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final FollowListFragment viewModel;

   public ListLoadContinuation(FollowListFragment fragment, Continuation2<? super ListLoadContinuation> continuation) {
      super(2, (Continuation2) continuation);
      this.viewModel = fragment;
   }

   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      return (Continuation2<Unit>) (Continuation2) (new ListLoadContinuation(this.viewModel, (Continuation2) continuation));
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((ListLoadContinuation) (Object) this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DrawEntry entry;
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // The list is scrolled to its first row before the new pages are collected.
            RecyclerView recyclerView = this.viewModel.recyclerView;
            if (recyclerView != null) {
               recyclerView.scrollToPosition(0);
            }

            entry = (DrawEntry) this.viewModel.viewModel.getValue();
            // With no entry in the view model nothing is loaded and the body finishes at once.
            if (entry != null) {
               String category = (String) this.viewModel.category.getValue();
               // A new CountdownCallback is built on every run from the current category and
               // entry.
               Flow flow = (new CountdownCallback<>(new VideoDatingConfig(15, 0, 15, 54), new EntryFactory(category, entry))).flow;
               if (flow != null) {
                  // Hand every emitted page to the list adapter, dropping stale ones.
                  ItemCollectContinuation collector = new ItemCollectContinuation(this.viewModel, null);
                  // The label is set before the call so that resuming after a suspension enters
                  // case 1.
                  this.label = 1;
                  // On suspension the marker goes back to the caller. Otherwise collection has
                  // already finished.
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
            // Any other label means the body was resumed in a state it never sets.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
      }

      return Unit.INSTANCE;
   }
}
