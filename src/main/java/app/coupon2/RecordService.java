/*
 * Declares a Wire service with three streaming calls. Each takes a request message, an int, an
 * Address, a nullable Long, RequestOptions and a String, and returns a Flow of MessageEnvelope
 * values. RecordServiceFactory is the MessageFactory that builds a PublishClient from three
 * strings and an Address.
 */
package app.coupon2;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model5.Address;
import app.model5.RequestOptions;

import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

public interface RecordService extends Service {

    public final class RecordServiceFactory implements MessageFactory {
        /**
         * Shared factory instance; each create call allocates a new PublishClient.
         */
        public static final RecordServiceFactory instance = new RecordServiceFactory();

        @Override // app.model6.MessageFactory
        public final Object create(String str, String str2, String str3, Address address) {
            return new PublishClient(str, str2, str3, address);
        }
    }

    Flow<MessageEnvelope<CouponDetailList2>> streamRecords(EmptyMessage emptyMessage, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<CouponDetailSummary>> streamEvents(EmptyResponse emptyResponse, int i, Address address, Long l, RequestOptions requestOptions, String str);

    Flow<MessageEnvelope<CouponDetailList>> streamUpdates(EmptyRequest emptyRequest, int i, Address address, Long l, RequestOptions requestOptions, String str);
}
