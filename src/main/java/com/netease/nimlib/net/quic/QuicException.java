/*
 * Channel exception that carries an LbsRequest error code with its message and puts that code in
 * its toString output ahead of the superclass text.
 */
package com.netease.nimlib.net.quic;

import com.netease.nimlib.net.connection.ChannelException;
import com.netease.nimlib.push.net.lbs.LbsRequest;

import textcodec.StringCodec;
import textutil.BuilderUtil;

public class QuicException extends ChannelException {

    /**
     * Fixed by both constructors, and only toString reads it here.
     */
    private final LbsRequest.ErrorCode2 errorCode;

    public QuicException(LbsRequest.ErrorCode2 code, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = code;
    }

    @Override
    public String toString() {
        return BuilderUtil.finish(new StringBuilder().append(StringCodec.decode("NaEtlymepienenix{Cipc=nlnoThk")).append(errorCode)
                .append(StringCodec.decode(",eusp= r")), super.toString(), '}');
    }

    public QuicException(LbsRequest.ErrorCode2 code, String message) {
        super(message);
        this.errorCode = code;
    }
}
