package app.billing;

import app.storage.dao.CacheRow;

import app.storage.dao.CacheDao;

import com.normetra.pay3.old.googleplay.billing.db.BillingDatabase;

import rYo.Ge_2;

/**
 * Coroutine body that inserts one cache row into the billing database. create builds a new
 * instance for each continuation, and invoke runs it at once.
 */
public final class SkuQueryCoroutine extends rHG.kO implements rQa.pw_2 {
    public final PurchaseManager manager;
    public final CacheRow callback;

    public SkuQueryCoroutine(PurchaseManager purchaseManager, CacheRow cacheRow, rEv.aZ_2<? super SkuQueryCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.manager = purchaseManager;
        this.callback = cacheRow;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new SkuQueryCoroutine(this.manager, this.callback, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SkuQueryCoroutine) (Object) create((Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rCY.jp.y(obj);
        // If there is no database or DAO, nothing is inserted and the coroutine still finishes
        // normally.
        BillingDatabase billingDatabase = this.manager.database;
        CacheDao dao = billingDatabase != null ? billingDatabase.getDao() : null;
        if (dao != null) {
            CacheRow cacheRow = this.callback;
            dao.insert(cacheRow);
        }
        return rCY.qI.y;
    }
}
