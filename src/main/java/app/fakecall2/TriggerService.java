/*
 * Declares one Wire service call that sends a TriggerFakeCallRequest and returns a Flow of
 * enveloped FakeCallTrigger messages. TriggerServiceFactory is a stateless singleton whose create
 * returns a new FakeCallRepository, typed as a plain Object, on every call.
 */
package app.fakecall2;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

public interface TriggerService extends Service {
  Flow<MessageEnvelope<FakeCallTrigger>> watchTrigger(TriggerFakeCallRequest src, int timeout,
      Address address, Long operationSize, RequestOptions requestOptions, String traceId);

  final class TriggerServiceFactory implements MessageFactory {
    public static final TriggerServiceFactory INSTANCE = new TriggerServiceFactory();

    @Override
    public final Object create(String flag, String path, String b, Address c) {
      return new FakeCallRepository(flag, path, b, c);
    }
  }
}
