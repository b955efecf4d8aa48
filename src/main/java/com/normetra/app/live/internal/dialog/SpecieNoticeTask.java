package com.normetra.app.live.internal.dialog;

import app.config4.ConfigHolder;
import app.config4.PopupConfig;
import app.protocol.PopupType;
import app.util3.StringDecoder2;

/**
 * Coroutine body that requests the extra-gift specie notice popup from the popup config.
 */
public final class SpecieNoticeTask extends rHG.kO implements rQa.pw_2 {
    public int label;

    public SpecieNoticeTask() {
        super(0);
        throw null;
    }

    public SpecieNoticeTask(int arity, rEv.aZ_2 completion) {
        super(arity, completion);
    }

    @Override
    public rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> completion) {
        // Each run gets a fresh instance, so label is never shared between runs.
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new SpecieNoticeTask(2, completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SpecieNoticeTask) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        rFr.aB token = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        // label 0 is the first entry. label is set to 1 before the call so that a resumption takes
        // the branch for 1.
        if (i == 0) {
            rCY.jp.y(obj);
            PopupConfig conf = ConfigHolder.getConfig();
            PopupType type = PopupType.POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE;
            this.label = 1;
            // If requestPopup suspends, the marker is returned and this method is re-entered later
            // with label 1.
            if (conf.requestPopup(type, this) == token) {
                return token;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            rCY.jp.y(obj);
        }
        return rCY.qI.y;
    }
}
