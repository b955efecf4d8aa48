/*
 * Declares six anchor service calls, each returning a coroutine Flow of message envelopes typed to
 * its own response message. Every call pairs a request message with the same routing arguments:
 * service id, address, user id, request options and a callback key. The nested factory's shared
 * instance is the MessageFactory that turns a service name, method name and address into a
 * NetStreamClient for these calls.
 */
package app.anchor;

import app.model5.Address;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.model6.MessageFactory;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface AnchorService extends Service {

    /**
     * queryAnchorA sends a RoomId and yields LiveAudienceList envelopes; the other five calls
     * differ only in their request and response types.
     */
    Flow<MessageEnvelope<LiveAudienceList>>
    queryAnchorA(RoomId requestId,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<SpecieSettleRecord>>
    queryAnchorB(SpecieSettleInfo request,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<ChannelCallInfo>>
    queryAnchorC(ChannelRef channelRef,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<ShowContent>>
    queryAnchorD(PictureScene requestQuery,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<AnchorRecallBellList>>
    queryAnchorE(EmptyMessage requestBody,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    Flow<MessageEnvelope<AnchorStatusMap>>
    queryAnchorF(BatchGetAnchorStatusRequest requestBody,
                 int serviceId,
                 Address address,
                 Long uid,
                 RequestOptions params,
                 String callbackKey);

    /**
     * create builds a fresh NetStreamClient from its four arguments on each call rather than a
     * PublishClient, so streams from different methods never share a client object.
     */
    final class AnchorServiceFactory implements MessageFactory {

        public static final AnchorServiceFactory instance =
                new AnchorServiceFactory();

        @Override
        public Object create(String innerServiceName,
                             String serviceName,
                             String methodName,
                             Address address) {
            return new NetStreamClient(innerServiceName, serviceName, methodName, address);
        }
    }

}
