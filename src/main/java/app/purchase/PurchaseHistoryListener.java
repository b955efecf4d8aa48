/*
 * Receives the billing library's purchase query response and hands it to a coroutine waiting
 * through a OnceContinuation. On a success code it keeps only purchases whose state is 1 and whose
 * purchase time ContactResult.isAcceptedPurchase accepts. The resumed flag is switched atomically,
 * so only the first response resumes the continuation; later ones are logged as warnings with the
 * query type, response code and debug message.
 */
package app.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import app.callback.OnceContinuation;
import app.identity.Logger;
import app.scope.CancellableContinuation;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤查询到的购买记录，并仅在首次回调时恢复等待的协程
 */
public final class PurchaseHistoryListener
        implements PurchasesResponseListener {
    public final String queryType;
    public final ContactResult store;
    public final OnceContinuation<List<Purchase>> callback;

    public PurchaseHistoryListener(OnceContinuation<List<Purchase>> callback,
                                   ContactResult store,
                                   String queryType) {
        this.callback = callback;
        this.store = store;
        this.queryType = queryType;
    }

    /**
     * When the response code is not 0, filtered stays null and the waiting coroutine is resumed with null.
     * Otherwise only purchases passing both checks are kept.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult result,
                        List<Purchase> purchases) {
        ArrayList<Purchase> filtered = null;
        if (result.getResponseCode() == 0) {
            filtered = new ArrayList<>();
            // On response code 0 the purchase list is iterated directly, so it must be non-null
            // there.
            for (Purchase p : purchases) {
                if (p.getPurchaseState() == 1 && ContactResult.isAcceptedPurchase(p.getPurchaseTime())) {
                    filtered.add(p);
                }
            }
        }

        OnceContinuation<List<Purchase>> callback11 = callback;
        ContactResult store11 = store;
        String queryType11 = queryType;

        // compareAndSet lets exactly one response win even if callbacks race on different threads.
        if (callback11.resumed.compareAndSet(false, true)) {
            final CancellableContinuation<List<Purchase>> continuation =
                    callback11.continuation;
            // If the continuation is no longer active the result is dropped, yet the flag stays
            // set, so later responses are still logged as duplicates.
            if (continuation.isActive()) {
                continuation.resumeWith(filtered);
            }
        } else {
            Logger.warn(store11.getLogTag(), "ignore duplicate queryHistoryPurchase callback: " +
                    "type=" + queryType11 + " code=" + result.getResponseCode() + " message=" + result.getDebugMessage());
        }
    }

}
