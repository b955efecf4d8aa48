/*
 * Collects the timestamps of one sync round trip, filled in step by step by the manager as
 * messages arrive, and turns a complete set into a ServerTimeEstimate.
 */
package com.netease.nimlib.timesync;

import static app.util3.AppUtils.decode;

import dispatch.FieldAppender;
import app.coroutine.BooleanAppender;

public class SyncSession {

    private long serverReceiveTime;
    private long sendTime;
    private long receiveTime;
    private long serverSendTime;
    private boolean finished;

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setServerTimes(long serverSendTime, long serverReceiveTime) {
        this.serverSendTime = serverSendTime;
        this.serverReceiveTime = serverReceiveTime;
    }

    /**
     * serverReceiveTime is not part of this check; a session becomes valid once a send time, a
     * later receive time and a server send time are all positive, in whatever order they were set.
     */
    public boolean isValid() {
        return sendTime > 0 &&
                receiveTime > 0 &&
                receiveTime > sendTime &&
                serverSendTime > 0;
    }

    public long getRoundTripTime() {
        return receiveTime - sendTime;
    }

    /**
     * Uses the server send time as the sample timestamp and the full round trip as its delay,
     * anchored at the receive time. With send 1000, receive 1060 and server send 5000, an estimate
     * read at 1070 is 5000 + 30 + 10 = 5040.
     */
    public ServerTimeEstimate buildEstimate() {
        long offset = getRoundTripTime();
        SyncTimestamps sample = new SyncTimestamps(serverSendTime, offset);
        return new ServerTimeEstimate(receiveTime, sample);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("Ncrsts=oqeetdtmpeTputri{mnSaeeR"));
        FieldAppender.append(builder, sendTime, ",pRvmmeees sdaoipeentesrci=T");
        FieldAppender.append(builder, receiveTime, ",vmeir=Trese ");
        FieldAppender.append(builder, serverSendTime, ",aec=Tollm i");
        FieldAppender.append(builder, serverReceiveTime, ",e=csde lte");
        return BooleanAppender.appendAndFinish(builder, finished, '}');
    }
}
