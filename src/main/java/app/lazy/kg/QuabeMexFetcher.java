package app.lazy.kg;

import okio.ByteString;
import com.normetra.lib.scommon.RPCReason;

import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import app.model5.RequestOptions;

import app.live.model.Result2;

import app.quabemex.GetQuabeMexRequest;
import app.quabemex.QuabeMexScene;
import app.quabemex.QuabeMexService;
import app.model6.MessageEnvelope;
import app.quabemex.ExchangeNotice;
import beldafen.BeldaFenPlayStatus;
import beldafen.QuabeMexQuery;

/**
 * Maps the query's scene code onto QuabeMexScene and runs one mall info request, keeping only its
 * first reply.
 */
public final class QuabeMexFetcher implements QuabeMexUseCase {
    public final QuabeMexService quabeMexService;

    public QuabeMexFetcher(QuabeMexService quabeMexService) {
        this.quabeMexService = quabeMexService;
    }

    @Override // app.lazy.kg.QuabeMexUseCase
    public final Object fetchQuabeMex(QuabeMexQuery quabeMexQuery, Continuation<? super Result2<BeldaFenPlayStatus>> continuation) {
        int value = quabeMexQuery.getValue();
        // Unknown scene codes fall back to the first scene constant
        QuabeMexScene scene;
        // Code 0 gives NONE and code 1 gives BS; a code such as 5 takes values()[0].
        if (value != 0) {
            if (value != 1) {
                scene = null;
            } else {
                scene = QuabeMexScene.GET_MALL_INFO_SCENE_BS;
            }
        } else {
            scene = QuabeMexScene.GET_MALL_INFO_SCENE_NONE;
        }
        QuabeMexScene resolvedScene = scene == null ? QuabeMexScene.values()[0] : scene;
        // The request flow is built on the caller's thread, and it is tagged as a user action with
        // RequestOptions.MIDDLE.
        Flow<MessageEnvelope<ExchangeNotice>> flow = this.quabeMexService.requestQuabeMex(new GetQuabeMexRequest(resolvedScene, ByteString.EMPTY), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        // FetchQuabeMexJob collects the flow inside withContext, and the caller suspends until it
        // returns a Success or an error result.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FetchQuabeMexJob(flow, null), continuation);
    }
}
