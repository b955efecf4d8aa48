/*
 * Tracks one pending event record from its start to its report. b() starts it when none is
 * pending. a(JSONObject) creates or updates it from event data, and a(packet, code) adds timing
 * items grouped by extension type. a(success, ...) ends it: a failure discards it, and a success
 * stamps end times, hands it to the apm reporter and clears it. Methods change the field directly
 * without a handler, and every timestamp uses the event's own NTP or local clock.
 */
package com.netease.nimlib.report;

import Hashing.ListAppender;

import android.content.Context;

import ConsoleWriter.ConsolePrinter;

import com.netease.nimlib.apm.model.BaseEventModel;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class v {

    /**
     * Lazily created shared instance via class-initialisation order.
     */
    public static class a {
        private static final v a = new v();

        public static v a() {
            return a;
        }
    }

    public static v a() {
        return a.a();
    }

    /**
     * Pending event; null between events, and every method except b() first checks it.
     */
    private com.netease.nimlib.report.model.k a_3;

    /**
     * Now on the pending event's clock; logs and returns 0 when nothing is pending.
     */
    private long c() {
        BaseEventModel pendingEvent = a_3;
        if (pendingEvent == null) {
            com.netease.nimlib.log.c.b.a.f(AppUtils.unscramble("UctgyneEnnaeSIvarM"), AppUtils.unscramble(" eNyed=lSocM1 vst=ewnnrE5eogvtln elru"));
            return 0;
        }
        return com.netease.nimlib.report.d.a.a(pendingEvent.isNtpTime());
    }

    /**
     * Starts an event only when none is pending, returning false otherwise. The start time is
     * taken from the same NTP choice stored on the event.
     */
    public boolean b() {
        if (a_3 != null) {
            return false;
        }
        try {
            a_3 = new com.netease.nimlib.report.model.k();
            boolean ntpTime = com.netease.nimlib.report.d.a.a();
            a_3.setNtpTime(ntpTime);
            a_3.setUserId(com.netease.nimlib.c_2.s());
            a_3.setTraceId(com.netease.nimlib.biz.k.a().d());
            a_3.a(com.netease.nimlib.report.b.q.a);
            a_3.a(com.netease.nimlib.report.d.a.a(ntpTime));
            com.netease.nimlib.log.b_2.G(AppUtils.unscramble("Uctgtrv1eIvnsano eetedyart na5SrEnTl =kaMcmE ") + a_3.toMap());
            return true;
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UctgyneEnnaeSIvarM"), AppUtils.unscramble(" tktxiac5esa1tTnoEcrpertvEn "), t);
            return false;
        }
    }

    /**
     * Turns the status code into a description, with network details when an application context
     * exists, then finishes the event.
     */
    public boolean a(boolean success, final int code) {
        if (a_3 == null) {
            return false;
        }
        final Context context = com.netease.nimlib.c_2.e();
        String description;
        if (context != null) {
            description = String.format(Locale.ENGLISH, AppUtils.unscramble("srv1e,eie tCc pE  sa:sre%at:Nasottedtleno5 bwdkd oT%%ecl:ikonvncANsi"),
                    code, com.netease.nimlib.p.q.b(context), com.netease.nimlib.network.h.a(context));
        } else {
            description = ListAppender.appendNumber("srv1tildtctns,=a5xu kc eEecTt  ooplnon e", new StringBuilder(), code);
        }
        return a(success, description);
    }

    /**
     * A failure drops the pending event after logging the description and returns false. A success
     * sets end time c() and, when the b() value is not positive, sets it to the same time before
     * reporting.
     */
    public boolean a(boolean success, final String description) {
        BaseEventModel pendingEvent = a_3;
        if (pendingEvent == null) {
            return false;
        }
        if (!success) {
            com.netease.nimlib.log.b_2.G(AppUtils.unscramble("Uctgtae rnMrTveIeertov krEsnSa5ncyEn,rap1o") + description);
            a_3 = null;
            return false;
        }
        try {
            a_3.setSucceed(success);
            a_3.a(description);
            long currentTime = c();
            a_3.c(currentTime);
            if (a_3.b() <= 0) {
                a_3.b(currentTime);
            }
            com.netease.nimlib.log.b_2.G(AppUtils.unscramble("Uctgtae lSeaok5eyM c1=vrEonev ar smndTnEptIn") + a_3.toMap());
            com.netease.nimlib.apm.c_2.a(a_3.getEventKey(), a_3);
            // Cleared only after reporting succeeds; an exception earlier leaves the event
            // pending.
            a_3 = null;
            return true;
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UctgyneEnnaeSIvarM"), AppUtils.unscramble(" TE5copv toexsker1tEcniatpn"), t);
            return false;
        }
    }

    /**
     * Event type comes from the data and unknown types are ignored. A missing message time
     * (default -1) or any non-positive one means a start, creating an event only when none is
     * pending. A positive one updates the pending event: it fills a missing start from the data's
     * timestamp, converts the message time and sets the end to now.
     */
    public void a(final JSONObject eventView) {
        if (eventView == null) {
            return;
        }
        try {
            com.netease.nimlib.log.b_2.G(AppUtils.unscramble("UctgeetnIvnrEt=Eaen ervgncrni ei ySeSavM") + eventView);
            com.netease.nimlib.report.b.q eventType = com.netease.nimlib.report.b.q.a(eventView.optString(AppUtils.unscramble("anciot")));
            if (eventType == null) {
                return;
            }
            long msgTime = eventView.optLong(AppUtils.unscramble("seict_e_dmnny"), -1);
            long timestamp = eventView.optLong(AppUtils.unscramble("sb_ygmeen_ciint"), -1);
            if (msgTime <= 0) {
                if (a_3 == null) {
                    a_3 = new com.netease.nimlib.report.model.k();
                    a_3.setNtpTime(com.netease.nimlib.report.d.a.a());
                    a_3.a(eventType);
                    a_3.setUserId(eventView.optString(AppUtils.unscramble("ui_ders")));
                    a_3.setTraceId(eventView.optString(AppUtils.unscramble("t_caedri")));
                    if (timestamp > 0) {
                        a_3.a(com.netease.nimlib.report.d.a.a(a_3.isNtpTime(), timestamp));
                    } else {
                        // c() sees the event assigned above, so this is the current time rather
                        // than 0.
                        a_3.a(c());
                    }
                }
            } else {
                if (a_3 == null) {
                    return;
                }
                // Keeps a start that is already set; only a missing one is taken from the data.
                if (a_3.a() <= 0 && timestamp > 0) {
                    a_3.a(com.netease.nimlib.report.d.a.a(a_3.isNtpTime(), timestamp));
                }
                a_3.b(com.netease.nimlib.report.d.a.a(a_3.isNtpTime(), msgTime));
                a_3.c(c());
            }
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UctgyneEnnaeSIvarM"), AppUtils.unscramble("rvnixieeneevgterotcEpticSEn "), t);
        }
    }

    /**
     * Accepts a packet only while an event is pending and only for extension types c or g. It adds
     * a timing item to the group for that type, creating and appending the group when it is
     * absent.
     */
    public boolean a(final com.netease.nimlib.push.packet.a_2 packet, int code) {
        if (a_3 == null) {
            return false;
        }
        if (packet == null) {
            return false;
        }
        com.netease.nimlib.report.b.r extensionType = com.netease.nimlib.report.b.r.a(packet.i(), packet.j());
        if (extensionType == null) {
            return false;
        }
        if (extensionType != com.netease.nimlib.report.b.r.c && extensionType != com.netease.nimlib.report.b.r.g) {
            return false;
        }
        List<com.netease.nimlib.report.extension.l> peers = a_3.getExtension();
        if (peers == null) {
            peers = new ArrayList<>();
            a_3.setExtension(peers);
        }
        com.netease.nimlib.report.extension.l existing = null;
        com.netease.nimlib.report.extension.l fallback = null;
        // Afterwards fallback is the group just before the match, or the last group when none
        // matches. For example, with groups [X, Y] a match on Y gives X, and no match gives Y with
        // the new group appended after it.
        for (com.netease.nimlib.report.extension.l peer : peers) {
            if (peer.a() == extensionType.a()) {
                existing = peer;
                break;
            }
            fallback = peer;
        }
        if (existing == null) {
            existing = new com.netease.nimlib.report.extension.l();
            existing.attachCurrentNetworkInfo();
            existing.a(extensionType);
            existing.a(AppUtils.unscramble("[SD I") + (int) packet.i() + AppUtils.unscramble(" DI  C,") + (int) packet.j() + AppUtils.unscramble("]"));
            peers.add(existing);
        }
        com.netease.nimlib.report.extension.m item = new com.netease.nimlib.report.extension.m();
        item.a(code);
        item.b(a(packet.p()));
        item.c(c());
        // The first item of a group is anchored to the previous group's last item or to the event start
        if (com.netease.nimlib.p.f.c(existing.b())) {
            if (fallback == null) {
                item.a(a_3.a());
            } else {
                List<com.netease.nimlib.report.extension.m> sublist = fallback.b();
                if (com.netease.nimlib.p.f.c(sublist)) {
                    item.a(a_3.a());
                } else {
                    item.a(((com.netease.nimlib.report.extension.m) ConsolePrinter.getFromEnd(sublist, 1)).c());
                }
            }
        }
        com.netease.nimlib.log.b_2.G(AppUtils.unscramble("UctgdcnmnnmSeadEtyt=EnTe e n vstnrtEIeIIMkeacavavyr, e") + item);
        existing.a(item);
        com.netease.nimlib.log.b_2.G(AppUtils.unscramble("UctgdcnmrSvxi Ea at nEtnyMaEeeenIndeucsnevrt=aIyontnvkErtenrS Tce,") + existing);
        return true;
    }

    /**
     * Converts the packet's time to the pending event's clock; returns 0 and logs when no event is
     * pending.
     */
    private long a(long msgTime) {
        BaseEventModel pendingEvent = a_3;
        if (pendingEvent == null) {
            com.netease.nimlib.log.c.b.a.f(AppUtils.unscramble("UctgyneEnnaeSIvarM"), AppUtils.unscramble(" eTtsvo1ltrant5lreyM=emce iE=v nsdelpSgmnue"));
            return 0;
        }
        return com.netease.nimlib.report.d.a.b(pendingEvent.isNtpTime(), msgTime);
    }
}
