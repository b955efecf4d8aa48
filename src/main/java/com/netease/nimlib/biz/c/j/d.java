/*
 * Turns server responses that carry MsgDeleteSelfOption packets into local message deletions. The
 * entry point sends failed responses to the inherited handler and dispatches the rest by response
 * type. The single-option and proxy-list paths go through the per-option path, which rebuilds a
 * stub IMMessageImpl from the option, deletes it through MsgDBHelper and passes it to session.j
 * and k.b. The batch path deletes all stubs at once and hands the resulting list to k.b.f.
 * Branches that carry a time report it to n.x. Options are compared by time, with nulls lowest.
 */
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class d extends i_2 {
    @Override
    public void a(a_2 res) {
        // A failed response goes to the inherited a(res, null) and leaves local data untouched.
        if (!res.n()) {
            a(res, null);
            return;
        }
        // A successful response of any type not listed here falls through without any effect.
        if (res instanceof com.netease.nimlib.biz.e.k.f) {
            a(((com.netease.nimlib.biz.e.k.f) res));
        } else if (res instanceof com.netease.nimlib.biz.e.k.e) {
            a(((com.netease.nimlib.biz.e.k.e) res));
        } else if (res instanceof com.netease.nimlib.biz.e.k.h) {
            a(((com.netease.nimlib.biz.e.k.h) res));
        } else if (res instanceof com.netease.nimlib.biz.e.k.g) {
            a(((com.netease.nimlib.biz.e.k.g) res));
        } else if (res instanceof com.netease.nimlib.biz.e.g.d) {
            a(((com.netease.nimlib.biz.e.g.d) res));
        }
    }

    /**
     * This branch and the h branch only forward the response's time to n.x and to the inherited
     * a(response, syncTime). They delete nothing locally.
     */
    private void a(com.netease.nimlib.biz.e.k.f response) {
        long syncTime = response.a();
        com.netease.nimlib.biz.n.x(syncTime);
        a(response, syncTime);
    }

    private void a(com.netease.nimlib.biz.e.k.e response) {
        List<c_2> packets = response.a();
        // When p.f.c(packets) is true, k.b.f still receives an empty list, but n.x is skipped.
        if (com.netease.nimlib.p.f.c(packets)) {
            com.netease.nimlib.k.b.f(new ArrayList<IMMessage>(0));
            return;
        }

        List<MsgDeleteSelfOption> filter = com.netease.nimlib.p.f.c(packets, packet -> new MsgDeleteSelfOption(packet));

        // The latest option's time is passed to n.x.
        long syncTime = filter.get(0).getTime();
        // The loop starts from the first option rather than from a sentinel value. For example,
        // times 30, 50 and 40 give syncTime 50.
        for (MsgDeleteSelfOption option : filter) {
            syncTime = Math.max(syncTime, option.getTime());
        }
        com.netease.nimlib.biz.n.x(syncTime);
        // Deletion is gated on the first option's session (see a(List)).
        List<IMMessage> list = a(filter);
        com.netease.nimlib.k.b.f(list);
    }

    private void a(com.netease.nimlib.biz.e.k.h response) {
        long syncTime = response.a();
        com.netease.nimlib.biz.n.x(syncTime);
        a(response, syncTime);
    }

    private void a(com.netease.nimlib.biz.e.k.g response) {
        // This response holds one packet, so n.x gets that option's own time before the deletion.
        MsgDeleteSelfOption option = new MsgDeleteSelfOption(response.a());
        com.netease.nimlib.biz.n.x(option.getTime());
        a(option);
    }

    private void a(com.netease.nimlib.biz.e.g.d pkds) {
        List<c_2> pkdsList = pkds.a();
        // The options list is used only to pick the maximum time. Deletion below works from the
        // raw packets.
        List<MsgDeleteSelfOption> list = com.netease.nimlib.p.f.b(pkdsList, true, packet -> new MsgDeleteSelfOption(packet));
        int maxIndex = com.netease.nimlib.p.f.a(list, (o1, o2) -> a(o1, o2));

        // The index from p.f.a is bounds-checked before use, so a negative or out-of-range result
        // just skips n.x.
        if (maxIndex >= 0 && maxIndex < list.size()) {
            MsgDeleteSelfOption max = list.get(maxIndex);
            if (max != null) {
                com.netease.nimlib.biz.n.x(max.getTime());
            }
        }
        // Each raw packet becomes a fresh option and goes through the per-option deletion on its
        // own.
        for (c_2 proxyPacket : pkdsList) {
            MsgDeleteSelfOption option = new MsgDeleteSelfOption(proxyPacket);
            a(option);
        }
    }

    /**
     * Nulls sort lowest. For example, (null, time 5) gives -1, and times 10 and 20 give -1 through
     * Long.compare.
     */
    private static int a(MsgDeleteSelfOption o1, MsgDeleteSelfOption o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        return Long.compare(o1.getTime(), o2.getTime());
    }

    /**
     * Returns null when the option is null or when its session id, session type or client message
     * id is null. Callers treat null as "nothing to delete".
     */
    private IMMessageImpl b(MsgDeleteSelfOption option) {
        if (option == null) {
            return null;
        }
        String sessionId = option.getSessionId();
        SessionTypeEnum sessionType = option.getType();
        String clientMsgId = option.getDeleteMsgClientId();
        if (sessionId == null || sessionType == null || clientMsgId == null) {
            return null;
        }
        // The stub carries only the fields needed to identify the stored row: session, type,
        // create time, uuid, sender and server id.
        IMMessageImpl message = ((IMMessageImpl) MessageBuilder.createEmptyMessage(sessionId, sessionType, option.getDeleteMsgCreateTime()));
        message.setUuid(option.getDeleteMsgClientId());
        message.setFromAccount(option.getFrom());
        // A non-numeric or null server id makes Long.parseLong throw. The exception is printed,
        // and the stub is still returned without a server id set here.
        try {
            message.setServerId(Long.parseLong(option.getDeleteMsgServerId()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return message;
    }

    private void a(MsgDeleteSelfOption option) {
        IMMessageImpl message = b(option);
        // A rejected option is logged, and k.b.b is still called, with null.
        if (message == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("DeeseleSpaegodMeelHsnRtlfsrn"), AppUtils.unscramble("delniimmgtMN eeecdwtaoohsLtplAyate gessy f"));
            com.netease.nimlib.k.b.b((IMMessageImpl) null);
        } else {
            // The database delete runs before session.j.b and k.b.b see the message.
            MsgDBHelper.deleteMessage(message);
            com.netease.nimlib.session.j.b((IMMessage) message);
            com.netease.nimlib.k.b.b(message);
        }
    }

    private List<IMMessage> a(List<MsgDeleteSelfOption> options) {
        if (com.netease.nimlib.p.f.c(options)) {
            return new ArrayList<IMMessage>(0);
        }

        // The whole batch is gated on the first option's session. If that session has no recent
        // contact row, nothing is deleted and an empty list is returned.
        MsgDeleteSelfOption target = options.get(0);
        String sessionId = target.getSessionId();
        SessionTypeEnum sessionType = target.getType();

        com.netease.nimlib.session.r recentContact = MsgDBHelper.queryRecentContact(sessionId, sessionType);
        if (recentContact == null) {
            return new ArrayList<IMMessage>(0);
        }

        // An option that b rejects maps to null and triggers no delete.
        List<IMMessage> messages = com.netease.nimlib.p.f.c(options, data -> {
            IMMessageImpl msg = b(data);
            if (msg != null) {
                MsgDBHelper.deleteMessage((IMMessageImpl) msg);
            }
            return msg;
        });

        // The mapped list goes to session.j.b with false after all the database deletes have
        // finished.
        com.netease.nimlib.session.j.b(messages, false);
        return messages;
    }

    /**
     * A static bridge to the private stub builder. It needs a handler instance.
     */
    public static IMMessageImpl ab(d handler, MsgDeleteSelfOption option) {
        return handler.b(option);
    }

    /**
     * A static bridge to the private null-aware time comparator.
     */
    public static int y(MsgDeleteSelfOption o1, MsgDeleteSelfOption o2) {
        return a(o1, o2);
    }
}
