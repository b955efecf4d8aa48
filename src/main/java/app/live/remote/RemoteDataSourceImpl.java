/*
 * Issues three RPC queries on ActivityRedirectService and turns each reply flow into a Result2 by
 * running a matching suspend lambda on the IO dispatcher: queryRedirectB goes to
 * FetchSummarySuspend, queryRedirectC to FetchDetailSuspend and queryRedirectA to
 * FetchListSuspend. Every request uses the RPC reason fixed at construction, RequestOptions.MIDDLE
 * and the same trailing arguments.
 */
package app.live.remote;

import com.normetra.lib.scommon.RPCReason;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import geometry.Coordinate;
import kotlinx.coroutines.flow.Flow;
import app.model6.MessageEnvelope;
import app.live.model.Result2;
import activity.redirect.ActionLink;
import activity.redirect.ActivityRedirectEmpty;
import activity.redirect.ActivityRedirectItem;
import activity.redirect.ActivityRedirectItemList;
import activity.redirect.ActivityRedirectScene;
import activity.redirect.ActivityRedirectSceneMessage;
import activity.redirect.ActivityRedirectService;
import activity.redirect.EmptyMessage;
import activity.redirect.LpfrActInfo;
import app.model5.RequestOptions;
import app.util3.AppUtils;

import java.util.List;

import okio.ByteString;

public final class RemoteDataSourceImpl implements RemoteDataSource {
    public final ActivityRedirectService service;
    /**
     * Computed once from RPC_REASON_USER_ACTION, so every query from this instance reports that
     * reason.
     */
    public final int rpcReason;

    public RemoteDataSourceImpl(ActivityRedirectService service) {
        this.service = service;
        this.rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchSummary(Continuation<? super Result2<ActionLink>> continuation) {
        // The request carries nothing but ByteString.EMPTY as its trailing bytes field.
        ActivityRedirectEmpty request = new ActivityRedirectEmpty(ByteString.EMPTY);
        Flow<MessageEnvelope<ActionLink>> flow = service.queryRedirectB(request, rpcReason, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        // The flow is collected on Dispatchers.getIO(). The null continuation is replaced when
        // withContext calls create with the real one.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchSummarySuspend(flow, null), continuation);
    }

    @Override
    public final Object fetchDetail(Continuation<? super Result2<Coordinate>> continuation) {
        EmptyMessage request = new EmptyMessage(ByteString.EMPTY);
        // The flow is built on the calling thread; only the wait for its first element runs on the
        // IO dispatcher.
        Flow<MessageEnvelope<LpfrActInfo>> flow = service.queryRedirectC(request, rpcReason, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchDetailSuspend(flow, null), continuation);
    }

    @Override
    public final Object fetchItems(ActivityRedirectScene input, Continuation<? super Result2<? extends List<ActivityRedirectItem>>> continuation) {
        // The caller's scene is the only data sent, and the reply's item list becomes the Result2
        // value.
        ActivityRedirectSceneMessage request = new ActivityRedirectSceneMessage(input, ByteString.EMPTY);
        Flow<MessageEnvelope<ActivityRedirectItemList>> flow = service.queryRedirectA(request, rpcReason, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchListSuspend(flow, null), continuation);
    }

}
