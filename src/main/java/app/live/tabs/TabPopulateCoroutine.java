/*
 * Fills in the custom view of each main tab. It publishes a channel with capacity 20 on the
 * MainTabController and then receives (tab, index) pairs from it until the channel closes. For
 * each pair it looks up the label and animation for the index and moves the tab's view into the
 * tab. For the page currently shown, it yields once and then sets the animation to its last frame.
 * The Message tab also gets its unread badge from the controller's data source. Any exception,
 * cancellation included, ends the loop and is logged instead of being rethrown.
 */
package app.live.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.tabs.TabLayout;

import app.upload2.StatusViewUtils;

import app.live.upload.ContinuationState;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.TabType;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.YieldKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Suspendable state machine. State 0 sets up the controller's pendingTabCallback channel and the
 * iterator, state 1 waits for the next item, and state 2 resumes after the current-page tab
 * suspended. The fields keep the locals alive across suspension points.
 */
public final class TabPopulateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public ChannelIterator iterator;
   public Pair tabItem;
   public MainTabController.TabViewHolder tabView;
   /**
    * create stores the launch argument here. From the first step on, the field holds the
    * controller across suspensions.
    */
   private Object result;
   public final MainTabController owner;
   public int state;

   public TabPopulateCoroutine(MainTabController owner, Continuation<? super TabPopulateCoroutine> completion) {
      super(2, (Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Continuation<Unit> create(Object result, Continuation<?> completion) {
      // Each launch gets a fresh instance, so a second launch publishes a second channel and
      // replaces pendingTabCallback.
      TabPopulateCoroutine coroutine = new TabPopulateCoroutine(this.owner, (Continuation) completion);
      coroutine.result = result;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TabPopulateCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   // Receives (index, tab) pairs from the tab channel and fills in each tab's custom view.
   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.state;
      Object outcome;
      finished: {
         Throwable failure;
         failed: {
            suspending: {
               MainTabController controller;
               ChannelIterator iterator;
               loop: {
                  if (state != 0) {
                     if (state == 1) {
                        iterator = this.iterator;
                        // Resuming from hasNext: $result is its Boolean answer, which the loop
                        // below checks first.
                        controller = (MainTabController) this.result;
                        try {
                           ResultKt.throwOnFailure($result);
                           break loop;
                        } catch (Throwable e) {
                           failure = e;
                           break failed;
                        }
                     }
                     if (state != 2) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                     }
                     MainTabController.TabViewHolder tabView = this.tabView;
                     Pair tabItem = this.tabItem;
                     iterator = this.iterator;
                     controller = (MainTabController) this.result;
                     try {
                        ResultKt.throwOnFailure($result);
                        // Repeats the steps that follow the yield below, because a suspended yield
                        // resumes in this branch instead of after the yield call.
                        tabView.lottieIcon.setProgress(1.0F);
                        int index = ((Number) tabItem.getSecond()).intValue();
                        if (index == MainTabController.TabRegistryAccess.indexOfTab(TabType.Message)) {
                           ContinuationState badge = controller.dataSource.badgeState.getValue();
                           MainTabController.updateBadge(tabView, index, badge != null ? badge.value : 0);
                        }
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  } else {
                     ResultKt.throwOnFailure($result);
                     controller = this.owner;
                     try {
                        // The channel is stored on controller.pendingTabCallback before
                        // iterating, so its readers see the instance being iterated.
                        Channel channel = ChannelKt.Channel(20, BufferOverflow.SUSPEND, null);
                        controller.pendingTabCallback = channel;
                        iterator = channel.iterator();
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  }
                  try {
                     this.result = controller;
                     this.iterator = iterator;
                     this.tabItem = null;
                     this.tabView = null;
                     // state is set to 1 before hasNext, so a suspended hasNext resumes in the
                     // state-1 branch with the locals restored from the fields.
                     this.state = 1;
                     Object hasNext = iterator.hasNext(this);
                     if (hasNext == suspended) {
                        break suspending;
                     }
                     $result = hasNext;
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }
               }
               while (true) {
                  skip: {
                     Pair entry;
                     Pair tabItem;
                     MainTabController.TabViewHolder tabView;
                     try {
                        // false means the channel was closed without a cause and has been drained,
                        // so the coroutine ends normally with Unit.
                        if (!(Boolean) $result) {
                           outcome = Unit.INSTANCE;
                           break finished;
                        }
                        tabItem = (Pair) iterator.next();
                        Logger2.instance.debug(AppUtils.unscramble("MPoaonCtpVnmein"), AppUtils.unscramble("par=i") + String.valueOf(tabItem) + AppUtils.unscramble(",ez=si ") + MainTabController.TabRegistryAccess.getRegistry().tabTitlesList.size() + AppUtils.unscramble(" oCebglnnCniatfa=h") + controller.pendingTabCallback);
                        ArrayList entries = MainTabController.TabRegistryAccess.getRegistry().tabTitlesList;
                        // An index outside tabTitlesList yields null and the pair is skipped. For
                        // example, index 5 with four titles goes straight to the next hasNext.
                        entry = (Pair) kotlin.collections.CollectionsKt.getOrNull(entries, ((Number) tabItem.getSecond()).intValue());
                        if (entry == null) {
                           break skip;
                        }
                        tabView = controller.getTabView((TabLayout.Tab) tabItem.getFirst());
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                     View customView = tabView.rootView;
                     try {
                        // A View can have only one parent, so it is detached from its previous
                        // parent first; otherwise setCustomView would fail when it adds the view
                        // again.
                        ViewParent parent = customView.getParent();
                        ViewGroup group;
                        if (parent instanceof ViewGroup) {
                           group = (ViewGroup) parent;
                        } else {
                           group = null;
                        }
                        if (group != null) {
                           group.removeView(customView);
                        }
                        ((TabLayout.Tab) tabItem.getFirst()).setCustomView(customView);
                        // The entry's first value is the label string id and its second is the
                        // animation id.
                        tabView.lottieIcon.setAnimation(((Number) entry.getSecond()).intValue());
                        tabView.label.setText(StatusViewUtils.getString2(((Number) entry.getFirst()).intValue()));
                        // Only the tab for the page the pager is showing has its animation set to
                        // progress 1.0, the last frame, and only after one yield.
                        if (((Number) tabItem.getSecond()).intValue() == controller.viewPager.getCurrentItem()) {
                           this.result = controller;
                           this.iterator = iterator;
                           this.tabItem = tabItem;
                           this.tabView = tabView;
                           this.state = 2;
                           if (YieldKt.yield(this) == suspended) {
                              return suspended;
                           }
                           tabView.lottieIcon.setProgress(1.0F);
                        }
                        int index = ((Number) tabItem.getSecond()).intValue();
                        // The Message tab shows the data source's current badge value, or 0 when
                        // none has been set yet.
                        if (index == MainTabController.TabRegistryAccess.indexOfTab(TabType.Message)) {
                           ContinuationState badge = controller.dataSource.badgeState.getValue();
                           MainTabController.updateBadge(tabView, index, badge != null ? badge.value : 0);
                        }
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  }
                  try {
                     this.result = controller;
                     this.iterator = iterator;
                     this.tabItem = null;
                     this.tabView = null;
                     this.state = 1;
                     Object hasNext = iterator.hasNext(this);
                     if (hasNext == suspended) {
                        // hasNext suspended, so the loop is left and COROUTINE_SUSPENDED is
                        // returned.
                        break;
                     }
                     $result = hasNext;
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }
               }
            }
            // Reached only when hasNext or yield has suspended; the coroutine resumes in the state
            // stored just before.
            return suspended;
         }
         // A caught exception becomes a Result failure, so it leaves through the same exit as
         // normal completion.
         outcome = ResultKt.createFailure(failure);
      }

      // Only the message is logged, not the stack trace. The coroutine still returns Unit, so the
      // code that launched it never sees the exception.
      Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
      if (error != null) {
         Logger2.instance.error(AppUtils.unscramble("MPoaonCtpVnmein"), String.valueOf(error.getMessage()));
      }

      return Unit.INSTANCE;
   }
}
