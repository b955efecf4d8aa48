package app.group3;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

/**
 * Every call takes the request followed by the same five routing parameters. Each returns a Flow
 * of envelopes typed by the reply message rather than a single result.
 */
public interface GroupService extends Service {
  public Flow<MessageEnvelope<EmptyMessage2>> updateSettings(GroupMuteMessage request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<GroupMemberList>> inviteMembers(GroupTargetMembers request,
      int pubKeyVer, Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<EmptyMessage3>> getGroupInfo(GroupRef request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<EmptyAck>> manageMember(GroupInvite2 request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<EmptyRequest>> updateGroup(GroupReasonMessage request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<EmptyReply>> postNotice(GroupTargetUids request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<EmptyResponse>> transferGroup(GroupInfo2 request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<BizGroupInfoList>> performAction(GroupIdsMessage request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<EmptyMessage>> getMemberList(GroupIdMessage request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  public Flow<MessageEnvelope<GroupIdMessage2>> listGroupMembers(GroupInvite request, int pubKeyVer,
      Address routeType, Long groupId, RequestOptions tracing, String userId);

  /**
   * Shared factory instance. The return type is Object, so callers cast the result.
   */
  final class Creator implements MessageFactory {
    public static final Creator INSTANCE = new Creator();

    @Override
    public final Object create(final String serviceName, final String prefix, final String baseUrl,
        final Address suffix) {
      // Passes the four arguments through unchanged and in the same order, so the PublishFlows
      // constructor order must match.
      return new PublishFlows(serviceName, prefix, baseUrl, suffix);
    }
  }
}
