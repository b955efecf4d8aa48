package app.chatmsg;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.pay.Specie;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import rCY.jp;
import rCY.nu_2;
import rCY.qI;
import rEv.aZ_2;
import rHG.kO;
import rQa.pw_2;
import rYo.Ge_2;

public final class SpecieIncrCoroutine extends kO implements pw_2 {
    public final Specie specie;

    public SpecieIncrCoroutine(Specie specie, aZ_2<? super SpecieIncrCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.specie = specie;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SpecieIncrCoroutine) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    /**
     * Logs an analytics event and then shows a short toast formatted with the specie increment.
     */
    public final Object invokeSuspend(Object obj) {
        jp.y(obj);
        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("ar__y_anointephomcedg")), false, 3);
        // The single-element array is the format arguments for R.string.tje.
        Object[] Specie = new Object[]{specie.getSpecieIncr()};
        // A null increment is replaced by an unscrambled fallback, so the format argument is never
        // null.
        if (Specie[0] == null) {
            Specie[0] = AppUtils.unscramble("0");
        }

        nu_2 lazy = ToastUtils.mainLooperLazy;
        ToastUtils.showShort(AppResources.getString3(R.string.tje, Specie));
        return qI.y;
    }

    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new SpecieIncrCoroutine(this.specie, (aZ_2) continuation);
    }
}
