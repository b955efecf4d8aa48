/*
 * Declares two Wire service calls: watchGuide sends a GuideRef for a GuideStatus, and
 * watchGuideScene sends a GuideInfo for an EmptyMessage. Each call returns a Flow of
 * MessageEnvelope. GuideServiceFactory is a stateless singleton whose create returns a new
 * RemoteRepository built from its four arguments.
 */
package app.guide;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

public interface GuideService extends Service {
  Flow<MessageEnvelope<GuideStatus>> watchGuide(GuideRef src, int timeout, Address address,
      Long operationSize, RequestOptions requestOptions, String traceId);

  Flow<MessageEnvelope<EmptyMessage>> watchGuideScene(GuideInfo src, int timeout, Address address,
      Long operationSize, RequestOptions requestOptions, String traceId);

  final class GuideServiceFactory implements MessageFactory {
    public static final GuideServiceFactory INSTANCE = new GuideServiceFactory();

    @Override
    public final Object create(String flag, String path, String b, Address c) {
      return new RemoteRepository(flag, path, b, c);
    }
  }
}
