/*
 * Applies one server-side modification to the locally stored copy of a message. It reads the
 * client id, command and time from the packet and records the time through n.v or n.u. It then
 * ignores messages marked deleted or not stored, and rejects stale updates by comparing modify
 * times. An accepted update overwrites the content fields, is saved with MsgDBHelper, refreshes
 * the recent contact when the message is its session's latest, and reaches k.b.n. Stream statuses
 * above the placeholder value go through session.d cleanup first.
 */
package com.netease.nimlib.biz.c.j;

import app.share.util.Formatter;

import adv.ListAppender;

import android.os.SystemClock;

import com.netease.nimlib.ai.b_2;
import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStatus;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import app.util3.AppUtils;

import java.util.Collections;

public class i extends i_2 {
    @Override
    public void a(a_2 res) {

        if(!res.n()){
            a(res, null);
            return;
        }

        // Every successful response is cast to k.q. Any other type throws ClassCastException.
        com.netease.nimlib.biz.e.k.q q = ((com.netease.nimlib.biz.e.k.q) res);
        c_2 packet = q.a();

        String clientMsgId = packet.c(11);
        int command = packet.d(0);

        long time = packet.e(62);
        // Command 5 selects n.v, and any other command selects n.u. The time is recorded before
        // the delete-tag and staleness checks, so even ignored updates report it.
        if (command == 5) {
            com.netease.nimlib.biz.n.v(time);
        } else {
            com.netease.nimlib.biz.n.u(time);
        }

        boolean deleted = MsgDBHelper.hasDeleteTag(clientMsgId);
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MyoHeftndNdMyiagorsfli"), AppUtils.unscramble("MyoHeoRnudgyrepuitdcodsnsefasiir:lsf pNM soe") + clientMsgId + AppUtils.unscramble(" l:esdeietD") + deleted);
        if (deleted) {
            return;
        }

        // An update for a message with no local copy is dropped.
        IMMessageImpl msg = (IMMessageImpl) MsgDBHelper.queryMessageByUuid((String) clientMsgId);
        if (msg == null) {
            return;
        }
        long oldTime = msg.getModifyTime();
        int subtype = packet.d(41);
        String content = packet.c(9);
        String attachStr = packet.c(10);
        String remoteExtensionStr = packet.c(15);
        String modifyAccountId = packet.c(63);
        NIMMessageAIStreamStatus streamStatus = NIMMessageAIStreamStatus.typeOfValue(packet.d(67));
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MyoHeftndNdMyiagorsfli"), AppUtils.unscramble("MyoHeoRniatdgyrepamsMf see:Nds tfnetoasStcalSirrsipsuo") + streamStatus);
        // A stored time newer than the incoming one is rejected. An equal time is rejected only
        // when the stream status is NONE. For example, stored 200 and incoming 200 is dropped with
        // NONE but applied with any other status.
        if (oldTime > time) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MyoHeftndNdMyiagorsfli"), Formatter.format(
                    " etsrnhrs vw  eri:enea", new StringBuilder().append(msg.getUuid()).append(AppUtils.unscramble(" fgei mm:sdmio ty")).append(oldTime), time, ",otn.egiri  "));
            return;
        } else if (oldTime == time){
            if(streamStatus == NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_NONE){
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MyoHeftndNdMyiagorsfli"), Formatter.format(
                        " asvs r  :aieemsrse", new StringBuilder().append(msg.getUuid()).append(AppUtils.unscramble(" fgei mm:sdmio ty")).append(oldTime), time, ",otn.egiri  "));
                return;
            }
        }
        // The RAG list (tag 66), the stream status and the error code (tag 61, applied only when
        // packet.f(61) is true) are written only if the message already has an AI config.
        NIMMessageAIConfig aiConfig = msg.getAIConfig();
        if(aiConfig != null){
            aiConfig.setAIRAGs(b_2.a(packet.c(66)));
            aiConfig.setAIStreamStatus(streamStatus);
            if(packet.f(61)){
                int code = packet.d(61);
                msg.setAIErrorCode(code);
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MyoHeftndNdMyiagorsfli"), msg.getUuid() + AppUtils.unscramble(" fge :yaoe  oirm didcrosrm") + code);
            }
        }


        msg.setSubtype(subtype);
        msg.setContent(content);
        msg.setAttachStr(attachStr);
        msg.setRemoteExtensionStr(remoteExtensionStr);
        msg.setModifyTime(time);
        msg.setModifyAccountId(modifyAccountId);
        // The stored row is updated in place, with the true flag passed to insertOrUpdateMessage.
        MsgDBHelper.insertOrUpdateMessage((IMMessageImpl)msg, true);
        IMMessageImpl latestMsg = (IMMessageImpl) MsgDBHelper.queryLatestMessage(msg.getSessionId(), msg.getSessionType().getValue());
        // The recent contact is rebuilt only when this message's uuid matches the session's latest
        // stored message.
        if (latestMsg != null && clientMsgId.equals(latestMsg.getUuid())) {
            com.netease.nimlib.session.r recentContact = com.netease.nimlib.session.j.f(msg);
            com.netease.nimlib.k.b.a(recentContact);
        }
        // The decision uses the numeric status values. Values up to the placeholder notify
        // directly, while higher values log the elapsed time and run the session.d cleanup in
        // a(msg).
        if(streamStatus.getValue() <= NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_PLACEHOLDER.getValue()){
            com.netease.nimlib.k.b.n(Collections.singletonList(msg));
        }else{
            long firstReceiveMessageTime = com.netease.nimlib.session.d.a().k(msg.getUuid());
            // elapsedRealtime is monotonic since boot, so the difference from session.d's k()
            // value is unaffected by wall-clock changes.
            long endTimestamp = SystemClock.elapsedRealtime();
            long curTimestamp = endTimestamp - firstReceiveMessageTime;
            ListAppender.logWithElapsed("rvdsiod eogy,aiftt= Ns i ty epMlfoecMe", new StringBuilder(), curTimestamp, AppUtils.unscramble("AesImgaeertMaSs"));

            a(msg);
        }
    }

    /**
     * Clears the per-uuid state in session.d through q, o, i and l, calls d(), and then hands the
     * message to k.b.n.
     */
    private static void a(IMMessageImpl msg) {
        com.netease.nimlib.session.d.a().q(msg.getUuid());
        com.netease.nimlib.session.d.a().d();
        com.netease.nimlib.session.d.a().o(msg.getUuid());
        com.netease.nimlib.session.d.a().i(msg.getUuid());
        com.netease.nimlib.session.d.a().l(msg.getUuid());
        com.netease.nimlib.k.b.n(Collections.singletonList(msg));
    }
}
