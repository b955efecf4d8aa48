/*
 * Coroutine that waits 2000 ms and then loads one SVGA asset into each of two MeetMatchFragment
 * views. The first view is found by id in the fragment's root view, and the second comes from the
 * fragment's lazily held svgaView. Each load builds its own SVGAParser on the fragment's context.
 * It then passes the asset name and a com.opensource.svgaplayer.de wrapper around the target view
 * to SVGAParser.y. The state field uses the same 0/1 resume scheme as the other delay coroutines
 * in this package.
 */
package app.live.gift;

import android.view.View;

import com.normetra.app.live.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Coroutine for playing SVGA animations after a delay */
public final class PlaySvgaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the delay and 1 once it has been requested. Other values make invokeSuspend throw.
     */
    public int state;
    public final MeetMatchFragment owner;

    public PlaySvgaCoroutine(MeetMatchFragment owner, Continuation<? super PlaySvgaCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaySvgaCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaySvgaCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The body runs once, after DelayKt.ab returns for the 2000 ms argument, either directly or on
     * resume in state 1.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Set before delay so the resumed call goes straight to loading instead of waiting
            // again.
            state = 1;
            if (DelayKt.delay(2000L, this) == suspend) {
                return suspend;
            }
        }
        boolean shown = MeetMatchFragment.isShown;
        MeetMatchFragment fragment = owner;
        // rootView is null when the fragment has no view. The first asset is then skipped, and
        // only the lazy view is tried.
        View view = fragment.rootView;
        // The cast assumes the view with id iw_ is an SVGAImageView.
        SVGAImageView svgaView = view != null ? (SVGAImageView) view.findViewById(R.id.iw_) : null;
        if (svgaView != null) {
            String playSvga = AppUtils.unscramble("aamm__sim_soaiaavnttmtp_c/nengeh.c");
            // A separate parser is built for each asset, so a missing first view does not stop the
            // second load.
            SVGAParser parser = new SVGAParser(fragment.getContext());
            com.opensource.svgaplayer.de viewCallback = new com.opensource.svgaplayer.de(svgaView);
            // The target view reaches this call only through the wrapper, which is built around
            // svgaView.
            SVGAParser.y(parser, playSvga, viewCallback);
        }
        SVGAImageView view2 = fragment.svgaView.getValue();
        if (view2 != null) {
            String playSvga2 = AppUtils.unscramble("aas_hnanatanmmcim_gr.is_vcas/tm");
            SVGAParser parser2 = new SVGAParser(fragment.getContext());
            com.opensource.svgaplayer.de viewCallback2 = new com.opensource.svgaplayer.de(view2);
            // Same steps as above, with a different asset name and the lazily held view as the
            // target.
            SVGAParser.y(parser2, playSvga2, viewCallback2);
        }
        return Unit.INSTANCE;
    }
}
