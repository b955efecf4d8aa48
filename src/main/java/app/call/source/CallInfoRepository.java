/*
 * Fetches the gem balance by opening the profile stream with an empty request, the user-action
 * reason and middle request options, then having FetchCallInfo await the first envelope on the IO
 * dispatcher. The flow object is built on the caller's thread, while collecting it happens inside
 * withContext.
 */
package app.call.source;

import com.normetra.lib.scommon.RPCReason;

import app.util3.AppUtils;
import app.live.model.Result2;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.profile.EmptyMessage;
import app.profile.GemBalance;
import app.profile.ProfileService;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public final class CallInfoRepository implements CallInfoSource {
    public final ProfileService api;

    public CallInfoRepository(ProfileService api) {
        this.api = api;
    }

    @Override
    public final Object fetchCallInfo(Continuation<? super Result2<GemBalance>> c) {
        Flow<MessageEnvelope<GemBalance>> flow = api.streamProfiles(new EmptyMessage(), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchCallInfo(flow, null), c);
    }
}
