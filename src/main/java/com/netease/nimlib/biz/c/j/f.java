/*
 * Applies session-wide history clears described by SessionMsgDeleteOption packets. For each
 * option, the session first goes to session.b.c_2, then MsgDBHelper.deleteRangeHistory removes
 * stored messages from time 0 up to the option's time. Only a session whose recent contact is no
 * newer than that time gets a rebuilt contact from session.j.a. The single-packet path (y
 * response) and the list path (k.k response) share these steps, but the list path reports the
 * latest option time to n.A and publishes contacts and options in batches through k.b.e and k.b.g.
 */
package com.netease.nimlib.biz.c.j;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.detail.y;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.session.MsgDBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class f extends i_2{
    @Override
    public void a(a_2 res) {
        // A failed response is passed to the inherited a(res, null) without touching local
        // history.
        if (!res.n()) {
            a(res, null);
            return;
        }

        if (res instanceof y){
            a(((y) res));
        }else if(res instanceof com.netease.nimlib.biz.e.k.k){
            a(((com.netease.nimlib.biz.e.k.k) res));
        }
    }

    private void a(com.netease.nimlib.biz.e.k.k response){
        List<c_2> sessions = response.a();
        a(sessions);
    }

    private void a(y response){
        c_2 session = response.a();
        a(session);
    }

    private void a(c_2 packet) {
        SessionMsgDeleteOption option = SessionMsgDeleteOption.fromProperty(packet);
        com.netease.nimlib.session.b.c_2.a().b(option.getSessionId(), option.getSessionType());
        MsgDBHelper.deleteRangeHistory(option.getSessionId(), option.getSessionType(), 0L, option.getTime());
        com.netease.nimlib.session.r contact = MsgDBHelper.queryRecentContact(option.getSessionId(), option.getSessionType());
        // A contact newer than the clear time is left alone, and then n.A, k.b.a and k.b.g are all
        // skipped. For example, contact time 100 and option time 80 skip everything after the
        // range delete.
        if (contact != null && contact.getTime() <= option.getTime()) {
            com.netease.nimlib.biz.n.A(option.getTime());
            com.netease.nimlib.session.r recent = com.netease.nimlib.session.j.a(option.getSessionId(), option.getSessionType(), contact);
            com.netease.nimlib.k.b.a(recent);
            // The single option is wrapped in a one-element list to match k.b.g's list parameter.
            ArrayList<SessionMsgDeleteOption> list = new ArrayList<SessionMsgDeleteOption>(1);
            list.add(option);
            com.netease.nimlib.k.b.g(list);
        }
    }

    private void a(List<c_2> packets) {
        List<SessionMsgDeleteOption> options = com.netease.nimlib.p.f.c(packets, data -> SessionMsgDeleteOption.fromProperty(data));

        // This return must stay ahead of Collections.max, which throws NoSuchElementException on
        // an empty collection. It also skips n.A.
        if (com.netease.nimlib.p.f.c(options)) {
            return;
        }

        ArrayList<com.netease.nimlib.session.r> contacts = new ArrayList<com.netease.nimlib.session.r>(options.size());
        for(SessionMsgDeleteOption deleteOption : options) {
            com.netease.nimlib.session.b.c_2.a().b(deleteOption.getSessionId(), deleteOption.getSessionType());
            MsgDBHelper.deleteRangeHistory(deleteOption.getSessionId(), deleteOption.getSessionType(), 0L, deleteOption.getTime());
            com.netease.nimlib.session.r contact = MsgDBHelper.queryRecentContact(deleteOption.getSessionId(), deleteOption.getSessionType());
            // Sessions skipped here still had their history range deleted above.
            if (contact == null || contact.getTime() > deleteOption.getTime()) {
                continue;
            }
            com.netease.nimlib.session.r recent = com.netease.nimlib.session.j.a(deleteOption.getSessionId(), deleteOption.getSessionType(), contact);
            contacts.add(recent);
        }
        // The latest time wins: times 10, 70 and 40 send 70 to n.A. k.b.g receives every option,
        // while k.b.e receives only the rebuilt contacts, which can be an empty list.
        final SessionMsgDeleteOption o = Collections.max(options, (o1, o2) -> a(o1, o2));
        long syncTime = o.getTime();
        com.netease.nimlib.biz.n.A(syncTime);
        com.netease.nimlib.k.b.e(contacts);
        com.netease.nimlib.k.b.g(options);
    }

    /**
     * There is no null handling, so every option must be non-null.
     */
    private static int a(SessionMsgDeleteOption o1, SessionMsgDeleteOption o2) {
        return Long.compare(o1.getTime(), o2.getTime());
    }

    public static int y(SessionMsgDeleteOption o1, SessionMsgDeleteOption o2) {
        return a(o1, o2);
    }
}
