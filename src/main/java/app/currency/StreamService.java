/*
 * Declares one Wire service call that sends a CurrencyPair and returns a Flow of enveloped
 * ExchangeBalance responses. StreamServiceFactory is a stateless singleton whose create builds a
 * new NetworkFetcher from its four arguments on every call.
 */
package app.currency;

import com.squareup.wire.Service;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;
import kotlinx.coroutines.flow.Flow;

public interface StreamService extends Service {
  Flow<MessageEnvelope<ExchangeBalance>> watchStream(CurrencyPair src, int timeout, Address address,
      Long operationSize, RequestOptions requestOptions, String traceId);

  final class StreamServiceFactory implements MessageFactory {
    public static final StreamServiceFactory INSTANCE = new StreamServiceFactory();

    @Override
    public final Object create(String flag, String path, String b, Address c) {
      return new NetworkFetcher(flag, path, b, c);
    }
  }
}
