/*
 * Contract for two store lookups: a detail list for a numeric id, and an options summary.
 */
package app.lazy.bd;

import app.live.model.Result2;
import app.model.ItemList2;
import app.model.Options;

import kotlin.coroutines.Continuation;

public interface StoreRemoteSource {
    Object fetchDetail(long j, Continuation<? super Result2<ItemList2>> continuation);

    Object fetchSummary(Continuation<? super Result2<Options>> continuation);
}
