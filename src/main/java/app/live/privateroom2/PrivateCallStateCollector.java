package app.live.privateroom2;

import android.view.View;

import androidx.fragment.app.h1_2;

import app.gift.send.StatusViewModel;
import app.live.model3.PackagePurchase;
import app.image.ImageLoader;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import rCY.jp;
import kotlin.Lazy;
import kotlin.LazyKt;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/** Collects the status flow of the fragment's view model and updates its icon views. */
public final class PrivateCallStateCollector extends kO implements pw_2 {
    /**
     * state is 0 before the first run and 1 once collection has started; invokeSuspend throws for
     * any other value.
     */
    public int state;
    public final PrivateCallFragment owner;


    /**
     * Handles each status value: shows the container only for a non-null value and then loads that
     * value's description into avatarView.
     */
    public static final class CallInfoUpdater extends kO implements pw_2 {
        public Object value;
        public final PrivateCallFragment owner;

        public CallInfoUpdater(PrivateCallFragment owner, aZ_2<? super CallInfoUpdater> continuation) {
            super(2, (aZ_2) continuation);
            this.owner = owner;
        }

        @Override
        public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
            // Every emission gets a fresh instance that carries the emitted value in value, where
            // invokeSuspend reads it.
            CallInfoUpdater updater = new CallInfoUpdater(this.owner, (aZ_2) continuation);
            updater.value = obj;
            return (aZ_2<qI>) (aZ_2) updater;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((CallInfoUpdater) (Object) create((PackagePurchase) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
            jp.y(obj);
            PackagePurchase packagePurchase = (PackagePurchase) this.value;
            View view = this.owner.container;
            if (view != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a null status hides the container.
                view.setVisibility(packagePurchase != null ? 0 : 8);
            }
            if (packagePurchase != null) {
                PrivateCallFragment fragment = this.owner;
                Lazy lazy = ImageLoader.componentLazy;
                h1_2 host = fragment.host;
                if (host == null) {
                    host = null;
                }
                ImageLoader.loadImageDefaults(host, fragment.avatarView, packagePurchase.description, null, null, null, null, 120);
            }
            return qI.y;
        }
    }

    public PrivateCallStateCollector(PrivateCallFragment privateCallFragment, aZ_2<? super PrivateCallStateCollector> continuation) {
        super(2, (aZ_2) continuation);
        this.owner = privateCallFragment;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new PrivateCallStateCollector(this.owner, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrivateCallStateCollector) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            jp.y(obj);
            PrivateCallFragment privateCallFragment = this.owner;
            StatusViewModel statusViewModel = privateCallFragment.statusViewModel;
            // With no view model or no flow, the coroutine completes without collecting anything.
            if (statusViewModel != null) {
                StateFlow stateFlow = statusViewModel.status;
                if (stateFlow != null) {
                    CallInfoUpdater updater = new CallInfoUpdater(privateCallFragment, null);
                    // Set before the call so that resuming after suspension takes the state-1
                    // branch.
                    this.state = 1;
                    // collectLatest cancels a handler still running when a newer status arrives;
                    // the suspended marker returns control until the flow finishes.
                    if (FlowKt.collectLatest(stateFlow, updater, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
        } else if (i == 1) {
            jp.y(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return qI.y;
    }
}
