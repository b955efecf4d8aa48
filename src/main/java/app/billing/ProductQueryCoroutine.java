/*
 * Coroutine body that removes one cached row from the manager's billing database; it runs no query
 * itself. SkuQueryCoroutine has the same shape but inserts the row.
 */
package app.billing;

import app.storage.dao.CacheRow;

import app.storage.dao.CacheDao;

import com.normetra.pay3.old.googleplay.billing.db.BillingDatabase;

import kotlinx.coroutines.CoroutineScope;

public final class ProductQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PurchaseManager manager;
    public final CacheRow callback;

    public ProductQueryCoroutine(PurchaseManager purchaseManager, CacheRow cacheRow, kotlin.coroutines.Continuation<? super ProductQueryCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = purchaseManager;
        this.callback = cacheRow;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a fresh instance holding the same manager and row, bound to the given
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProductQueryCoroutine(this.manager, this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope, builds a new instance and runs its body at
        // once with Unit as the resume value.
        return ((ProductQueryCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value before the database is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BillingDatabase billingDatabase = this.manager.database;
        // When the database or its dao is null the delete is skipped and Unit is still returned,
        // so the caller cannot tell whether a row was removed.
        CacheDao dao = billingDatabase != null ? billingDatabase.getDao() : null;
        if (dao != null) {
            CacheRow cacheRow = this.callback;
            dao.delete(cacheRow);
        }
        return kotlin.Unit.INSTANCE;
    }
}
