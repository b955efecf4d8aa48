package com.normetra.app.live.lib_commons.database;

import ajw.sK_2;

import app.chatroom3.ChatRoomDao;
import app.chatroom3.FollowStore;
import app.group.GroupEnumMapper;
import app.share.util.Formatter;

import b9V.dR_2;
import b9V.lf;
import b9V.xK_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import text.StringDecoder;

public final class ImDatabase_Impl extends ImDatabase {
    public volatile ChatRoomDao chatDao;

    @Override // com.normetra.app.live.lib_commons.database.ImDatabase
    public FollowStore getChatDao() {
        ChatRoomDao chatRoomDao;
        // Double-checked lazy creation: the volatile field makes the finished DAO visible to other
        // threads without locking.
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            // The second check inside the lock keeps two racing threads from creating separate
            // DAOs.
            if (this.chatDao == null) {
                this.chatDao = new ChatRoomDao(this);
            }
            chatRoomDao = this.chatDao;
        }
        return chatRoomDao;
    }

    @Override // b9V.s2
    public lf aZ() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        String polishedTail = StringDecoder.getPolishedTail("g__iutocspsaorhens");
        // Both maps start empty; only the one table name is passed along.
        return new lf(this, hashMap, hashMap2, polishedTail);
    }

    @Override // b9V.s2
    public cd5.fg ct(dR_2 databaseConfig) {
        xK_2 openHelper = new xK_2(databaseConfig, new xK_2.aB(1) {
            @Override // b9V.xK_2.aB
            public void ab(cgk.de sqliteDb) {
                sqliteDb.eI(StringDecoder.getPolishedTail("DT X uas`AFTotiPIS_eO g_REpoEc `nrLssBShI"));
                // After the statement runs, each registered callback is only touched through
                // getClass(), so none of them is notified here.
                List callbacks = ImDatabase_Impl.this.gK;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.gK.get(i).getClass();
                    }
                }
            }

            @Override // b9V.xK_2.aB
            public void ct() {
            }

            @Override // b9V.xK_2.aB
            public void aZ(cgk.de sqliteDb) {
                // The database is stored before fl and the callbacks run, so they see the open
                // connection; a null callback list means none are registered.
                ImDatabase_Impl.this.y = sqliteDb;
                ImDatabase_Impl.this.fl(sqliteDb);
                List callbacks = ImDatabase_Impl.this.gK;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ImDatabase_Impl.this.gK.get(i).ab(sqliteDb);
                    }
                }
            }

            @Override // b9V.xK_2.aB
            public void eI(cgk.de sqliteDb) {
                YI.de.hW(sqliteDb);
            }

            @Override // b9V.xK_2.aB
            public void bD(cgk.de sqliteDb) {
                List callbacks = ImDatabase_Impl.this.gK;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are notified in list order.
                        ImDatabase_Impl.this.gK.get(i).y();
                    }
                }
            }

            @Override // b9V.xK_2.aB
            public xK_2.de gK(cgk.de sqliteDb) {
                // The expected columns are compared with what is read back from the database, so
                // any difference in name, type or flags fails validation. Only the first column
                // passes 1 as its first argument; the rest pass 0.
                HashMap hashMap = new HashMap(10);
                String polishedTail = StringDecoder.getPolishedTail("soe_isndsi");
                hashMap.put(polishedTail, new cgS.aB.aB_2(1, StringDecoder.getPolishedTail("soe_isndsi"), StringDecoder.getPolishedTail("TEXT"), null, true, 1));
                String polishedTail2 = StringDecoder.getPolishedTail("o_enrdwi");
                hashMap.put(polishedTail2, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("o_enrdwi"), StringDecoder.getPolishedTail("TEXT"), null, true, 1));
                String polishedTail3 = StringDecoder.getPolishedTail("name");
                hashMap.put(polishedTail3, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("name"), StringDecoder.getPolishedTail("TEXT"), null, true, 1));
                String polishedTail4 = StringDecoder.getPolishedTail("icon");
                hashMap.put(polishedTail4, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("icon"), StringDecoder.getPolishedTail("TEXT"), null, true, 1));
                String polishedTail5 = StringDecoder.getPolishedTail("mrnetcbm_ueo");
                hashMap.put(polishedTail5, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("mrnetcbm_ueo"), StringDecoder.getPolishedTail("IEGRTEN"), null, true, 1));
                String polishedTail6 = StringDecoder.getPolishedTail("role");
                hashMap.put(polishedTail6, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("role"), StringDecoder.getPolishedTail("IEGRTEN"), null, true, 1));
                String polishedTail7 = StringDecoder.getPolishedTail("itue_ms");
                hashMap.put(polishedTail7, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("itue_ms"), StringDecoder.getPolishedTail("IEGRTEN"), null, true, 1));
                String polishedTail8 = StringDecoder.getPolishedTail("ssttua");
                hashMap.put(polishedTail8, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("ssttua"), StringDecoder.getPolishedTail("IEGRTEN"), null, true, 1));
                String polishedTail9 = StringDecoder.getPolishedTail("g_upstuostra");
                hashMap.put(polishedTail9, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("g_upstuostra"), StringDecoder.getPolishedTail("IEGRTEN"), null, true, 1));
                String polishedTail10 = StringDecoder.getPolishedTail("g_uumpe_stoir");
                // The tenth column goes in through this helper, whose returned set becomes the
                // third argument of the table info.
                HashSet createSet = com.google.protobuf.aB.eI(hashMap, polishedTail10, new cgS.aB.aB_2(0, StringDecoder.getPolishedTail("g_uumpe_stoir"), StringDecoder.getPolishedTail("IEGRTEN"), null, true, 1), 0);
                HashSet hashSet = new HashSet(0);
                cgS.aB tableInfo = new cgS.aB(StringDecoder.getPolishedTail("g__iutocspsaorhens"), hashMap, createSet, hashSet);
                cgS.aB read = cgS.aB.y(sqliteDb, StringDecoder.getPolishedTail("g__iutocspsaorhens"));
                // A match returns true with no message. Otherwise the message combines the
                // expected and the read table info, so the mismatch can be seen in the result.
                if (tableInfo.equals(read)) {
                    return new xK_2.de(true, null);
                }
                return new xK_2.de(false, Formatter.format("g__iobhpvbmdansutit\ne:psnjcp.o.srraoyxdcsml.inbipsrprtcaimaehEEosalo.onch.aste al_ese(l.)eeGtte\ncn..tooaSuC", new StringBuilder(), tableInfo, "\nnF\n: udo", read));
            }

            @Override // b9V.xK_2.aB
            public void y(cgk.de sqliteDb) {
                // Three statements run in this fixed order through eI.
                sqliteDb.eI(StringDecoder.getPolishedTail("CEL ESohenso`T ,ndXTLaTNU``T ,mc`ENU``ENU`uIETLt`ENU`ptIETLritNR ,MKso`ABNIgcs sd UoiTN` OLoXN`rtGT,eGT,mN Us E  _sEO,umI UR e_RAOTps(nENw O E iEUeuT rNO eGNaNO,s  LpeGNIYi)E r_`iO`TUeTcN oEL  i O`TNo`N`_ELRs) Sa` L_ `LTLn oRsE,ILtG uNP`EFuoT  m,OeRlN`LGgNU`TEdTtiLNT bOT_ Ru sLsT__rnn_LLN uoOnXeeXTN  LNEi`N,L TTgAIX  Ls_(iLIRTYs EaT`Nr Nt  RTuETtI sm "));
                sqliteDb.eI(StringDecoder.getPolishedTail("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
                sqliteDb.eI(StringDecoder.getPolishedTail("ITRCTost iiaVS f58f07) PIotbdtsL2ea736NREreeehU'a865RAm_,_Eae74 Ord),0cS anA05E ( c6Ll(aOa47_h1i6mayNEt7'2"));
            }
        }, StringDecoder.getPolishedTail("20077757ea01a837ca6ff4668ec6aa55"), StringDecoder.getPolishedTail("8679d3aef03159e9990b6dad6e0c04cf"));
        cd5.fg.de.aB builder = new cd5.fg.de.aB(databaseConfig.y);
        builder.ab = databaseConfig.ab;
        builder.bD = openHelper;
        cd5.fg.de build = builder.y();
        return databaseConfig.bD.y(build);
    }

    @Override // b9V.s2
    public List eI() {
        // Returns an empty list.
        return Arrays.asList(new caR.aB[0]);
    }

    @Override // b9V.s2
    public Set<Class<? extends sK_2>> eN() {
        // Returns an empty set.
        return new HashSet();
    }

    @Override // b9V.s2
    public Map<Class<?>, List<Class<?>>> hW() {
        HashMap hashMap = new HashMap();
        // FollowStore is the only key, with GroupEnumMapper as its single listed class.
        Class<FollowStore> cls = FollowStore.class;
        Class<GroupEnumMapper> cls2 = GroupEnumMapper.class;
        hashMap.put(cls, Arrays.asList(new Class[]{cls2}));
        return hashMap;
    }
}
