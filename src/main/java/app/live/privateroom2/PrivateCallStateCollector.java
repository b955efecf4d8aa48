/*
 * The coroutine body that PrivateCallFragment.bindView launches. It reads the fragment's
 * StatusViewModel.status StateFlow once and collects it with collectLatest, running the nested
 * CallInfoUpdater for each PackagePurchase it emits. A newer emission cancels an update that is
 * still running. The updater shows the container for a non-null value and hides it for null, then
 * loads the value's description as an image into avatarView. If the view model or its flow is null
 * at start, the body returns at once and nothing is collected later.
 */
package app.live.privateroom2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.gift.send.StatusViewModel;
import app.live.model3.PackagePurchase;
import app.image.ImageLoader;
import app.util3.AppUtils;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Collects the status flow of the fragment's view model and updates its icon views. */
public final class PrivateCallStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label: 0 before the first run and 1 after suspending inside collectLatest. Any other
     * value is rejected.
     */
    public int state;
    public final PrivateCallFragment owner;


    /**
     * The per-emission action handed to collectLatest. It runs on the collector's dispatcher, the
     * main one in bindView, so it can touch views.
     */
    public static final class CallInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * The emitted item, stored by create before invokeSuspend reads it.
         */
        public Object value;
        public final PrivateCallFragment owner;

        public CallInfoUpdater(PrivateCallFragment owner, Continuation<? super CallInfoUpdater> continuation) {
            super(2, (Continuation) continuation);
            this.owner = owner;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each emission builds a fresh instance that carries its own item, so a cancelled run
            // and its replacement do not share state.
            CallInfoUpdater updater = new CallInfoUpdater(this.owner, (Continuation) continuation);
            updater.value = obj;
            return (Continuation<Unit>) (Continuation) updater;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The first argument is cast to PackagePurchase, so the flow must emit that type or
            // the cast throws ClassCastException.
            return ((CallInfoUpdater) (Object) create((PackagePurchase) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure result passed in on resumption.
            ResultKt.throwOnFailure(obj);
            PackagePurchase packagePurchase = (PackagePurchase) this.value;
            View view = this.owner.container;
            // If the container was not found, visibility is left alone, but the image load below
            // still runs.
            if (view != null) {
                // A null status hides the container.
                view.setVisibility(packagePurchase != null ? View.VISIBLE : View.GONE);
            }
            // Only a non-null status loads an image, so a null status leaves the last image in
            // place while the container is hidden.
            if (packagePurchase != null) {
                PrivateCallFragment fragment = this.owner;
                Lazy lazy = ImageLoader.componentLazy;
                FragmentActivity host = fragment.host;
                if (host == null) {
                    host = null;
                }
                ImageLoader.loadImage(host, fragment.avatarView, packagePurchase.getDescription());
            }
            return Unit.INSTANCE;
        }
    }

    public PrivateCallStateCollector(PrivateCallFragment privateCallFragment, Continuation<? super PrivateCallStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.owner = privateCallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A restart builds a new instance with state 0, so it reads the view model again.
        return (Continuation<Unit>) (Continuation) new PrivateCallStateCollector(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used beyond the cast. The body depends only on the fragment.
        return ((PrivateCallStateCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateCallFragment privateCallFragment = this.owner;
            StatusViewModel statusViewModel = privateCallFragment.statusViewModel;
            if (statusViewModel != null) {
                StateFlow stateFlow = statusViewModel.status;
                if (stateFlow != null) {
                    CallInfoUpdater updater = new CallInfoUpdater(privateCallFragment, null);
                    // state is set before the call so that a suspended collectLatest resumes into
                    // the second branch.
                    this.state = 1;
                    // COROUTINE_SUSPENDED is passed up so the caller suspends. A StateFlow never
                    // completes, so collection ends only when the scope is cancelled.
                    if (FlowKt.collectLatest(stateFlow, updater, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
        } else if (i == 1) {
            // On resumption, throwOnFailure rethrows any cancellation or error that ended
            // collection.
            ResultKt.throwOnFailure(obj);
        } else {
            // Reached only if the body resumes with a state other than 0 or 1.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
