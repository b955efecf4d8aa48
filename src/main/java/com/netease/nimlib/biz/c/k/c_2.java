/*
 * Processes server replies and notifications about quick comments on messages and keeps the local
 * comment store and each message's comment update time in step with them. Replies to add and
 * remove requests change storage only for messages whose comments were pulled before. Pushed add
 * and remove notifications do the same for the message named in the notification and are always
 * passed on to listeners. A batch fetch merges server data with the stored comments for each
 * requested message and returns one wrapper per message found locally.
 */
package com.netease.nimlib.biz.c.k;

import Hashing.ListAppender;

import android.text.TextUtils;

import app.util3.AppUtils;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.d.k.i;
import com.netease.nimlib.biz.d.k.m;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.team2.f;
import com.netease.nimlib.biz.team2.j;
import com.netease.nimlib.biz.team2.o;
import com.netease.nimlib.biz.team2.p;
import com.netease.nimlib.sdk.msg.model.HandleQuickCommentOption;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageKey;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class c_2 extends i_2 {
    @Override
    public void a(a_2 response2) {
        // Only when n() is true is the response routed by subtype, and an unknown subtype returns
        // with no callback at all; when n() is false the request completes with a null result.
        if (response2.n()) {
            if (response2 instanceof f) {
                a((f) response2);
                return;
            } else if (response2 instanceof p) {
                a((p) response2);
                return;
            } else if (response2 instanceof com.netease.nimlib.biz.e.l.e) {
                a((com.netease.nimlib.biz.e.l.e) response2);
                return;
            } else if (response2 instanceof o) {
                a((o) response2);
                return;
            } else if (response2 instanceof j) {
                a((j) response2);
                return;
            } else {
                return;
            }
        }
        a(response2, null);
    }

    /**
     * Handles the reply to an add request; when the request or the message cannot be found, or the
     * message's comments were never pulled, it only logs, and every path completes with a null
     * result.
     */
    private void a(f response) {
        com.netease.nimlib.biz.d.k.c_2 request = (com.netease.nimlib.biz.d.k.c_2) b(response);
        if (request == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("req eiuateivtrfRedesle"));
            a(response, null);
            return;
        }
        long timeTag = response.a();
        IMMessageImpl message = a(request.d());
        if (message == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("amo :ndsi n ddg bt"));
            a(response, null);
        } else if (message.hasPulledQuickComment()) {
            // The update time is set to the reply's time tag before the comment is stored; the new
            // option is built from the current account c_2.s(), the request's e() and f() values
            // and that same tag.
            a(message, timeTag);
            QuickCommentOption quickCommentOption = new QuickCommentOption(com.netease.nimlib.c_2.s(), request.e(), timeTag, request.f());
            a(message.getUuid(), quickCommentOption);
            a(response, null);
        } else {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("asq eobhb: ctntlycna di eeutenmtklc m doea "));
            a(response, null);
        }
    }

    /**
     * Uses the same guards as the add reply, plus a null d(); the stored comment to delete is
     * chosen by message uuid, the current account and the request's e() value.
     */
    private void a(p response) {
        m request = (m) b(response);
        if (request == null || request.d() == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("req eiuateivtrfRedesle"));
            a(response, null);
            return;
        }
        long timeTag = response.a();
        IMMessageImpl message = a(request.d());
        if (message == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("reg b:n voesd onimmt "));
            a(response, null);
        } else if (message.hasPulledQuickComment()) {
            a(message, timeTag);
            MsgDBHelper.deleteQuickComment(message.getUuid(), com.netease.nimlib.c_2.s(), request.e());
            a(response, null);
        } else {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("reniotee e:  nntbvqmo lskthmu e mly eeobccaact"));
            a(response, null);
        }
    }

    /**
     * Notification path with no request involved: the message comes from the uuid in the notified
     * key, and storage changes only for a message with pulled comments, but k.b.a gets the option
     * even when nothing was stored.
     */
    private void a(com.netease.nimlib.biz.e.l.e response) {
        HandleQuickCommentOption option = new HandleQuickCommentOption(response.a(), response.b());
        MessageKey messageKey = option.getKey();
        QuickCommentOption quickCommentOption = option.getCommentOption();
        if (messageKey != null && quickCommentOption != null) {
            String uuid = messageKey.getUuid();
            IMMessageImpl message = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
            if (message != null && message.hasPulledQuickComment()) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("ny: e atcoas o ytdnssniminydxotohft te g rs  "));
                a(uuid, quickCommentOption);
                a(message, quickCommentOption.getTime());
            }
        }
        com.netease.nimlib.k.b.a(option);
    }

    private void a(o response) {
        HandleQuickCommentOption option = new HandleQuickCommentOption(response.a(), response.b());
        MessageKey messageKey = option.getKey();
        QuickCommentOption quickCommentOption = option.getCommentOption();
        if (messageKey != null && quickCommentOption != null) {
            String uuid = messageKey.getUuid();
            IMMessageImpl message = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
            if (message != null && message.hasPulledQuickComment()) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("QCnpHektndcReueaooismrlmsne"), AppUtils.unscramble("nyomoir syims  sytr e tee tooexntgh n va:cosn tf"));
                // Deletes by the comment's sender account and reply type, then moves the update
                // time to the notification's time; listeners are told through k.b.b.
                MsgDBHelper.deleteQuickComment(uuid, quickCommentOption.getFromAccount(), quickCommentOption.getReplyType());
                a(message, quickCommentOption.getTime());
            }
        }
        com.netease.nimlib.k.b.b(option);
    }

    /**
     * Messages missing from the database are skipped, so the returned list, kept in request order,
     * can be shorter than the request.
     */
    private void a(j response) {
        List<IMMessage> messages = b(response);
        int cap = messages.size();
        HashMap queryMap = c(response);
        List<QuickCommentOptionWrapper> wrapperList = new ArrayList(cap);
        for (IMMessage message : messages) {
            IMMessageImpl messageImpl = a(message);
            if (messageImpl != null) {
                String uuid = messageImpl.getUuid();
                QuickCommentOptionWrapper optionWrapper = (QuickCommentOptionWrapper) queryMap.get(uuid);
                long time;
                // Unmodified or missing server data falls back to the locally stored comments
                if (optionWrapper == null || !optionWrapper.isModify()) {
                    ArrayList<QuickCommentOption> queryList = MsgDBHelper.queryQuickCommentByUuid(uuid);
                    // The stored update time is used only when the server sent nothing for this
                    // uuid; an unmodified server wrapper keeps its own time, but its comment list
                    // is swapped for the stored one.
                    if (optionWrapper == null) {
                        time = messageImpl.getQuickCommentUpdateTime();
                    } else {
                        time = optionWrapper.getTime();
                    }
                    optionWrapper = new QuickCommentOptionWrapper(messageImpl.getMessageKey(), queryList, false, time);
                } else {
                    // Deleting all comments for the uuid first makes the save leave exactly the
                    // server's list in storage.
                    MsgDBHelper.deleteQuickComment(uuid);
                    MsgDBHelper.saveQuickComment(uuid, optionWrapper.getQuickCommentList());
                }
                // Every kept message gets its update time written, even when it equals the stored
                // value.
                a(messageImpl, optionWrapper.getTime());
                wrapperList.add(optionWrapper);
            }
        }
        a(response, wrapperList);
    }

    /**
     * Logs the time, sets it on the message and saves the whole message through updateMessage.
     */
    private void a(IMMessageImpl message, long time) {
        String tag = AppUtils.unscramble("QCnpHektndcReueaooismrlmsne");
        ListAppender.appendAndLog("ddtttote   g=iia,eea mpmu", new StringBuilder(), time, tag);
        message.setQuickCommentUpdateTime(time);
        MsgDBHelper.updateMessage(message);
    }

    private void a(String uuid, QuickCommentOption quickCommentOption) {
        ArrayList<QuickCommentOption> list = new ArrayList<>(1);
        list.add(quickCommentOption);
        MsgDBHelper.saveQuickComment(uuid, list);
    }

    /**
     * Returns the stored copy of the caller's message, or null for a null message, an empty uuid
     * or a stored object that is not an IMMessageImpl.
     */
    private IMMessageImpl a(IMMessage message) {
        if (message != null) {
            String uuid = message.getUuid();
            if (!TextUtils.isEmpty(uuid)) {
                IMMessage imMessage = MsgDBHelper.queryMessageByUuid(uuid);
                if (imMessage instanceof IMMessageImpl) {
                    return (IMMessageImpl) imMessage;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Never returns null: a missing request or message list becomes an empty list, so the fetch
     * loop builds no wrappers.
     */
    private List<IMMessage> b(j response) {
        i request = (i) b((a_2) response);
        if (request != null) {
            List<IMMessage> messages = request.d();
            if (messages != null) {
                return messages;
            }
        }
        return new ArrayList(0);
    }

    private HashMap<String, QuickCommentOptionWrapper> c(j response) {
        List<com.netease.nimlib.push.packet.b.c_2> packets = response.a();
        if (packets == null) {
            packets = new ArrayList(0);
        }
        // Capacity twice the packet count keeps the default load factor from resizing; 3 packets
        // give a table of 8 with a threshold of 6.
        HashMap<String, QuickCommentOptionWrapper> map = new HashMap(packets.size() << 1);
        for (com.netease.nimlib.push.packet.b.c_2 packet : packets) {
            QuickCommentOptionWrapper optionWrapper = QuickCommentOptionWrapper.fromProperty(packet);
            MessageKey key = optionWrapper.getKey();
            // Wrappers without a key or uuid are dropped, and a later packet with the same uuid
            // replaces an earlier one.
            if (key != null) {
                String uuid = key.getUuid();
                if (!TextUtils.isEmpty(uuid)) {
                    map.put(uuid, optionWrapper);
                }
            }
        }
        return map;
    }
}
