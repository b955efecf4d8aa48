/*
 * Turns two kinds of message-list replies into IMMessageImpl objects and, when the originating
 * request's d() flag is set, stores them. A k reply has a leading packet plus item packets;
 * unparseable packets are logged and skipped, and the result goes back inside an ac with two more
 * reply values. An i reply is a flat packet list, parsed and returned the same way.
 */
package com.netease.nimlib.biz.c.k;

import app.media.MultiHandler;
import app.media.CallbackAdapter;

import app.util3.AppUtils;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.d.k.h;
import com.netease.nimlib.biz.d.k.j;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.team2.i;
import com.netease.nimlib.biz.team2.k;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.ac;
import com.netease.nimlib.session.g;

import java.util.ArrayList;
import java.util.List;

public class e extends i_2 {
    /**
     * Public wrappers over the private helpers below; ab gives the uuid, or the helper's fallback
     * value for a null message.
     */
    public static String ab(IMMessage message) {
        return a(message);
    }

    public static Boolean y(IMMessageImpl message) {
        return a(message);
    }

    @Override
    public void a(a_2 response2) {
        if (response2.n()) {
            if (response2 instanceof k) {
                a((k) response2);
                return;
            } else if (response2 instanceof i) {
                a((i) response2);
                return;
            } else {
                return;
            }
        }
        a(response2, null);
    }

    private void a(k response) {
        j request = (j) b(response);
        // persist decides only whether anything is written to the database; the parsed messages
        // are returned either way.
        boolean persist = request.d();
        com.netease.nimlib.push.packet.b.c_2 packet = response.a();
        IMMessageImpl msg = g.a(packet, false, false);
        // A leading packet that fails to parse is only logged; msg stays null and is still passed
        // on inside the ac result.
        if (msg == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("TdRnnhaparkeredTHlesolase"), AppUtils.unscramble("fdcrooy,datvrptu otP iln oi m i ter fsreoeu  ") + packet.c(11));
        }
        List<com.netease.nimlib.push.packet.b.c_2> items = response.d();
        List messages = new ArrayList(items.size());
        for (com.netease.nimlib.push.packet.b.c_2 item : items) {
            IMMessageImpl one = g.a(item, false, false);
            if (one == null) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("TdRnnhaparkeredTHlesolase"), AppUtils.unscramble("fdcrooyIs  ioemeosus v tM,  freie  gattuopdranertlPMi ") + item.c(11));
            } else {
                messages.add(one);
            }
        }
        if (persist) {
            // Item messages to store come from f.d over the parsed list, and the leading message
            // is added only when it parsed and g.a accepts its uuid.
            List toSave = f.d(messages, new CallbackAdapter(7));
            if (msg != null && g.a(msg.getUuid())) {
                toSave.add(msg);
            }
            MsgDBHelper.saveMessages(toSave);
        }
        a(response, new ac(msg, response.c(), response.b(), messages));
    }

    private static Boolean a(IMMessageImpl message) {
        return message == null ? Boolean.valueOf(false) : Boolean.valueOf(g.a(message.getUuid()));
    }

    private void a(i response) {
        boolean persist = ((h) b(response)).d();
        List<com.netease.nimlib.push.packet.b.c_2> packets = response.a();
        List messages = new ArrayList(packets.size());
        for (com.netease.nimlib.push.packet.b.c_2 packet : packets) {
            if (packet == null) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("TdRnnhaparkeredTHlesolase"), AppUtils.unscramble("wniee eltlhiryi rdth vr  ote nptspeilcu"));
            } else {
                IMMessageImpl msg = g.a(packet, false, false);
                if (msg == null) {
                    com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("TdRnnhaparkeredTHlesolase"), AppUtils.unscramble("fdcrooyIs  ioemeosus v tM,  freie  gattuopdranertlPMi ") + packet.c(11));
                } else {
                    // Each accepted message is saved as soon as it parses, but every parsed
                    // message is returned, saved or not.
                    if (persist && g.a(msg.getUuid())) {
                        MsgDBHelper.saveMessage(msg);
                    }
                    messages.add(msg);
                }
            }
        }
        // Logs the returned messages joined by f.a with a comma separator before the request
        // completes.
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("TdRnnhaparkeredTHlesolase"),
                AppUtils.unscramble("ortyesQiBs,yypnoRuIer ssHdneo") + f.a(messages, AppUtils.unscramble(", "), new MultiHandler(8)));
        a(response, messages);
    }

    private static String a(IMMessage message) {
        return message == null ? AppUtils.unscramble("") : message.getUuid();
    }
}
