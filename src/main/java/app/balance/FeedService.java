/*
 * Declares one Wire streaming call that sends a CurrencyTypeList and yields MessageEnvelope values
 * wrapping BalanceResponse. The nested singleton factory implements MessageFactory by building a
 * BalanceFetcher.
 */
package app.balance;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface FeedService extends Service {
    Flow<MessageEnvelope<BalanceResponse>> streamFeed(CurrencyTypeList request, int deadlineMs,
                                                      Address method, Long sourceIp,
                                                      RequestOptions type, String code);

    final class FeedServiceFactory implements MessageFactory {
        public static final FeedServiceFactory INSTANCE = new FeedServiceFactory();

        @Override
        public Object create(String deadLine, String errorType, String errorMessage, Address interceptors) {
            // Passes the four arguments to BalanceFetcher in the order they are received.
            return new BalanceFetcher(deadLine, errorType, errorMessage, interceptors);
        }
    }
}
