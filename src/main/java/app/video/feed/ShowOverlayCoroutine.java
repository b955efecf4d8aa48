/*
 * Suspending block that waits 100 ms and then shows the fragment's loading overlay. The loading
 * layout, error text and SVGA animation view are made visible, the animation is started, and the
 * loading layout gets a ClickDispatcher click listener. Each view is read from the fragment and
 * null-checked on its own, so a missing view skips only its own step. It uses the same two-label
 * suspend-lambda state machine as the other feed coroutines, and create copies the fragment into a
 * fresh instance.
 */
package app.video.feed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.splash.ClickDispatcher;
import app.storage.UiUtils;
import app.ui2.ViewHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class ShowOverlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RecoVideoTabFragment fragment;

    public ShowOverlayCoroutine(RecoVideoTabFragment fragment, Continuation<? super ShowOverlayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowOverlayCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowOverlayCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 are unreachable states and throw
                // IllegalStateException.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Setting label 1 before delay makes resumption fall through to the overlay code
            // exactly once.
            this.label = 1;
            if (DelayKt.delay(100L, this) == suspended) {
                return suspended;
            }
        }

        Logger2.INSTANCE.d(AppUtils.unscramble("ddv-ioqe"), AppUtils.unscramble("sv eiuwg doeiodh"));

        RecoVideoTabFragment fragment = this.fragment;
        // The fragment's views are read after the delay, so the views present at that moment are
        // the ones shown.
        RelativeLayout loadingLayout = fragment.loadingLayout;
        if (loadingLayout != null) {
            UiUtils.setVisibleIfTrue(loadingLayout, true);
        }
        TextView errorText = fragment.errorText;
        if (errorText != null) {
            ViewHelper.show(errorText);
        }

        SVGAImageView svgaView = fragment.svgaView;
        if (svgaView != null) {
            ViewHelper.show(svgaView);
        }
        SVGAImageView svgaView1 = fragment.svgaView;
        if (svgaView1 != null) {
            svgaView1.startAnimation();
        }

        View loadingView = fragment.loadingLayout;
        if (loadingView != null) {
            loadingView.setOnClickListener(new ClickDispatcher(fragment, 7));
        }

        return Unit.INSTANCE;
    }
}
