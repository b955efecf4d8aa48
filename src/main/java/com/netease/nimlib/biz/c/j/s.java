/*
 * Finishes a message-send round trip when its response arrives. It reads the server fields from
 * the response packet, finds the pending send request and its message, writes status, ids and
 * status code to the database and to the in-memory message, then notifies listeners and completes
 * the request. A per-instance map keyed by packet sequence keeps requests for a configured second
 * timeout, so a later response whose request lookup fails can still find its message. A
 * single-thread scheduler removes each entry when that timeout passes, and team-receipt data in
 * the same packet is forwarded when present.
 */
package com.netease.nimlib.biz.c.j;

import android.text.TextUtils;

import app.events.PoolThreadFactory;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.biz.detail.ae;
import com.netease.nimlib.sdk.SecondTimeoutConfig;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class s extends i_2 {
    // Requests kept for the second send timeout, so a later ack with the same sequence still finds its message
    private Map<Short, a_2> a = new ConcurrentHashMap();
    /**
     * Static and built with one pool thread, so every instance's scheduled removals run on that
     * same single thread.
     */
    private static final ScheduledExecutorService timeoutScheduler = Executors.newSingleThreadScheduledExecutor(new PoolThreadFactory(1));

    /**
     * Public wrapper over the private factory below; the thread it returns is named but not
     * started.
     */
    public static Thread y(Runnable runnable) {
        return a(runnable);
    }

    @Override
    public void a(com.netease.nimlib.biz.e.a_2 response) {
        // These locals stay at zero or null when n() is false, so a response without n() carries
        // no ack, server id, extension or override code into the updates below.
        long time = 0;
        long quickComment = 0;
        int errCode = 0;
        String callbackExt = null;
        String antispam = null;
        com.netease.nimlib.push.packet.b.c_2 packet = ((ae) response).a();
        long ack = 0;
        if (response.n()) {
            // Tag 7 is the ack value; it becomes the message time later and is handed to
            // com.netease.nimlib.biz.n.o before any other update.
            ack = packet.e(7);
            // Despite its name, the tag 12 value is stored as the message server id further down.
            quickComment = packet.e(12);
            callbackExt = packet.c(40);
            antispam = packet.c(45);
            com.netease.nimlib.biz.n.o(ack);
            errCode = packet.d(61);
        }
        MsgStatusEnum statusEnum = response.n() ? MsgStatusEnum.success : MsgStatusEnum.fail;
        int statusValue = statusEnum.getValue();
        SecondTimeoutConfig configMessages = com.netease.nimlib.c_2.i().secondTimeoutForSendMessage;
        // A missing config or a timeout of zero or less disables the keep map entirely.
        long tout = configMessages == null ? 0 : configMessages.sendMessageSecondTimeout;
        a_2 request = b(response);
        final short packetSeq = response.j().k();
        // With tout 5000, a response with the same sequence that arrives 4.9 seconds later still
        // finds the kept request, while one arriving after 5 seconds finds nothing.
        if (request != null && tout > 0) {
            this.a.put(packetSeq, request);
            timeoutScheduler.schedule(new Runnable() {
                public void run() {
                    s.this.a(packetSeq);
                }
            }, tout, TimeUnit.MILLISECONDS);
        }
        com.netease.nimlib.k.k invokeRequest = null;
        IMMessageImpl message = null;
        if (request != null && (request.j() instanceof com.netease.nimlib.k.k)) {
            invokeRequest = (com.netease.nimlib.k.k) request.j();
            message = (IMMessageImpl) invokeRequest.g()[0];
        } else {
            // This branch serves a response whose own request lookup gave nothing usable: an
            // earlier response with the same sequence left the request here.
            a_2 pendingRequest = this.a.get(Short.valueOf(packetSeq));
            if (pendingRequest != null) {
                invokeRequest = (com.netease.nimlib.k.k) pendingRequest.j();
                message = (IMMessageImpl) invokeRequest.g()[0];
            }
        }
        if (message != null) {
            String sessionId = message.getSessionId();
            String uuid = message.getUuid();
            SessionTypeEnum sessionTypeEnum = message.getSessionType();
            // Database writes happen only when the status is not fail; the in-memory message below
            // is updated in both cases.
            if (statusEnum != MsgStatusEnum.fail) {
                MsgDBHelper.setMessageStatus(message.getMessageId(), statusValue, ack, quickComment);
                MsgDBHelper.queryRecentContact(sessionId, sessionTypeEnum);
                IMMessageImpl lastMessage = MsgDBHelper.queryLatestMessage(sessionId, sessionTypeEnum.getValue());
                // If the message is the newest in its session with a matching uuid, session.j.a
                // updates the recent contact from the message itself; otherwise, or when either
                // uuid is missing, only status and ack are written by uuid.
                if (lastMessage == null || TextUtils.isEmpty(uuid) || !uuid.equals(lastMessage.getUuid())) {
                    MsgDBHelper.setRecentStatus(message.getUuid(), statusValue, ack);
                } else {
                    com.netease.nimlib.session.j.a(message, MsgStatusEnum.statusOfValue(statusValue), ack);
                }
                MsgDBHelper.updateMessageCallbackExt(message.getMessageId(), callbackExt);
            }
            message.setStatus(statusEnum);
            // A zero ack leaves the local send time in place.
            if (ack > 0) {
                message.setTime(ack);
            }
            message.setServerId(quickComment);
            message.setCallbackExtension(callbackExt);
            message.setYidunAntiSpamRes(antispam);
            int status;
            if (response.n()) {
                status = response.r();
                // A non-zero tag 61 value overrides the response code as the stored status code;
                // for example r() of 200 with tag 61 of 7101 stores 7101.
                if (errCode != 0) {
                    status = errCode;
                }
                MsgDBHelper.setMessageStatusCode(message.getUuid(), status);
                message.setErrorCodeOfMessageStatus(status);
            } else {
                status = response.r();
                MsgDBHelper.setMessageStatusCode(message.getUuid(), status);
                message.setErrorCodeOfMessageStatus(status);
            }
            com.netease.nimlib.report.h.a().c(message);
            com.netease.nimlib.k.b.a(message);
            com.netease.nimlib.session.d.a().b(message.getUuid());
            if (response.n()) {
                com.netease.nimlib.session.b.c_2.a().b(message);
                // The receipt is built only when tag 112 is present and not negative; that value,
                // cast to int, is the last TeamMsgAckInfo argument, after 0, and the one-item list
                // goes to both team.h and k.b.d.
                if (packet != null && packet.f(112)) {
                    time = (long) packet.d(112);
                    if (time >= 0) {
                        TeamMessageReceipt r = new TeamMessageReceipt(new TeamMsgAckInfo(message.getSessionId(), message.getUuid(), 0, (int) time));
                        ArrayList<TeamMessageReceipt> list = new ArrayList<>(1);
                        list.add(r);
                        com.netease.nimlib.team.h.c().e(list);
                        com.netease.nimlib.k.b.d(list);
                    }
                }
            }
        }
        // Reporting and completion use the raw response code, not the tag 61 override applied
        // above.
        short code = response.r();
        if (message != null) {
            com.netease.nimlib.report.h.a().a(message, code);
            com.netease.nimlib.k.b.a(com.netease.nimlib.session.j.f(message));
        }
        // Completing the request is the last step, so every database write and notification above
        // has already happened by then.
        if (invokeRequest != null) {
            com.netease.nimlib.session.j.b(message, response.r());
            invokeRequest.a(code).b();
        }
    }

    private static Thread a(Runnable r) {
        Thread t = new Thread(r);
        t.setName(AppUtils.unscramble("TesgrloneRShslaikTenedpa"));
        return t;
    }

    /**
     * Runs on the scheduler thread while lookups run on the response thread, which is why the map
     * is a ConcurrentHashMap.
     */
    private void a(short packetSeq) {
        this.a.remove(Short.valueOf(packetSeq));
    }
}
