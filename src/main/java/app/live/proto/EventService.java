/*
 * Declares one Wire service call that sends LiveChatroomInfo and returns a Flow of enveloped
 * MessageIdMessage responses. EventServiceFactory is a stateless singleton whose create returns a
 * new MessageFetcher on each call.
 */
package app.live.proto;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

public interface EventService extends Service {
  Flow<MessageEnvelope<MessageIdMessage>> watchEvent(LiveChatroomInfo src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  final class EventServiceFactory implements MessageFactory {
    public static final EventServiceFactory INSTANCE = new EventServiceFactory();

    @Override
    public final Object create(String flag, String path, String b, Address c) {
      return new MessageFetcher(flag, path, b, c);
    }
  }
}
