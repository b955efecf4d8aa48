/*
 * Coroutine body that collects the private-room view model's event SharedFlow and turns each event
 * string into actions on the call fragment. These actions are answering, rejecting, cancelling or
 * hanging up the call, opening settlement, cancelling the dismiss task and scheduling the poll
 * task. invokeSuspend is a two-step state machine: step 0 starts collection and suspends, and step
 * 1 resumes it. Any exception is logged and the job then returns Unit. This includes the
 * KotlinNothingValueException thrown if collect ever returns. CallEventCollector reads and writes
 * the fragment's shared state: its activity, view model, handler, hungUp flag and tasks.
 */
package app.live.gift2;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.live.settle.LiveSettleActivity;
import app.live.settle.LiveSettleActivity.Companion;
import app.currency2.SpecieSettleScene;
import app.events5.EventBus;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import app.live.proto.PrivateRoomAction;
import app.live.proto.PrivateRoomEndReason;
import app.report.Reporter;
import app.live.ui5.LiveRoomFragment3;
import app.storage.ActivityUtils;
import app.storage.FragmentUtils;
import app.userdata.EmptyHolder;
import app.userdata.TextPair;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.gift.send.PrivateRoomViewModel;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.lib_commons.model.live.FinishFrom;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class EventCollectJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Resume point of the state machine: 0 before collect is called, 1 once collect has suspended.
    */
   public int label;
   public final PrivateRoomCallFragment fragment;

   /**
    * Receives each emitted TextPair. first holds the event name, and second is passed on only for
    * the hangup case that uses the AGORA end reason.
    */
   public static final class CallEventCollector<T> implements FlowCollector {
      public final PrivateRoomCallFragment fragment;

      @Override
      public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
         TextPair textPair = (TextPair) value;
         String event = textPair.first;
         Logger2 logger = Logger2.INSTANCE;
         String tag = PrivateRoomCallFragment.TAG;
         String logInfo = AppUtils.unscramble("e vnte") + event;
         Logger2.log(tag, logInfo);

         // The switch matches on hashCode and then confirms with equals, because different strings
         // can share a hash. A string that fails equals leaves through break and does nothing. An
         // unmatched event goes to default, so only the log line above is written.
         int hashCode = event.hashCode();
         switch (hashCode) {
            case -697976134: {
               if (!event.equals(AppUtils.unscramble("e_eselnnerlvaac_etw"))) {
                  break;
               }
               FragmentActivity activity1 = fragment.activity;
               if (activity1 == null) {
                  activity1 = null;
               }
               // Needs fragment.activity to be set, because its support fragment manager hosts the
               // added room fragment.
               FragmentManager fragmentManager = activity1.getSupportFragmentManager();
               int mode = LiveRoomFragment3.DEFAULT_STATE;
               Fragment fragment_loc_0 = new LiveRoomFragment3();
               Bundle bundleInfo = new Bundle();
               bundleInfo.putParcelable(AppUtils.unscramble("rdoato_am"), fragment.roomParams);
               fragment_loc_0.setArguments(bundleInfo);
               // The room fragment is added with the room params before ANSWER is sent; the end
               // reason and call id keep their defaults.
               FragmentUtils.addFragment(fragmentManager, R.id.kcz, fragment_loc_0);
               PrivateRoomViewModel pvtCallViewModel_loc2 = fragment.privateRoomViewModel;
               if (pvtCallViewModel_loc2 == null) {
                  pvtCallViewModel_loc2 = null;
               }
               pvtCallViewModel_loc2.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER);
               break;
            }
            case -219877733: {
               if (!event.equals(AppUtils.unscramble("e_ejelenetlvrac_cte"))) {
                  break;
               }
               // Reports the event, sends REJECT with the client-reject end reason, then ends the
               // call with the same string that was reported.
               String defaultTag = Reporter.defaultLabel;
               Reporter.reportEvent(AppUtils.unscramble("ceeljetercl_a"), null, null, null, null, null, null, 126);
               PrivateRoomViewModel pvtRoomViewModel = fragment.privateRoomViewModel;
               if (pvtRoomViewModel == null) {
                  pvtRoomViewModel = null;
               }
               pvtRoomViewModel.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_REJECT);
               fragment.endCallWith(AppUtils.unscramble("ceeljetercl_a"));
               break;
            }
            case 433681092: {
               if (!event.equals(AppUtils.unscramble("e_nbeigvten"))) {
                  break;
               }
               PrivateRoomCallFragment pvtRoomCallFrag = fragment;
               // Removes any pending post of dismissTask from the fragment's handler, so that
               // scheduled task no longer runs.
               pvtRoomCallFrag.handler.removeCallbacks(pvtRoomCallFrag.dismissTask);
               break;
            }
            case 528806089: {
               if (!event.equals(AppUtils.unscramble("e_enelanrllvcac_etc"))) {
                  break;
               }
               // Same order as the reject case: report, then CANCEL with the client-cancel reason,
               // then end the call with the reported string.
               String defaultTag = Reporter.defaultLabel;
               Reporter.reportEvent(AppUtils.unscramble("crclnelacel_a"), null, null, null, null, null, null, 126);
               PrivateRoomViewModel pvtRoomViewModel = fragment.privateRoomViewModel;
               if (pvtRoomViewModel == null) {
                  pvtRoomViewModel = null;
               }
               pvtRoomViewModel.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_CANCEL, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_CANCEL);
               fragment.endCallWith(AppUtils.unscramble("crclnelacel_a"));
               break;
            }
            case 783138268: {
               if (!event.equals(AppUtils.unscramble("e_aot_vorrnrregea"))) {
                  break;
               }
               PrivateRoomViewModel pvtRoomViewModel = fragment.privateRoomViewModel;
               if (pvtRoomViewModel == null) {
                  pvtRoomViewModel = null;
               }
               pvtRoomViewModel.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_AGORA);
               // The only case that forwards textPair.second to endCallWith.
               fragment.endCallWith(AppUtils.unscramble("a_reoorgarr"), textPair.second);
               break;
            }
            case 1077634275: {
               if (!event.equals(AppUtils.unscramble("e__ngtpnauehv"))) {
                  break;
               }
               PrivateRoomViewModel pvtRoomViewModel = fragment.privateRoomViewModel;
               if (pvtRoomViewModel == null) {
                  pvtRoomViewModel = null;
               }
               // Settlement needs both a settle decision for beginTimeMs and a hungUp flag already
               // set by the local hangup event. If either is missing, this event does nothing.
               if (pvtRoomViewModel.shouldSettle(pvtRoomViewModel.beginTimeMs) && fragment.hungUp) {
                  EventBus eventBus = EventBus.INSTANCE;
                  EventBus.post(new EmptyHolder());
                  int requestCode = LiveSettleActivity.DEFAULT_STATE;
                  FragmentActivity activity1 = fragment.activity;
                  if (activity1 == null) {
                     activity1 = null;
                  }
                  SpecieSettleScene scene = SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM;
                  PrivateRoomViewModel viewModel_loc1 = fragment.privateRoomViewModel;
                  if (viewModel_loc1 == null) {
                     viewModel_loc1 = null;
                  }
                  PrivateRoomCallInfo callInfo = viewModel_loc1.getCallInfo();
                  // Opens the settle screen for the private-room scene. It passes the call id, or
                  // null when there is no call info, and the PrivateFinish origin, then ends the
                  // call.
                  Companion.start(activity1, scene, callInfo != null ? callInfo.getRoomCallId() : null, FinishFrom.PrivateFinish.toString());
                  fragment.endCallWith(AppUtils.unscramble("hu_pnga"));
               }
               break;
            }
            case 1157133703: {
               if (!event.equals(AppUtils.unscramble("e_emcrn_tosooelv"))) {
                  break;
               }
               // Set first so that a later settle-check event can pass its hungUp test. Example:
               // if shouldSettle is true, the call is not ended here; when the settle-check event
               // arrives, both conditions hold, so settlement opens and the call ends there. If
               // shouldSettle is false, the call ends right away.
               fragment.hungUp = true;
               PrivateRoomViewModel pvtRoomViewModel = fragment.privateRoomViewModel;
               if (pvtRoomViewModel == null) {
                  pvtRoomViewModel = null;
               }
               pvtRoomViewModel.onCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_HANGUP);
               PrivateRoomViewModel viewModel_loc1 = fragment.privateRoomViewModel;
               if (viewModel_loc1 == null) {
                  viewModel_loc1 = null;
               }
               if (!viewModel_loc1.shouldSettle(viewModel_loc1.beginTimeMs)) {
                  fragment.endCallWith(AppUtils.unscramble("hu_pnga"));
               }
               break;
            }
            case 2101063983: {
               if (!event.equals(AppUtils.unscramble("e_kmst_eecxcon_evthoir"))) {
                  break;
               }
               Handler mainHandler = ActivityUtils.mainHandler;
               FragmentActivity activity1 = fragment.activity;
               if (activity1 == null) {
                  activity1 = null;
               }
               // Schedules pollTask on the fragment's handler 3000 ms later, but only while the
               // activity is neither finishing nor destroyed.
               if (!ActivityUtils.isFinishingOrDestroyed(activity1)) {
                  fragment.handler.postDelayed(fragment.pollTask, 3000L);
               }
               break;
            }
            default:
               break;
         }
         // Returning Unit lets collect move on to the next emitted value.
         return kotlin.Unit.INSTANCE;
      }

      public CallEventCollector(PrivateRoomCallFragment fragment) {
         super();
         this.fragment = fragment;
      }
   }

   public EventCollectJob(PrivateRoomCallFragment fragment, kotlin.coroutines.Continuation<? super EventCollectJob> continuation) {
      // Arity 2 matches invoke's (scope, continuation) pair.
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
      // Each launch gets a fresh instance bound to the same fragment, so label starts at 0. The
      // value argument is not used.
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EventCollectJob(fragment, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((EventCollectJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Sentinel that suspending calls return when they will resume later through invokeSuspend.
      kotlin.coroutines.intrinsics.CoroutineSingletons continuation = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      Exception exceDuringExe;
      collecting: {
         if (label != 0) {
            if (label != 1) {
               // Only steps 0 and 1 exist, so any other label throws.
               throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
               // When resumed with a failed result, the failure is rethrown here and then logged
               // below.
               kotlin.ResultKt.throwOnFailure(result);
            } catch (Exception e) {
               exceDuringExe = e;
               break collecting;
            }
         } else {
            kotlin.ResultKt.throwOnFailure(result);
            try {
               PrivateRoomCallFragment pvtRoomCallFrag_A = fragment;
               PrivateRoomViewModel pvtRoomViewModel = pvtRoomCallFrag_A.privateRoomViewModel;
               if (pvtRoomViewModel == null) {
                  pvtRoomViewModel = null;
               }
               SharedFlow sharedFlowEvent = pvtRoomViewModel.getEvents();
               CallEventCollector collectorSpy = new CallEventCollector<>(pvtRoomCallFrag_A);
               // Set before calling collect, so that a resumption enters the step-1 branch and not
               // a new collect.
               this.label = 1;
               // collect returns the sentinel when it suspends; the coroutine then hands the
               // sentinel up and waits.
               if (sharedFlowEvent.collect(collectorSpy, this) == continuation) {
                  return continuation;
               }
            } catch (Exception e) {
               exceDuringExe = e;
               break collecting;
            }
         }
         // collecting a shared flow never completes normally
         try {
            // This exception is caught at once and logged like any other failure.
            throw new KotlinNothingValueException();
         } catch (Exception e) {
            exceDuringExe = e;
         }
      }
      Logger2 logger = Logger2.INSTANCE;
      String tag = PrivateRoomCallFragment.TAG;
      // Every exception routed here is logged under the fragment's tag and is not rethrown, so the
      // coroutine finishes with Unit. Because the catch blocks take any Exception, a cancellation
      // during collect is also logged here.
      LiveEventHandler.appendAndLogError("glnnilesaoe :tl fvede a b", new StringBuilder(), exceDuringExe, logger, tag);
      return kotlin.Unit.INSTANCE;
   }
}
