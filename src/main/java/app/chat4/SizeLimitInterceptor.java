/*
 * Rejects a call whose body is longer than the ratio from the current SessionConfig, returning a
 * synthetic error response instead of calling the chain. Calls with a null body, or with a body
 * within the limit, pass on unchanged.
 */
package app.chat4;

import app.chat.compose.ChatUtils;
import app.chat.protocol.Log2;
import app.imageload.FieldPrinter;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;
import com.normetra.lib.scommon.CompressType;
import app.request.InterceptorChain;
import app.session3.SessionConfig;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

public final class SizeLimitInterceptor implements Dispatcher {
    @Override
    public final Object dispatch(InterceptorChain chain, Continuation continuation) {
        RpcFrame frame = chain.config;
        byte[] body = frame.body;
        if (body != null) {
            SessionConfig sessionConfig = ChatUtils.mediaListener;
            double maxMediaSizeBytes = (sessionConfig == null ? null : sessionConfig).getRatio();
            // The comparison is strict: with a limit of 1048576.0, a body of exactly 1048576 bytes
            // passes and one of 1048577 bytes is rejected.
            if (((double) body.length) > maxMediaSizeBytes) {
                String tag = AppUtils.unscramble("BineoirrtpLcmoettyId");
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.unscramble("bl:e  oi=tyzidmsi"));
                FieldPrinter.appendField(builder, body.length, "B= eqr");
                // The logged frame is a copy with its body set to null, so the payload bytes stay
                // out of the log.
                Log2.error(tag, builder.append(frame.copy(frame.serviceName, frame.methodName, frame.callType, frame.traceId, frame.options, frame.request, null, frame.error, frame.requestId)).toString());
                // The response carries status 100000 and a message that includes the limit, and
                // the chain is never invoked for this frame.
                return new RpcResponse(100000, AppUtils.unscramble("eddzmcbiie isexselyo ( t") + maxMediaSizeBytes + AppUtils.unscramble("B)"), -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, 0L);
            }
        }
        return chain.invoke(frame, continuation);
    }
}
