/*
 * Handles sync responses by switching on the code from q() and casting the response to the
 * matching typed handler. Each handler applies the response's data to local user state through the
 * user and session classes. Most handlers then pass response.b() to a method on n even when there
 * was no data to apply. The blacklist handler compares the server's records with the locally
 * stored list and raises a change notification only for users whose status differs.
 */
package com.netease.nimlib.biz.c.m;

import com.netease.nimlib.biz.c.i_2;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.contact.e;
import com.netease.nimlib.biz.contact.f;
import com.netease.nimlib.biz.contact.h;
import com.netease.nimlib.biz.contact.i;
import com.netease.nimlib.biz.e_2;
import com.netease.nimlib.biz.n;
import com.netease.nimlib.log.b_2;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.session.u;
import com.netease.nimlib.session.v;
import com.netease.nimlib.user.UserDBHelper;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步消息的处理逻辑
 */
public class c_2 extends i_2 {

    @Override
    public void a(a_2 response) {
        // Codes not listed here are ignored. Case 110 ends with break rather than return, which
        // has the same effect because it is the last case.
        switch (response.q()) {
            case 7:
                a((com.netease.nimlib.biz.e.g.e) response);
                return;
            case 8:
                a((e) response);
                return;
            case 13:
                a((com.netease.nimlib.biz.e.g.f) response);
                return;
            case 103:
                a((com.netease.nimlib.biz.e.n.c_2) response);
                return;
            case 105:
                a((com.netease.nimlib.biz.e.n.d) response);
                return;
            case 115:
                a((h) response);
                return;
            case 109:
                a((f) response);
                return;
            case 110:
                a((i) response);
                break;
        }
    }

    /**
     * Converts every server record into a user object before any comparison, so the list sizes
     * match one to one.
     */
    private void a(e response) {
        List<com.netease.nimlib.push.packet.b.c_2> serverBlackList = response.a();
        ArrayList<com.netease.nimlib.user.d> remoteUsers = new ArrayList<>(serverBlackList.size());
        for (com.netease.nimlib.push.packet.b.c_2 data : serverBlackList) {
            com.netease.nimlib.user.d user = com.netease.nimlib.user.d.a(data);
            remoteUsers.add(user);
        }
        // An empty server list skips the comparison, the save and the notification, but n.q below
        // still receives response.b().
        if (!remoteUsers.isEmpty()) {
            ArrayList<String> newBlackList = new ArrayList<>();
            ArrayList<String> outBlackList = new ArrayList<>();
            List<String> localBlackList = UserDBHelper.getBlackList();
            b_2.L(AppUtils.unscramble("ocAasasnuBic ndtLSn ttL=lkeikMycl b") + localBlackList);
            for (com.netease.nimlib.user.d remoteUser : remoteUsers) {
                // Despite the names, the first flag comes from the server record and the second
                // from the local database. If the server marks X as blacklisted and the local list
                // lacks X, X goes to newBlackList. If the server clears Y but the local list still
                // holds Y, Y goes to outBlackList.
                boolean localIsInBlackList = remoteUser.c();
                boolean remoteIsInBlackList = localBlackList.contains(remoteUser.a());
                if (localIsInBlackList != remoteIsInBlackList) {
                    if (localIsInBlackList) {
                        newBlackList.add(remoteUser.a());
                    } else {
                        outBlackList.add(remoteUser.a());
                    }
                }
            }
            // Saving comes after the diff, so the local list read above still reflects the state
            // before this response.
            UserDBHelper.saveUserSpecialTags(remoteUsers);
            // Users whose server and local status agree produce no entries, so no notification is
            // sent when nothing changed.
            if (!newBlackList.isEmpty() || !outBlackList.isEmpty()) {
                BlackListChangedNotify notify = new BlackListChangedNotify(newBlackList, outBlackList);
                com.netease.nimlib.k.b.a(notify);
            }
        }
        n.q(response.b());
    }

    private void a(f response) {
        // When a() is null nothing local is updated, yet n.k still receives response.b().
        if (response.a() != null) {
            com.netease.nimlib.user.c_2.a(com.netease.nimlib.user.b.a(response.a()));
            com.netease.nimlib.c_2.E();
            v.c().b();
            u.c().a();
        }
        n.k(response.b());
    }

    private void a(com.netease.nimlib.biz.e.n.c_2 response) {
        com.netease.nimlib.user.c_2.a(response.a(), response.b());
    }

    private void a(com.netease.nimlib.biz.e.n.d response) {
        com.netease.nimlib.user.c_2.b(response.a(), response.b());
    }

    private void a(i response) {
        // A null a() returns at once; unlike the other handlers, no method on n is called here.
        if (response.a() == null) {
            return;
        }
        com.netease.nimlib.user.c_2.a(response.a());
    }

    private void a(h response) {
        // Does the same work as the handler for code 13 below.
        if (response.a() != null) {
            com.netease.nimlib.user.a aControl = com.netease.nimlib.user.a.a(response.a());
            n.e(aControl.a());
            com.netease.nimlib.k.b.c(aControl.a());
        }
        n.j(response.b());
    }

    private void a(com.netease.nimlib.biz.e.g.f response) {
        if (response.a() != null) {
            com.netease.nimlib.user.a aControl = com.netease.nimlib.user.a.a(response.a());
            n.e(aControl.a());
            com.netease.nimlib.k.b.c(aControl.a());
        }
        n.j(response.b());
    }

    private void a(com.netease.nimlib.biz.e.g.e response) {
        // Runs before the check below, so n.g receives response.b() even when the sync object is
        // dropped.
        n.g(response.b());
        e_2 sync = response.a();
        // When n.o() is 0 and sync.g() is true, the sync object is neither flagged nor passed to
        // n.a.
        if (n.o() == 0L && sync.g()) {
            return;
        }
        sync.a(true);
        n.a(sync);
    }
}
