/*
 * Suspend lambda, run for a LiveBannerFragment, that waits for the fragment's switch state to
 * become true and then loads the banner list. State 0 suspends on FlowKt.first with
 * FirstBooleanPredicate. That predicate returns the emitted value unchanged, so the wait ends on
 * the first true value. On resume the lambda stamps loadStartTime and picks a banner scene key by
 * room kind. It then launches a FlowHolder that feeds the LiveRoomApi banner list into the home
 * view model's bannerFlow.
 */
package app.live.gift2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.flowstate.FlowHolder;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.network3.RemoteServiceFactory;

import roomapi.LiveRoomApi;

import kotlin.ResultKt;
import kotlin.Unit;

import util.StringCodec;

import app.gift.send.LiveHomeViewModel;
import app.gift.send.LiveRoomViewModel;

public final class LiveRoomStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final LiveBannerFragment scope;

    /**
     * Predicate for first. create stores the emitted Boolean in value, and invokeSuspend returns
     * it, so a false emission is skipped and the first true one ends the wait.
     */
    public static final class FirstBooleanPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
        public boolean value;

        @Override
        public final Continuation<Unit> create(
                Object obj, Continuation<?> continuation) {
            FirstBooleanPredicate firstBooleanPredicate = new FirstBooleanPredicate(2,
                    continuation);
            firstBooleanPredicate.value = (Boolean) obj;
            return (Continuation<Unit>) (Continuation) firstBooleanPredicate;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            boolean booleanValue = (Boolean) obj;
            Continuation continuation = (Continuation) obj2;
            return ((FirstBooleanPredicate) (Object) create(Boolean.valueOf(booleanValue),
                    continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            return Boolean.valueOf(value);
        }

        public FirstBooleanPredicate() {
            super(0);
            throw null;
        }

        /**
         * Arity 2 matches the Function2 shape that first calls with the value and a continuation.
         */
        public FirstBooleanPredicate(int i, Continuation continuation) {
            super(i, continuation);
        }
    }

    public LiveRoomStatusCoroutine(LiveBannerFragment liveBannerFragment,
                                   Continuation<? super LiveRoomStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = liveBannerFragment;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveRoomStatusCoroutine(this.scope,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveRoomStatusCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        LiveHomeViewModel homeModel = null;
        LiveBannerFragment ct = this.scope;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringCodec.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LiveRoomViewModel liveRoomViewModel = ct.viewModel;
            if (liveRoomViewModel == null) {
                liveRoomViewModel = null;
            }
            // state is a StateFlow, so its current value is the first one checked; a switch that
            // is already true ends the wait on that first emission.
            StateFlow flow = liveRoomViewModel.getSwitchStateHolder().state;
            Function2 r1 = new FirstBooleanPredicate(2, null);
            this.state = 1;
            if (FlowKt.first(flow, r1, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // loadStartTime is set after the wait, so it counts from when the switch became true, not
        // from when this coroutine was launched.
        ct.loadStartTime = System.currentTimeMillis();
        LiveHomeViewModel liveHomeViewModel = ct.homeViewModel;
        if (liveHomeViewModel != null) {
            homeModel = liveHomeViewModel;
        }
        // Voice rooms take priority over preview mode, and every other room gets the third key;
        // all three keys come from StringCodec.
        String unscramble = ct.isVoiceRoom() ? StringCodec.unscramble("cramoh_ot") : ct.isPreviewMode() ? StringCodec.unscramble("ptoam_vieorr") : StringCodec.unscramble("lrvmoi_oe");
        homeModel.getClass();
        Flow bannerList = RemoteServiceFactory.getService(LiveRoomApi.class, true, true).getBannerList(unscramble);
        // FlowHolder connects the request flow to homeModel.bannerFlow and runs in that view
        // model's scope. The load therefore goes on after this coroutine returns and stops when
        // the view model is cleared.
        new FlowHolder<>(bannerList, homeModel.bannerFlow).launch(ViewModelKt.getViewModelScope(homeModel));
        return Unit.INSTANCE;
    }
}
