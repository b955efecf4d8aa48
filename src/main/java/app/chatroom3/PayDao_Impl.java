package app.chatroom3;

import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

/**
 * Every method builds its own query or callable and hands it to Qu_2 together with the caller's
 * continuation.
 */
public final class PayDao_Impl implements PayDao {
    public final b9V.s2 db;
    public final PayInfoInsertionAdapter insertionAdapter;

    public PayDao_Impl(b9V.s2 db) {
        this.db = db;
        insertionAdapter = new PayInfoInsertionAdapter(db, 1);
    }

    @Override
    public final Object getPayJson(String payTag, GetPayJsonContinuation continuation) {
        // The query has one argument, at position 1. A null payTag goes through NH, and any other
        // value goes through xs.
        b9V.wT query = aQo.aZ_2.ct("st_  iw t teyfaoeaiear_e_mcoyr=1snaijfg p?nppyml ohl ",
                "st_  iw t teyfaoeaiear_e_mcoyr=1snaijfg p?nppyml ohl ", 1);
        if (payTag == null) {
            query.NH(1);
        } else {
            query.xs(1, payTag);
        }
        CancellationSignal signal = new CancellationSignal();
        PayJsonQueryCallable callable = new PayJsonQueryCallable(this, query);
        return Qu.Qu_2.xs(db, signal, callable, continuation);
    }

    @Override
    public final Object insert(PayInfo info, InsertPayContinuation continuation) {
        InsertPayCallable callable = new InsertPayCallable(this, info);
        return Qu.Qu_2.sP(db, callable, continuation);
    }
}
