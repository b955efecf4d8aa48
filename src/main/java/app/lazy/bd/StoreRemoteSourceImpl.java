/*
 * Issues store requests through ItemStreamService and hands each returned flow to a job that keeps
 * only the first reply. fetchSummary pairs watch with FetchSummaryJob, and fetchDetail pairs
 * subscribe with FetchDetailListJob. Both send the user-action reason, two null arguments and
 * MIDDLE options, and run the job on the Unconfined dispatcher.
 */
package app.lazy.bd;

import com.normetra.lib.scommon.RPCReason;

import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import okio.ByteString;

import app.banner.ImFreeTimesConfig;
import app.banner.ItemStreamService;
import app.banner.TargetUid;
import app.banner.TargetUid2;
import app.banner.TopCopywriterList;
import app.live.model.Result2;
import app.model6.MessageEnvelope;
import app.model5.RequestOptions;
import app.model.Options;
import app.model.ItemList2;

public final class StoreRemoteSourceImpl implements StoreRemoteSource {
    public final ItemStreamService storeClient;

    public StoreRemoteSourceImpl(ItemStreamService itemStreamService) {
        this.storeClient = itemStreamService;
    }

    @Override // app.lazy.bd.StoreRemoteSource
    public final Object fetchSummary(Continuation<? super Result2<Options>> continuation) {
        // The summary request always targets uid 0.
        Flow<MessageEnvelope<ImFreeTimesConfig>> flow = this.storeClient.watch(new TargetUid(0L, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchSummaryJob(flow, null), continuation);
    }

    @Override // app.lazy.bd.StoreRemoteSource
    public final Object fetchDetail(long j, Continuation<? super Result2<ItemList2>> continuation) {
        TargetUid2 targetUid2 = new TargetUid2(j, ByteString.EMPTY);
        // The caller's id is wrapped in TargetUid2 and sent unchanged.
        Flow<MessageEnvelope<TopCopywriterList>> flow = this.storeClient.subscribe(targetUid2, RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchDetailListJob(flow, null), continuation);
    }
}
