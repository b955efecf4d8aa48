/*
 * Suspending group calls, each completing with a Result2. RpcGroupService implements them by
 * taking the first reply of a streaming service call.
 */
package app.auth;

import app.audit2.AuditOptionList;
import app.audit2.AuditReport;
import app.audit2.AuditStats;
import app.audit2.EmptyAuditRequest;

import app.live.model.Result2;

public interface GroupRpcService {
    Object fetchGroupInfos(kotlin.coroutines.Continuation<? super Result2<AuditStats>> continuation);

    Object fetchGroupMember(AuditReport auditReport, kotlin.coroutines.Continuation<? super Result2<EmptyAuditRequest>> continuation);

    Object fetchGroups(kotlin.coroutines.Continuation<? super Result2<AuditOptionList>> continuation);
}
