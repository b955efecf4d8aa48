package com.normetra.pay3.old.googleplay.billing.db;

import ajw.sK_2;
import b9V.dR_2;
import b9V.lf;
import b9V.xK_2;
import app.util3.AppUtils;
import app.storage.dao.CacheDao;
import app.storage.dao.CacheDaoImpl;
import app.share.util.Formatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingDatabase_Impl extends BillingDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully built DAO from another thread.
     */
    public volatile CacheDaoImpl dao;

    @Override
    public final lf aZ() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new lf(this, shadowTablesMap, viewTables,
                AppUtils.unscramble("bndlriro_elgi")
        );
    }

    @Override
    public final cd5.fg ct(dR_2 config) {
        final xK_2 _openHelper = new xK_2(config, new xK_2.aB(1) {
            @Override
            public final void y(cgk.de db) {
                db.eI(AppUtils.unscramble("CEL ESl_rpakTNU`u`T ,dXoIEPRYrenEAFX`neue` LrIXN`T`dTMEco)TNSldroXNo O EdTI(a` O o`eO dTi  ApkTTi TTd ur,KTBIrs tL, uR ` pUeYeI(TET AiEN`sbL``T,rEnXgL  h)hcTRc"));
                db.eI(AppUtils.unscramble("CEL ESmta(NRMKdtsXABNIosbdGIEnhET  reeTRYi EISmlEReh OotE _RTa YaA i,TX iTrAEIT_)P_T yFt"));
                db.eI(AppUtils.unscramble("ITRCTost iiaVS 8b0d8a) PIotbdtsL28da19NREreeehU'ac2cRAm_,_E0dfc Ord),5fS anA23E ( e8Ll(0Oa4d_hfifm0yNEt0'1"));
            }

            @Override
            public final void aZ(cgk.de db) {
                // The handle is stored and passed to fl before any callback runs, so callbacks see
                // this db.
                BillingDatabase_Impl.this.y = db;
                BillingDatabase_Impl.this.fl(db);
                List<?> callbacks = BillingDatabase_Impl.this.gK;
                // With no callback list, nothing further runs on open.
                if (callbacks != null) {
                    int size = callbacks.size();
                    // The size is read once, so callbacks added during the loop are not reached
                    // here.
                    for (int i = 0; i < size; i++) {
                        BillingDatabase_Impl.this.gK.get(i).ab(db);
                    }
                }
            }

            @Override
            public final void ab(cgk.de db) {
                db.eI(AppUtils.unscramble("DT X lo`AFTlrOESieBInR iPSdErbIL`_ g"));
            }

            @Override
            public final void bD(cgk.de db) {
                List<?> callbacks = BillingDatabase_Impl.this.gK;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        BillingDatabase_Impl.this.gK.get(i).y();
                    }
                }
            }

            @Override
            public final void eI(cgk.de db) {
                YI.de.hW(db);
            }

            @Override
            public final void ct() {
            }

            @Override
            public final xK_2.de gK(cgk.de db) {
                // Capacity four holds three columns put here plus the one passed with the map to
                // the call below.
                HashMap<String, cgS.aB.aB_2> _columns = new HashMap<>(4);
                _columns.put(AppUtils.unscramble("pakcohnTeersu"), new cgS.aB.aB_2(1, AppUtils.unscramble("pakcohnTeersu"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns.put(AppUtils.unscramble("pcodIrutd"), new cgS.aB.aB_2(0, AppUtils.unscramble("pcodIrutd"), AppUtils.unscramble("TEXT"), null, true, 1));
                _columns.put(AppUtils.unscramble("udi"), new cgS.aB.aB_2(0, AppUtils.unscramble("udi"), AppUtils.unscramble("TEXT"), null, false, 1));
                HashSet _foreignKeys = com.google.protobuf.aB.eI(_columns, AppUtils.unscramble("oIrdder"),
                        new cgS.aB.aB_2(0, AppUtils.unscramble("oIrdder"), AppUtils.unscramble("TEXT"), null, false, 1), 0);
                HashSet _indices = new HashSet<>(0);
                cgS.aB _info = new cgS.aB(AppUtils.unscramble("bndlriro_elgi"), _columns, _foreignKeys, _indices);
                cgS.aB _existing = cgS.aB.y(db, AppUtils.unscramble("bndlriro_elgi"));
                // A mismatch returns false with a message holding the expected and found table
                // info; a match returns true with no message.
                if (!_info.equals(_existing)) {
                    return new xK_2.de(false, Formatter.buildMessage("bndobhaloligBne c\ngrjcy.eb.lr\ntlr.a.g.di)el(l3llire_oppnOpolgid:mdbEeo.dtlio..xyacagil", new StringBuilder(), _info, "\nnF\n: udo", _existing));
                }
                return new xK_2.de(true, null);
            }
        }, AppUtils.unscramble("125afdc0d08fa01ae088dcf9c8f20d3b"), AppUtils.unscramble("91f6def254bcd3700100670b85d18bba"));
        final cd5.fg.de.aB _builder = new cd5.fg.de.aB(config.y);
        _builder.ab = config.ab;
        _builder.bD = _openHelper;
        final cd5.fg.de sqliteConfig = _builder.y();
        final cd5.fg sqliteOpenHelper = config.bD.y(sqliteConfig);
        return sqliteOpenHelper;
    }

    @Override
    public final List eI() {
        // No migrations are supplied.
        return Arrays.asList(new caR.aB[0]);
    }

    @Override
    public final Set<Class<? extends sK_2>> eN() {
        // No auto-migration specs are registered; the set is always empty.
        final HashSet<Class<? extends sK_2>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> hW() {
        final HashMap<Class<?>, List<Class<?>>> _dependenciesSet = new HashMap<>();
        // CacheDao is registered with no type dependencies.
        _dependenciesSet.put(CacheDao.class, Collections.emptyList());
        return _dependenciesSet;
    }

    @Override
    public final CacheDao getDao() {
        // Fast path without locking; the null check is repeated inside the lock so only one
        // CacheDaoImpl is ever created.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new CacheDaoImpl(this);
            }
            return this.dao;
        }
    }
}
