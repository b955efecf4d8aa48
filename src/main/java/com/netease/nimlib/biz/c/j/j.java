/*
 * Processes a batch of modified messages. Each packet is parsed, and a message is kept only if it
 * is already stored locally and its modify time is strictly newer than the stored one; kept
 * messages take on the stored status. They pass through session.j.a and are saved, and any with a
 * stream status beyond the placeholder is cleared in session.d. One recent contact is rebuilt for
 * each affected session whose recent message is in this batch. The batch time goes to n.v or n.u,
 * depending on resp.j().j(), before k.b.n receives the saved list.
 */
package com.netease.nimlib.biz.c.j;

import android.util.Pair;

import app.util3.AppUtils;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.request.a_2;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStatus;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class j extends i_2 {
    private Map<Short, a_2> a_3 = new ConcurrentHashMap<>();

    @Override
    public void a(com.netease.nimlib.biz.e.a_2 result) {
        if(!result.n()){
            a(result, null);
            return;
        }

        com.netease.nimlib.biz.e.g.a resp = (com.netease.nimlib.biz.e.g.a) result;
        List<c_2> messages = resp.a();
        long ts = resp.b();
        // A single query fetches the stored copies keyed by uuid, so the loop does no per-message
        // database lookup.
        final Map<String, IMMessage> cached = MsgDBHelper.queryMsgMapByProperty(messages);

        ArrayList<IMMessageImpl> filteredMessages = new ArrayList<IMMessageImpl>();

        com.netease.nimlib.c_2.s();
        for (c_2 packet : messages) {
            // Packets that session.g.a cannot turn into a message are skipped.
            IMMessageImpl msg = com.netease.nimlib.session.g.a(packet, false, false);
            if (msg == null) {
                continue;
            }

            IMMessageImpl cm = (IMMessageImpl) cached.get(msg.getUuid());
            // Messages with no stored copy are dropped entirely, not inserted.
            if (cm != null) {
                // Equal times are rejected. For example, stored 300 and incoming 300 is skipped,
                // while incoming 301 is kept.
                if (cm.getModifyTime() >= msg.getModifyTime()) {
                    com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("MyotarMmyesodfioalNinHdRfg"), cm.getUuid() + AppUtils.unscramble(" fgei mm:sdmio ty") + cm.getModifyTime() + AppUtils.unscramble(" etsrnhrs vw  eri:enea") + msg.getModifyTime() + AppUtils.unscramble(",otn.egiri  "));
                    continue;
                }
                // The stored status is copied so the saved row keeps its local status instead of
                // the parsed one.
                msg.setStatus(cm.getStatus());
                filteredMessages.add(msg);
            }
        }

        // The output of session.j.a, not filteredMessages itself, is what gets saved and
        // announced.
        List<IMMessageImpl> list = com.netease.nimlib.session.j.a(filteredMessages, false);
        MsgDBHelper.insertOrUpdateMessages(list, true);
        ArrayList<IMMessageImpl> saved = new ArrayList<>();
        saved.addAll(list);
        HashMap<String, IMMessage> cachedMsgs = new HashMap<String, IMMessage>();

        // Pair compares both members, so the set removes duplicate sessions. Five messages in two
        // sessions give two contact lookups.
        HashSet<Pair<String, SessionTypeEnum>> sessionIds = new HashSet<Pair<String, SessionTypeEnum>>();
        for (IMMessageImpl msg : saved) {
            cachedMsgs.put(msg.getUuid(), msg);
            sessionIds.add(new Pair<String, SessionTypeEnum>(msg.getSessionId(), msg.getSessionType()));
            NIMMessageAIConfig aiConfig = msg.getAIConfig();
            // When an AI config exists, getAIStreamStatus() is assumed to be non-null.
            if (aiConfig != null && aiConfig.getAIStreamStatus().getValue() > NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_PLACEHOLDER.getValue()) {
                com.netease.nimlib.session.d.a().d();
                com.netease.nimlib.session.d.a().q(msg.getUuid());
                com.netease.nimlib.session.d.a().o(msg.getUuid());
                com.netease.nimlib.session.d.a().i(msg.getUuid());
                com.netease.nimlib.session.d.a().l(msg.getUuid());
            }
        }
        ArrayList<com.netease.nimlib.session.r> contanctList = new ArrayList<>();
        for (Pair<String, SessionTypeEnum> sessionId : sessionIds) {
            com.netease.nimlib.session.r recent = MsgDBHelper.queryRecentContact(sessionId.first, sessionId.second);
            if (recent == null) {
                continue;
            }
            // A contact is rebuilt only when the session's recent message id is among the messages
            // saved in this batch.
            IMMessageImpl msgImpl = (IMMessageImpl) cachedMsgs.get(recent.getRecentMessageId());
            if (msgImpl == null) {
                continue;
            }
            com.netease.nimlib.session.r recentContact = com.netease.nimlib.session.j.f(msgImpl);
            if (recentContact == null) {
                continue;
            }

            contanctList.add(recentContact);
        }
        // k.b.e is skipped when no contact was rebuilt, but k.b.n below always runs.
        if (!contanctList.isEmpty()) {
            com.netease.nimlib.k.b.e(contanctList);
        }

        // A value of 28 selects n.v, and any other value selects n.u.
        if (resp.j().j() == 28) {
            com.netease.nimlib.biz.n.v(ts);
        } else {
            com.netease.nimlib.biz.n.u(ts);
        }
        com.netease.nimlib.k.b.n(saved);
    }
}
