/*
 * Implements GroupRpcService over a SceneService. Each method opens one stream call with the fixed
 * rpcReason and RequestOptions.MIDDLE, then runs the matching coroutine. That coroutine takes the
 * stream's first envelope and wraps its payload in a Success or an error result. The work runs
 * under withContext on the unconfined dispatcher, so it starts in the caller's thread.
 */
package app.auth;

import app.audit2.AuditOptionList;
import app.audit2.AuditReport;
import app.audit2.AuditStats;
import app.audit2.EmptyAuditRequest;
import app.audit2.EmptyAuditResponse;
import app.audit2.EmptyMessage;
import app.audit2.SceneService;

import app.live.model.Result2;

import app.model5.RequestOptions;
import app.util3.AppUtils;

import com.normetra.lib.scommon.RPCReason;

import kotlinx.coroutines.BuildersKt;

public final class RpcGroupService implements GroupRpcService {
    /**
     * Computed once from RPCReason.RPC_REASON_USER_ACTION and sent with each of the three calls.
     */
    public final int rpcReason;
    public final SceneService service;

    public RpcGroupService(SceneService sceneService) {
        this.service = sceneService;
        this.rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchGroupMember(AuditReport auditReport, kotlin.coroutines.Continuation<? super Result2<EmptyAuditRequest>> continuation) {
        // The AuditReport goes straight to streamSceneA. The coroutine is built with a null
        // continuation because withContext supplies its own when it starts the block.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new MemberFetchCoroutine(this.service.streamSceneA(auditReport, this.rpcReason, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation);
    }

    @Override
    public final Object fetchGroups(kotlin.coroutines.Continuation<? super Result2<AuditOptionList>> continuation) {
        // fetchGroups and fetchGroupInfos take no argument, so each sends a newly built empty
        // request instead.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new GroupFetchCoroutine(this.service.streamSceneB(new EmptyAuditResponse(), this.rpcReason, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation);
    }

    @Override
    public final Object fetchGroupInfos(kotlin.coroutines.Continuation<? super Result2<AuditStats>> continuation) {
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new InfoFetchCoroutine(this.service.streamSceneC(new EmptyMessage(), this.rpcReason, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")), null), continuation);
    }
}
