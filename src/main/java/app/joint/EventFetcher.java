/*
 * Implements EventHandler by mapping the request's kind to an event type and wrapping it in an
 * event with an empty byte payload. A record stream is opened on EventService with a user-action
 * reason. The stream goes to FirstEventCollector on the unconfined dispatcher, and its result,
 * built from the first streamed message, is returned through the continuation.
 */
package app.joint;

import app.empty.EventRequest;
import app.events7.EventService;
import app.events7.EventType;
import app.events7.YunxinEvent;
import app.model5.RequestOptions;
import app.util3.AppUtils;

import com.normetra.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;
import okio.ByteString;

public final class EventFetcher implements EventHandler {
    public final EventService service;
    public EventFetcher(EventService service) {
        super();
        this.service = service;
    }

    @Override
    public final Object fetch(EventRequest flowtoInvoke, kotlin.coroutines.Continuation completion) {
        // Kind 0 maps to EVENT_TYPE_NONE and kind 1 to EVENT_TYPE_USER_LOGIN; any other kind
        // leaves the type null here.
        int kind = flowtoInvoke.env.getKind();
        EventType eventType;
        if (kind != 0) {
            if (kind != 1) {
                eventType = null;
            } else {
                eventType = EventType.EVENT_TYPE_USER_LOGIN;
            }
        } else {
            eventType = EventType.EVENT_TYPE_NONE;
        }
        // Unknown kinds fall back to the first declared event type
        EventType resolvedType = eventType == null ? EventType.values()[0] : eventType;
        YunxinEvent event = new YunxinEvent(resolvedType, null, ByteString.EMPTY);
        EventService service = this.service;
        RPCReason rPCReason = RPCReason.RPC_REASON_USER_ACTION;
        // The reason is passed as its integer value, not as the enum.
        int value = rPCReason.getValue();

        Flow flowstreamRecords = service.streamRecords(event, value, null, null, RequestOptions.MIDDLE, AppUtils.decode(""));
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new FirstEventCollector(flowstreamRecords, null), completion);
    }
}
