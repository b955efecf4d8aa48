/*
 * Pairs a photo wall request with a reason code, which the constructor always sets to the
 * user-action RPC reason.
 */
package app.call.flow2;

import com.normetra.lib.scommon.RPCReason;

import app.photowall.proto.PhotoWallRequest;

public final class CallRequest {
    public final PhotoWallRequest source;
    public final int reason;

    public CallRequest(final PhotoWallRequest source) {
        this.source = source;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }
}
