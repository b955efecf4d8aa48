package app.live.gift;

import android.view.View;

import com.normetra.app.live.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import app.util3.AppUtils;

import rYo.Md;

/** Coroutine for playing SVGA animations after a delay */
public final class PlaySvgaCoroutine extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final GiftPanelFragment owner;

    public PlaySvgaCoroutine(GiftPanelFragment owner, rEv.aZ_2<? super PlaySvgaCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new PlaySvgaCoroutine(owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaySvgaCoroutine) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * The body runs once, after Md.ab returns for the 2000 ms argument, either directly or on
     * resume in state 1.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspend = rFr.aB.COROUTINE_SUSPENDED;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(result);
        } else {
            rCY.jp.y(result);
            state = 1;
            if (Md.ab(2000L, this) == suspend) {
                return suspend;
            }
        }
        boolean shown = GiftPanelFragment.isShown;
        GiftPanelFragment fragment = owner;
        // The first view is looked up under rootView and skipped when the fragment has no root
        // view.
        View view = fragment.rootView;
        SVGAImageView svgaView = view != null ? (SVGAImageView) view.findViewById(R.id.iw_) : null;
        if (svgaView != null) {
            String playSvga = AppUtils.unscramble("aamm__sim_soaiaavnttmtp_c/nengeh.c");
            SVGAParser parser = new SVGAParser(fragment.getContext());
            com.opensource.svgaplayer.de viewCallback = new com.opensource.svgaplayer.de(svgaView);
            SVGAParser.y(parser, playSvga, viewCallback);
        }
        // The second view comes from svgaView. Each view gets its own parser and asset, so a
        // missing view does not stop the other from playing.
        SVGAImageView view2 = (SVGAImageView) fragment.svgaView.getValue();
        if (view2 != null) {
            String playSvga2 = AppUtils.unscramble("aas_hnanatanmmcim_gr.is_vcas/tm");
            SVGAParser parser2 = new SVGAParser(fragment.getContext());
            com.opensource.svgaplayer.de viewCallback2 = new com.opensource.svgaplayer.de(view2);
            SVGAParser.y(parser2, playSvga2, viewCallback2);
        }
        return rCY.qI.y;
    }
}
