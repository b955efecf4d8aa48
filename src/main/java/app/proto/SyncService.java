/*
 * Declares one Wire service call that sends a PageResponse and returns a Flow of enveloped
 * FollowPageResponse messages. SyncServiceFactory is a stateless singleton whose create returns a
 * new LiveFeedRepository built from its four arguments on every call.
 */
package app.proto;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

public interface SyncService extends Service {
  Flow<MessageEnvelope<FollowPageResponse>> watchSync(PageResponse src, int timeout, Address address,
      Long operationSize, RequestOptions requestOptions, String traceId);

  final class SyncServiceFactory implements MessageFactory {
    public static final SyncServiceFactory INSTANCE = new SyncServiceFactory();

    @Override
    public final Object create(String flag, String path, String b, Address c) {
      return new LiveFeedRepository(flag, path, b, c);
    }
  }
}
