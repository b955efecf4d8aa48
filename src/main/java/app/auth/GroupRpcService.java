package app.auth;

import app.audit2.AuditOptionList;
import app.audit2.AuditReport;
import app.audit2.AuditStats;
import app.audit2.EmptyAuditRequest;

import app.live.model.Result;

/**
 * Group calls that each resolve to a Result of the matching audit type.
 */
public interface GroupRpcService {
    Object fetchGroupInfos(rEv.aZ_2<? super Result<AuditStats>> continuation);

    Object fetchGroupMember(AuditReport auditReport, rEv.aZ_2<? super Result<EmptyAuditRequest>> continuation);

    Object fetchGroups(rEv.aZ_2<? super Result<AuditOptionList>> continuation);
}
