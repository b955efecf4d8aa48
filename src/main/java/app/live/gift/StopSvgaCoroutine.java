package app.live.gift;

import com.opensource.svgaplayer.SVGAImageView;

import app.util3.AppUtils;

import rYo.Md;

/** Coroutine for stopping SVGA animation with delay */
public final class StopSvgaCoroutine extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final GiftPanelFragment owner;

    public StopSvgaCoroutine(GiftPanelFragment owner, rEv.aZ_2<? super StopSvgaCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new StopSvgaCoroutine(owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopSvgaCoroutine) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * First entry passes 200 ms to Md.ab, and a resume in state 1 skips that step. Either way the
     * view is stopped once and the panel is hidden.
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
            if (Md.ab(200L, this) == suspend) {
                return suspend;
            }
        }
        boolean shown = GiftPanelFragment.isShown;
        SVGAImageView view = (SVGAImageView) owner.svgaView.getValue();
        // Without an SVGA view the panel is still hidden.
        if (view != null) {
            view.eN(false);
            qnV.aZ_2 callback = view.jv;
            if (callback != null) {
                callback.onPause();
            }
        }
        GiftPanelFragment.hidePanel(owner);
        return rCY.qI.y;
    }
}
