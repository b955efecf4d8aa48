/*
 * Suspending block that uploads one purchase to the server through PurchaseManager's singleton and
 * returns the Boolean outcome. State 0 builds a CacheRow from the purchase, the manager's user id
 * and the record's order id, then starts syncPurchaseToServer with an UploadCallback wrapping a
 * SafeContinuation; state 1 is the re-entry after that callback resumes the block. Either way the
 * result is cast to boolean, logged with the last six characters of the record id, and returned.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;
import com.normetra.lib.pay.maintainer.OrderId;
import com.normetra.lib.pay.maintainer.PurchaseRecord;

import app.billing.PurchaseManager;
import app.continuation.Continuation2;
import app.continuation.SafeContinuation;
import app.coroutines.SuspendLambda;
import app.engine.DeviceInfoUtils;
import app.functions.Function2;
import app.identity.Logger;
import app.intrinsics.CoroutineSingletons;
import app.runtime.ResultKt;
import app.runtime.Unit;
import app.scope.CoroutineScope;
import app.storage.dao.CacheRow;
import app.text.StringSlices;
import app.util3.AppUtils;

/**
 * 上传订单并挂起等待结果
 */
public final class UploadOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final Purchase purchase;
    public final PurchaseRecord record;
    public final CallStateTransferChain session;

    public UploadOrderCoroutine(Purchase purchase,
                                PurchaseRecord record,
                                CallStateTransferChain session,
                                Continuation2<? super UploadOrderCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.purchase = purchase;
        this.record = record;
        this.session = session;
    }

    @Override
    public final Continuation2<Unit> create(Object value,
                                            Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new UploadOrderCoroutine(this.purchase, this.record, this.session,
                (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scopeObj,
                               Object continuationObj) {
        Object result = ((UploadOrderCoroutine) (Object) create((CoroutineScope) scopeObj, (Continuation2) continuationObj))
                .invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        ContactResult session = this.session;
        PurchaseRecord record = this.record;

        switch (state) {
            case 0:
                ResultKt.throwOnFailure(value);
                Purchase purchase = this.purchase;
                // The state is advanced before the upload starts, so a later resume lands in case
                // 1 rather than starting another upload.
                this.state = 1;

                // Wrapping the intercepted continuation lets the callback resume on the dispatcher
                // and makes a second resume fail instead of re-entering twice.
                SafeContinuation safeContinuation = new SafeContinuation<>(DeviceInfoUtils.intercept(this));

                Logger.LogTag tag = PurchaseManager.logTag;
                PurchaseManager pick = PurchaseManager.Holder.INSTANCE;
                String packageName = purchase.ct();
                // get(0) throws if ab() returns an empty list, so at least one element is
                // required.
                String productId = (String) purchase.ab().get(0);
                String uid = pick.userId;
                OrderId orderId = record.getOrderId();
                String orderIdStr;
                // A missing OrderId, or one whose value is null, falls back to the unscrambled
                // empty literal.
                if (orderId == null || (orderIdStr = orderId.getValue()) == null) {
                    orderIdStr = AppUtils.unscramble("");
                }

                CacheRow store = new CacheRow(packageName, productId, uid, orderIdStr);
                // The session's log tag string is passed as the token argument of
                // syncPurchaseToServer.
                String token = session.getLogTag().tag;

                // 结果由回调恢复协程后再次进入
                pick.syncPurchaseToServer(store, token, purchase, new UploadCallback(safeContinuation));

                // getOrThrow returns the result directly when the callback already ran, and the
                // suspended marker otherwise; only the marker makes this call return early.
                value = safeContinuation.getOrThrow();

                if (value == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            default:
                // Any state other than 0 or 1 means the block was resumed in an invalid state.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Unboxing needs a non-null Boolean; UploadCallback resumes with one because it unboxes
        // its input first.
        boolean success = (Boolean) value;
        Logger.debug(session.getLogTag(), "uploadOrder: tokenSuffix=" +
                StringSlices.takeLast(6, record.getId()) +
                " result=" + success);

        return value;
    }
}
