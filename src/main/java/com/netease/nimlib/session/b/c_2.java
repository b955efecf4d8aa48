/*
 * Keeps per-session records for a singleton: `d` values cached in map `c` and mirrored through
 * `MsgDBHelper`, plus `b` handlers in `d_3` built from the provider installed by `a(e)`. Incoming
 * messages are parked in `g_3`, one per session key, and a single delayed task on `h` runs `f()`,
 * which passes the batch to `a(Map)` to extend or create records. Those records are saved through
 * `c(d)`, which refuses them while `e` is set or the key is in `f_3`. Fetch paths save a record
 * built from a server page, then merge that page with rows read back from the local database
 * before calling back. Almost every public method is synchronized on the instance, and callbacks
 * that run later re-take that lock before touching `c`.
 */
package com.netease.nimlib.session.b;

import android.os.Handler;
import android.util.Pair;

import com.normetra.app.live.diagnostics.MessageFilter;
import com.netease.nimlib.biz.d.j.l;
import com.netease.nimlib.biz.response.a_2;
import com.netease.nimlib.biz.detail.o;
import com.netease.nimlib.dispatch.k;
import com.netease.nimlib.support.x;
import com.netease.nimlib.push.e_2;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum;
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.g;
import com.netease.nimlib.session.j;
import com.netease.nimlib.session.z;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import collection.ListHelper;
import app.util3.AppUtils;

/**
 * Implements `b.a`, whose callback is `a(String, SessionTypeEnum)` below; handlers built in `a(e)`
 * receive this instance.
 */
public class c_2 implements b.a {
    /**
     * The constructor is private, so this instance, returned by `a()`, is the only one.
     */
    private static final c_2 a_3 = new c_2();
    /**
     * Provider installed by `a(e)` and set to null by `e()`; readers copy it to a local and return
     * early when it is null.
     */
    private e b;
    /**
     * Session key from `j.a(type, id)` to the cached `d`; written only by `a(String,
     * SessionTypeEnum, d)`, and read by `a(GetMessagesDynamicallyParam)` and `d(String,
     * SessionTypeEnum)` without any database access.
     */
    private final Map<String, d> c = new HashMap<>();
    /**
     * Session key to handler, rebuilt from scratch on every `a(e)` call; `a(Pair)` looks handlers
     * up here.
     */
    private final Map<String, b> d_3 = new HashMap<>();
    /**
     * Latest pending message per session key; a newer message for the same session replaces the
     * older one before the flush runs.
     */
    private final Map<String, IMMessageImpl> g_3 = new HashMap<>();
    /**
     * Set by `d()`; while it is true `b(d)` rejects everything, so `c(d)` saves nothing. No method
     * of this class sets it back to false, including `e()`.
     */
    private volatile boolean e = false;
    /**
     * Keys whose stored records were removed by `b`/`c(String, SessionTypeEnum)`; `b(d)` refuses
     * to save for these keys until `e()` clears the set.
     */
    private final Set<String> f_3 = new HashSet<>();
    /**
     * Handler used only to post the delayed flush from `c(IMMessageImpl)`.
     */
    private final Handler h = com.netease.nimlib.d.b.a.c().a();
    /**
     * True while a flush is posted and not yet run; it stops `c(IMMessageImpl)` from posting a
     * second delayed task.
     */
    private volatile boolean i = false;

    private c_2() {}

    public static c_2 a() {
        return a_3;
    }

    /**
     * The static methods with short names below each pass their arguments unchanged to the private
     * or instance member of the same shape and return its result.
     */
    public static Pair aZ(String key) {
        return a(key);
    }

    public static void bD(c_2 instance) {
        instance.f();
    }

    public static Boolean ct(Set set, ArrayList list, IMMessage message) {
        return a(set, list, message);
    }

    /**
     * Builds the session key for a message, or null for a null message; `b(List)` groups messages
     * by this key.
     */
    private static String e(IMMessageImpl impl) {
        if (impl == null) {
            return null;
        }
        return j.a(impl.getSessionType(), impl.getSessionId());
    }

    public static int eI(GetMessagesDynamicallyParam param, IMMessage message, IMMessage other) {
        return a(param, message, other);
    }

    public static String eN(IMMessageImpl impl) {
        return e(impl);
    }

    /**
     * Yields the message's uuid or null; the merge in `a(request, param, messages, callback)`
     * collects these to match local rows against the server page.
     */
    private static String f(IMMessageImpl impl) {
        return impl == null ? null : impl.getUuid();
    }

    public static Boolean fl(IMMessageImpl impl) {
        return d(impl);
    }

    public static Boolean gK(d info, List list, d other) {
        return a(info, list, other);
    }

    public static String hW(com.netease.nimlib.push.packet.b.c_2 packet) {
        return a(packet);
    }

    public static Boolean jY(ArrayList list, IMMessage message) {
        return a(list, message);
    }

    public static Pair kg(String key) {
        return b(key);
    }

    public static String nc(IMMessageImpl impl) {
        return f(impl);
    }

    public static b y(c_2 instance, Pair pair) {
        return instance.a(pair);
    }

    /**
     * Along with `c()` below, logs and then resets all per-session state through `e()`.
     */
    public synchronized void b() {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"), AppUtils.unscramble("fiolnoCgtau incoLn:ln"));
        e();
    }

    public synchronized void c() {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"), AppUtils.unscramble("fiolutnon golcL:utnaoC"));
        e();
    }

    /**
     * Drops the cache and every stored record, and sets `e` so no record can be saved afterwards;
     * handlers, pending messages and `f_3` are left as they are.
     */
    public synchronized void d() {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"), AppUtils.unscramble("fiolls(tnaesooleneacr)TgCnsMu A:"));
        c.clear();
        e = true;
        MsgDBHelper.removeAllSessionReliableInfo();
    }

    /**
     * Returns the field itself, not a copy, so callers read and change the live cache without
     * taking this object's lock.
     */
    public static Map a(c_2 instance) {
        return instance.c;
    }

    /**
     * Clears the provider and all four collections, but leaves `e` and `i` alone. A flush already
     * posted still runs; it finds `g_3` empty and only clears `i`.
     */
    private synchronized void e() {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"), AppUtils.unscramble("firuneot tc:sne"));
        b = null;
        c.clear();
        d_3.clear();
        f_3.clear();
        g_3.clear();
    }

    // Flushes the messages collected since the delayed task was posted.
    private void f() {
        try {
            c_2 instance;
            instance = a();
            synchronized (instance) {
                // Nothing arrived since the post, or `e()` emptied the map; only the flag is
                // reset.
                if (g_3.isEmpty()) {
                    i = false;
                    com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                            AppUtils.unscramble("omit atw en nseugtmrsoi hwee"));
                    return;
                }
                // The batch is copied and the map cleared before processing, and `i` is cleared,
                // so the next queued message posts a fresh delayed task.
                HashMap<String, IMMessageImpl> pending = new HashMap<>(g_3);
                g_3.clear();
                i = false;
                a(pending);
            }
        } catch (Throwable t) {
            // Any failure is logged here instead of propagating into the handler's thread.
            com.netease.nimlib.log.c.b.a.f(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("rdnsonenoiaexorMDe.ng  e iecOoltnepcse") + t);
        }
    }

    /**
     * Replaces the provider and rebuilds every handler from the provider's `c()` map, so handlers
     * from an earlier provider are dropped.
     */
    public synchronized void a(e provider) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fiocansoSlIu:Rennb%yfnl  ieotnc"), provider));
        b = provider;
        d_3.clear();
        e current = b;
        if (current == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("guyle yelfnnafsl tsbo e Rncillnncnberl  aoIieio"));
            return;
        }
        z config = current.a();
        // Uses the provider's `z`, or `z.a()` when the provider returns none, and passes its `b()`
        // to `e_2.a`.
        e_2.a((config == null ? z.a() : config).b());
        Map<String, f> infos = b.c();
        if (infos == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("guysRbfnci elSnlsyli noeorenei efsl blesnsooaailnc I tn"));
            return;
        }
        // Each non-null entry gets a new handler under its session key; when two entries map to
        // the same key, the later one replaces the earlier. Handler `d()` runs when `p()` is false
        // and `b()` runs when `q()` is false.
        for (f info : infos.values()) {
            if (info == null) {
                com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                        AppUtils.unscramble("guysRbf  ait eeeocbflSlnyioSoInenioees lnl nrclal isnn"));
                continue;
            }
            String key = j.a(info.c(), info.b());
            b handler = new b(info.b(), info.c(), this);
            d_3.put(key, handler);
            if (!info.p()) {
                handler.d();
            }
            if (!info.q()) {
                handler.b();
            }
        }
    }

    /**
     * Turns the messages into one `(type, id)` pair per session and hands them to `d(List, a)`,
     * which calls handler `d()` for action `b` and handler `b()` for action `c`.
     */
    public synchronized void b(List<IMMessageImpl> messages, com.netease.nimlib.session.b.a action) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioecaeeisu n:vMeas,c)ndss  :tasg=eoyme%ngzsSsrn% :Sos(sceu"),
                Integer.valueOf(com.netease.nimlib.p.f.e(messages)), action));
        d(b(messages), action);
    }

    /**
     * Forgets a session's record: removes it from the cache, adds the key to `f_3` so later saves
     * are refused, and deletes its stored rows. `b(String, SessionTypeEnum)` does exactly the
     * same.
     */
    public synchronized void c(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioleesIssT n:Cs(o%sp)neas i:tognseore %ns,sadyMe :Tnisocsu"), sessionId, sessionType));
        String key = j.a(sessionType, sessionId);
        c.remove(key);
        f_3.add(key);
        MsgDBHelper.removeSessionReliableInfo(sessionId, sessionType);
    }

    /**
     * Reads only the in-memory cache and returns null when nothing is cached for the key.
     */
    public synchronized d d(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.b(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figrSoiIso soe)otniafs:eT%tCeenisi nrnen pcele,: s(sutos:b%esslndRsIyun"), sessionId,
                sessionType));
        String key = j.a(sessionType, sessionId);
        return c.get(key);
    }

    /**
     * Each packet's key comes from `a(packet)`. Taking `keySet()` of the resulting map keeps each
     * session once even when many packets share it, and each key is turned back into a pair by
     * `a(String)`.
     */
    private List<Pair<SessionTypeEnum, String>> d(List<com.netease.nimlib.push.packet.b.c_2> packets) {
        com.netease.nimlib.log.c.b.a.b(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                AppUtils.unscramble("figsLrsPrunSnoaps:stsectsgi ienietFtoeMeemoor"));
        if (com.netease.nimlib.p.f.c(packets)) {
            return new ArrayList<>(0);
        }
        return com.netease.nimlib.p.f.b(
                com.netease.nimlib.p.f.a(packets, true, packet -> a((com.netease.nimlib.push.packet.b.c_2) packet)).keySet(),
                true, key -> a((String) key));
    }

    public synchronized void b(IMMessageImpl impl) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fiodans:uneseasonee%:e(  ggtD)MescsmnSon"), IMMessageImpl.toStringSimple(impl)));
        c(impl);
    }

    /**
     * Reads messages only from the local database, around the param's anchor.
     */
    public synchronized ArrayList<IMMessage> c(GetMessagesDynamicallyParam param) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figssDaa n:eFt(:cegapsnaaatsb%tm)erMmo oreus"), param));
        if (param == null) {
            return new ArrayList<>();
        }
        // The param must carry an anchor; it is cast to `IMMessageImpl` and used without a null
        // check.
        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        GetMessageDirectionEnum direction = param.getDirection();
        GetMessageDirectionEnum backward = GetMessageDirectionEnum.BACKWARD;
        // Backward requests query newer rows from the anchor; every other direction queries older
        // rows.
        QueryDirectionEnum queryDirection = direction == backward ? QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
        // An anchor with no local message id is shifted one unit earlier. This mutates the
        // caller's anchor object.
        if (queryDirection == QueryDirectionEnum.QUERY_OLD && anchor.getMessageId() <= 0L) {
            anchor.setTime(anchor.getTime() - 1L);
        }
        long time;
        // Backward uses `toTime` floored at 0, and one less when the anchor is unsaved. For
        // example, `toTime` 1000 with message id 0 gives 999, and `toTime` 0 stays 0. Other
        // directions use `fromTime` unchanged.
        if (param.getDirection() == backward) {
            time = Math.max(0L, param.getToTime());
            if (anchor.getMessageId() <= 0L) {
                time = Math.max(0L, time - 1L);
            }
        } else {
            time = param.getFromTime();
        }
        // The final flag is true only for `QUERY_NEW`, matching the direction chosen above.
        return MsgDBHelper.queryMessageListEx(null, anchor, time, queryDirection, param.getLimit(),
                queryDirection == QueryDirectionEnum.QUERY_NEW);
    }

    public synchronized void b(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioleesIssT n:Cs(o%sp)neas i:tognseore %ns,sadyMe :Tnisocsu"), sessionId, sessionType));
        String key = j.a(sessionType, sessionId);
        c.remove(key);
        f_3.add(key);
        MsgDBHelper.removeSessionReliableInfo(sessionId, sessionType);
    }

    /**
     * Resolves handlers for the pairs and dispatches on `action`: `b` calls handler `d()`, `c`
     * calls handler `b()`, and other values do nothing. Null handlers (keys with no handler) are
     * skipped.
     */
    private void d(List<Pair<SessionTypeEnum, String>> keys, com.netease.nimlib.session.b.a action) {
        com.netease.nimlib.log.c.b.a.b(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fimays(i se)ordesn,cu:vMe:us SgsrcSa% assnnote:c%sekson "),
                com.netease.nimlib.p.f.f(keys), action));
        List<b> handlers = c(keys);
        if (com.netease.nimlib.p.f.c(handlers)) {
            return;
        }
        for (b handler : handlers) {
            if (handler == null) {
                continue;
            }
            switch (action) {
                case b:
                    handler.d();
                    continue;
                case c:
                    handler.b();
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds a `d` from the anchor's five fields and falls back to the three-field form when that
     * gives null. `a(d)` then finds the stored parent. Returns null when neither form can be built
     * or nothing is stored.
     */
    public synchronized d b(GetMessagesDynamicallyParam param) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figrnArunPIn%ttfhneo(:tsac onocef)O"), param));
        IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
        d info = d.a(anchor.getSessionId(), anchor.getSessionType(), anchor.getTime(), anchor.getServerId(),
                anchor.getUuid());
        if (info == null) {
            info = d.a(anchor.getSessionId(), anchor.getSessionType(), anchor.getTime());
            if (info == null) {
                return null;
            }
        }
        return a(info);
    }

    /**
     * Non-null predicate, boxed, used to pick the first non-null message in `a(param, messages)`.
     */
    private static Boolean d(IMMessageImpl impl) {
        return impl != null;
    }

    // Keeps the latest message per session and schedules one delayed flush.
    private void c(IMMessageImpl impl) {
        com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("firdnsoee)oclsns%toeess:nganragnMm Duec(iOe e:"),
                IMMessageImpl.toStringSimple(impl)));
        if (impl == null) {
            return;
        }
        String key = j.a(impl.getSessionType(), impl.getSessionId());
        // Put replaces any earlier pending message for the same session, so only the last one
        // queued per key reaches the flush.
        g_3.put(key, impl);
        // Only the first message after a flush posts the task. For example, three messages within
        // two seconds produce one flush, 5000 ms after the first, carrying the newest message of
        // each session.
        if (i) {
            return;
        }
        i = true;
        h.postDelayed(() -> f(), 5000L);
    }

    /**
     * Same shape as `d(List)` for packets, but keys come from `e(IMMessageImpl)` and are turned
     * into pairs by `b(String)`.
     */
    private List<Pair<SessionTypeEnum, String>> b(List<IMMessageImpl> messages) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                AppUtils.unscramble("figsLrssotoFsn iognsmuStcnaeese:ietM"));
        if (com.netease.nimlib.p.f.c(messages)) {
            return new ArrayList<>(0);
        }
        return com.netease.nimlib.p.f.b(
                com.netease.nimlib.p.f.a(messages, true, impl -> e((IMMessageImpl) impl)).keySet(),
                true, key -> b((String) key));
    }

    /**
     * Packet counterpart of `b(List, a)`: `c(List, a)` calls handler `c()` for action `b` and
     * handler `a()` for action `c`.
     */
    public synchronized void a(List<com.netease.nimlib.push.packet.b.c_2> packets, com.netease.nimlib.session.b.a action) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"), AppUtils.unscramble("fioeSeeoReMu:icnnygesnn advstcc"));
        c(d(packets), action);
    }

    /**
     * Maps each pair to its handler through `a(Pair)`; pairs with no handler give null entries,
     * which both dispatch methods skip.
     */
    private List<b> c(List<Pair<SessionTypeEnum, String>> keys) {
        com.netease.nimlib.log.c.b.a.b(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                AppUtils.unscramble("figvnsii otSstnceygtnSMuuaas etc:e:oandSe") + com.netease.nimlib.p.f.f(keys));
        if (com.netease.nimlib.p.f.c(keys)) {
            return new ArrayList<>(0);
        }
        return com.netease.nimlib.p.f.b(keys, true, pair -> a((Pair) pair));
    }

    @Override
    public synchronized void a(String sessionId, SessionTypeEnum sessionType) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioSeedsd,sy%c ysvs:sn tAMai%i:olgesTulSns)n( scopnInees:oena s"), sessionId, sessionType));
        e provider = b;
        if (provider == null) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("ayeeet aimnnsairloocg tea awlfl o lsetsishiumrn dbv"));
            return;
        }
        f sessionState = provider.a(sessionId, sessionType);
        if (sessionState == null) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    String.format(AppUtils.unscramble("ayeeet aimn(% m  uintf ssvobo ,ngilr laheo)srasal%s ltse oicwfd"), sessionId, sessionType));
            return;
        }
        d info = sessionState.a();
        if (!info.a()) {
            if (sessionState.o()) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                        String.format(AppUtils.unscramble("ayeeetlx  l gd nf%ssvots aw %nsn(c  li, oa)eysshm"), sessionId, sessionType));
            } else {
                com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                        String.format(AppUtils.unscramble("ayeeet toif,lcavhtnt %ssdu a()matf sswrnl so  r iogmssia% on"), sessionId, sessionType));
            }
            return;
        }
        if (info.b() && c(info)) {
            a(sessionId, sessionType, info);
        }
    }

    /**
     * Returns null for any key that `x.a` accepts, otherwise the pair decoded by `j.d`;
     * `a(String)` is identical.
     */
    private static Pair b(String key) {
        if (x.a((CharSequence) key)) {
            return null;
        }
        return j.d(key);
    }

    /**
     * Save gate used by `c(d)`. It passes only when `e` is false, `info` is non-null, both
     * `info.a()` and `info.b()` are true, and the key from `info.c()` is not in `f_3`.
     */
    private boolean b(d info) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("ficrle(:unMeInsoeao%:en  iftb)goRcifnnla"), info));
        if (!e && info != null && info.a() && info.b()) {
            String key = info.c();
            return !f_3.contains(key);
        }
        return false;
    }

    /**
     * Resolves handlers and dispatches on `action`: `b` calls handler `c()`, `c` calls handler
     * `a()`, and other values and null handlers are skipped.
     */
    private void c(List<Pair<SessionTypeEnum, String>> keys, com.netease.nimlib.session.b.a action) {
        com.netease.nimlib.log.c.b.a.b(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fimeecaensu n:Rde(o,c)ncygi :tkns eois:%aMssesrv% sroesscSu"),
                com.netease.nimlib.p.f.f(keys), action));
        List<b> handlers = c(keys);
        if (com.netease.nimlib.p.f.c(handlers)) {
            return;
        }
        for (b handler : handlers) {
            if (handler == null) {
                continue;
            }
            switch (action) {
                case b:
                    handler.c();
                    continue;
                case c:
                    handler.a();
                    continue;
                default:
                    continue;
            }
        }
    }

    // Saves the range, replacing stored ranges it overlaps, and caches it when it is the latest one.
    private synchronized boolean c(d info) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fimSoiIi n:enbo:cesa(snslftee%rl)ingoe oRfun"), info));
        // A refused record is neither written nor cached, and the caller gets false.
        if (!b(info)) {
            return false;
        }
        // Every stored record that `queryMayOverLappedInfos` returns, has a non-null id `d()` and
        // for which `info.b(other)` is true has its id collected; all collected ids are deleted in
        // one call before saving.
        List overlapped = MsgDBHelper.queryMayOverLappedInfos(info);
        if (com.netease.nimlib.p.f.d(overlapped)) {
            ArrayList<Long> removedIds = new ArrayList<>();
            com.netease.nimlib.p.f.f(overlapped, other -> a(info, removedIds, (d) other));
            MsgDBHelper.removeSessionReliableInfo(removedIds);
        }
        // A positive id means the row was written; the id is stored back on `info` with
        // `info.a(id)`.
        long savedId = MsgDBHelper.saveSessionReliableInfo(info);
        if (savedId > 0L) {
            info.a(Long.valueOf(savedId));
            // The record is cached only when the last stored record for its `(e(), f())` has the
            // same id, so an older record saved later does not replace the cache.
            if (Objects.equals(MsgDBHelper.queryLastSessionReliableInfo(info.e(), info.f()).d(), info.d())) {
                a(info.e(), info.f(), info);
            }
            return true;
        }
        // A non-positive id from the save returns false and caches nothing.
        return false;
    }

    /**
     * Forwards the time to the provider, or does nothing when no provider is installed.
     */
    public synchronized void a(long time) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioc(s:unyet%tStmnni :nsna poocDe)m"), Long.valueOf(time)));
        e provider = b;
        if (provider != null) {
            provider.a(time);
        }
    }

    /**
     * Queues the message for the delayed flush, exactly as `b(IMMessageImpl)` does apart from the
     * log level.
     */
    public synchronized void a(IMMessageImpl impl) {
        com.netease.nimlib.log.c.b.a.c(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioeMgs:unedeasocse%:v(  egts)ieecsmnRan"), IMMessageImpl.toStringSimple(impl)));
        c(impl);
    }

    /**
     * Sends a fetch built from the param, with the backward flag taken from its direction and a
     * fresh `MessageFilter`. When `response.n()` is false and a callback exists, the callback
     * receives the local query result `c(param)` wrapped with the flag false. When `n()` is true,
     * this callback does nothing.
     */
    public synchronized void a(GetMessagesDynamicallyParam param, k callback) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fioutarrp:unhegmrmn dsSas:Gse%nee SeroF)Mast(vcloo"), param));
        com.netease.nimlib.biz.d.j.k request = new com.netease.nimlib.biz.d.j.k(param.getSessionId(), param.getSessionType(),
                param.getFromTime(), param.getToTime(), param.getAnchorServerId(), param.getLimit(),
                GetMessageDirectionEnum.BACKWARD.equals(param.getDirection()), true, null, true,
                new MessageFilter(), false);
        com.netease.nimlib.biz.k.a().a(new com.netease.nimlib.biz.g.b(request) {
            @Override
            public void a(a_2 response) {
                if (response.n() || callback == null) {
                    return;
                }
                callback.b(new com.netease.nimlib.session.c_2(false, c_2.this.c(param))).b();
            }
        });
    }

    /**
     * Handles a fetched page. A null request, a null `request.j()` or a non-empty type filter
     * returns early, with no save and no callback. Otherwise the page's record is saved, and local
     * rows are gathered into `result` in three passes: uuid match with the page, coverage by the
     * parent or cached record, then rows with server id 0.
     */
    public synchronized void a(com.netease.nimlib.biz.d.j.k request, GetMessagesDynamicallyParam param,
            List<IMMessageImpl> messages, k callback) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"), AppUtils.unscramble("fioesFeunasrvtSamnngr:eevo SMocdsre"));
        if (request == null) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("cldeeor esl earve lhm eq c frtns uasenl,emusnisasrg"));
            return;
        }
        if (request.j() == null) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("cldeeor ea ctninams rusteaoeegsr anaal vso(thaehhcnrqans,t)f smm nsrtet ec"));
            return;
        }
        MsgTypeEnum[] types = request.f();
        if (types != null && types.length > 0) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    AppUtils.unscramble("cldeeor l cnlelsfes tiyhm vontangsu uasreoemdu eo ,srn cobnahs"));
            return;
        }
        d range = a(param, messages);
        if (range != null) {
            c(range);
        }
        if (callback != null && param != null) {
            // Uuids of the server page; a local row whose uuid appears here is taken in the first
            // pass.
            Set uuids = com.netease.nimlib.p.f.c(messages, true, impl -> f((IMMessageImpl) impl));
            ArrayList<IMMessage> localMessages = c(param);
            ArrayList result = new ArrayList<>(com.netease.nimlib.p.f.e(localMessages));
            if (!com.netease.nimlib.p.f.c(localMessages)) {
                com.netease.nimlib.p.f.a((Collection) localMessages,
                        (com.netease.nimlib.p.f.a) message -> a(uuids, result, (IMMessage) message));
                if (!com.netease.nimlib.p.f.c(localMessages)) {
                    // Parent record of the anchor from the database and the cached record for the
                    // session. The coverage pass runs only when at least one of them exists.
                    d parentInfo = b(param);
                    d cachedInfo = d(param.getSessionId(), param.getSessionType());
                    if (parentInfo != null || cachedInfo != null) {
                        com.netease.nimlib.p.f.a((Collection) localMessages, message -> a(parentInfo, cachedInfo, result, message));
                    }
                    if (!com.netease.nimlib.p.f.c(localMessages)) {
                        com.netease.nimlib.p.f.a((Collection) localMessages,
                                (com.netease.nimlib.p.f.a) message -> a(result, (IMMessage) message));
                    }
                }
            }
            // Sorted with `a(param, first, second)`. For example, times 5 and 9 give 5 first for
            // backward requests and 9 first otherwise. The callback then gets the list wrapped
            // with the flag true.
            com.netease.nimlib.p.f.b(result, (first, second) -> a(param, (IMMessage) first, (IMMessage) second));
            callback.b(new com.netease.nimlib.session.c_2(true, result)).b();
        }
    }

    /**
     * Returns TRUE for null messages without adding them, and TRUE after adding a message whose
     * uuid is in the page set; FALSE leaves the message for the later passes.
     */
    private static Boolean a(Set uuids, ArrayList list, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        if (uuids.contains(message.getUuid())) {
            list.add(message);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * A message whose `d` cannot be built returns TRUE unadded. With no cached record, or a
     * message `i()` not above the cached `i()`, the message is added only if the parent's
     * `a(messageInfo)` is true. For example, cached `i()` 100 adds a message with 150 outright,
     * but one with 80 only when the parent covers it.
     */
    private static Boolean a(d parentInfo, d cachedInfo, ArrayList list, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        d messageInfo = d.a(message.getSessionId(), message.getSessionType(), message.getTime(), message.getServerId(),
                message.getUuid());
        if (messageInfo == null) {
            return Boolean.TRUE;
        }
        boolean covered = true;
        boolean inParent = parentInfo != null && parentInfo.a(messageInfo);
        if (cachedInfo == null || messageInfo.i() <= cachedInfo.i()) {
            covered = inParent;
        }
        if (covered) {
            list.add(message);
        }
        return covered;
    }

    /**
     * Local-only rows, with server id 0, are always added in the last pass.
     */
    private static Boolean a(ArrayList list, IMMessage message) {
        if (message == null) {
            return Boolean.TRUE;
        }
        if (message.getServerId() == 0L) {
            list.add(message);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Orders by time, ascending for backward requests and descending for all other directions.
     */
    private static int a(GetMessagesDynamicallyParam param, IMMessage message, IMMessage other) {
        int compare = Long.compare(message.getTime(), other.getTime());
        return param.getDirection() != GetMessageDirectionEnum.BACKWARD ? -compare : compare;
    }

    /**
     * Returns true when the param is valid and nothing is cached for its session. With a cached
     * record it returns true only for a non-backward request whose `toTime` is 0 or above the
     * cached `i()`. For example, forward with `toTime` 500 and `i()` 400 gives true, and backward
     * always gives false. A null or invalid param gives false.
     */
    public synchronized boolean a(GetMessagesDynamicallyParam param) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("finhataa n:Cse(:cekMpsncsates%es)Hrdma oLeug"), param));
        boolean result = false;
        if (param != null && param.isValid()) {
            String sessionId = param.getSessionId();
            SessionTypeEnum sessionType = param.getSessionType();
            GetMessageDirectionEnum direction = param.getDirection();
            String key = j.a(sessionType, sessionId);
            d info = c.get(key);
            if (info == null) {
                return true;
            }
            return direction != GetMessageDirectionEnum.BACKWARD
                    && (param.getToTime() == 0L || param.getToTime() > info.i()) ? true : result;
        }
        return false;
    }

    /**
     * Local query bounded by a known record; a null param or null `info` gives an empty list.
     */
    public synchronized ArrayList<IMMessage> a(GetMessagesDynamicallyParam param, d info) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figlearteasrfosteasFap aA:n bgD(%nhutMos,O%:eamt)esrnosacRbei:canpme  lr"),
                param, info));
        if (param != null && info != null) {
            IMMessageImpl anchor = (IMMessageImpl) param.getAnchor();
            GetMessageDirectionEnum direction = param.getDirection();
            GetMessageDirectionEnum backward = GetMessageDirectionEnum.BACKWARD;
            QueryDirectionEnum queryDirection = direction == backward ? QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
            long time;
            // Backward takes the smaller of `toTime` and `info.l()`, and the larger when that is
            // not positive. For example, `toTime` 0 with `l()` 700 gives min 0, so 700 is used.
            // Other directions take the larger of `fromTime` and `info.i()`.
            if (param.getDirection() == backward) {
                time = Math.min(param.getToTime(), info.l());
                if (time <= 0L) {
                    time = Math.max(param.getToTime(), info.l());
                }
            } else {
                time = Math.max(param.getFromTime(), info.i());
            }
            // An anchor with no local id is shifted one unit earlier for older queries (mutating
            // the anchor, floored at 0). For newer queries the bound time is lowered by one
            // instead.
            if (queryDirection == QueryDirectionEnum.QUERY_OLD && anchor.getMessageId() <= 0L) {
                anchor.setTime(Math.max(0L, anchor.getTime() - 1L));
            } else if (queryDirection == QueryDirectionEnum.QUERY_NEW && anchor.getMessageId() <= 0L) {
                time = Math.max(0L, time - 1L);
            }
            return MsgDBHelper.queryMessageListEx(null, anchor, time, queryDirection, param.getLimit(),
                    queryDirection == QueryDirectionEnum.QUERY_NEW);
        }
        return new ArrayList<>();
    }

    /**
     * Asks the server about a single session and reports the matching local message through the
     * callback, or null when anything does not match.
     */
    public synchronized void a(String sessionId, SessionTypeEnum sessionType, a<IMMessage, Void> callback) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figssso soe,l:unLseI,i:cc):ten Tsaneaieplst(%ybte:  ad%csnosks%sgMsa  "), sessionId, sessionType,
                callback));
        l request = new l(com.netease.nimlib.p.f.a(new Pair(sessionType, sessionId)));
        com.netease.nimlib.biz.k.a().a(new com.netease.nimlib.biz.g.b(request) {
            @Override
            public void a(a_2 response) {
                // Only a response of type `o` with `n()` true is examined; any other response
                // reports null.
                boolean expectedType = response instanceof o;
                IMMessage message = null;
                if (expectedType && response.n()) {
                    List<com.netease.nimlib.push.packet.b.c_2> packets = ((o) response).a();
                    if (com.netease.nimlib.p.f.c(packets)) {
                        a listener = callback;
                        if (listener != null) {
                            listener.onCallback(null);
                        }
                        return;
                    }
                    int matched = 0;
                    com.netease.nimlib.push.packet.b.c_2 packet = packets.get(0);
                    // The long at tag 3, the string at tag 4 and the long at tag 5 of the first
                    // packet must equal the server id, uuid and time of a locally stored message
                    // for it to count as matched.
                    long serverId = packet.e(3);
                    String uuid = packet.c(4);
                    long time = packet.e(5);
                    IMMessage localMessage = MsgDBHelper.queryMessageByUuid(uuid);
                    if (localMessage != null && localMessage.getServerId() == serverId && localMessage.getTime() == time) {
                        matched = 1;
                    }
                    if (matched != 0) {
                        String key = j.a(sessionType, sessionId);
                        // The callback runs after the outer synchronized method has returned, so
                        // the lock is taken again before the cache is read and written.
                        synchronized (c_2.this) {
                            // A record is created only when none is cached; its `a()` and `b()`
                            // both get the same time, server id and uuid, and it is cached only if
                            // `c(d)` saves it.
                            if (c_2.this.c.get(key) == null) {
                                d created = new d(sessionId, sessionType);
                                created.a(time, serverId, uuid);
                                created.b(time, serverId, uuid);
                                if (c_2.this.c(created)) {
                                    c_2.this.a(sessionId, sessionType, created);
                                }
                            }
                        }
                    }
                    a listener = callback;
                    if (listener != null) {
                        // `message` is never assigned, so an unmatched reply reports null.
                        listener.onCallback(matched != 0 ? localMessage : message);
                    }
                    return;
                }
                a listener = callback;
                if (listener != null) {
                    listener.onCallback(null);
                }
            }
        });
    }

    /**
     * The only writer of the cache; the key comes from `j.a(type, id)`, and an existing entry is
     * replaced.
     */
    private void a(String sessionId, SessionTypeEnum sessionType, d info) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fiprSoiIso soe,o)otniafs:eT%fu:rsb(I y %neRnns::ttls, sCeiinul%s esnnnudcss ieepo"),
                sessionId, sessionType, info));
        String key = j.a(sessionType, sessionId);
        c.put(key, info);
    }

    // Returns the stored range containing the given one, merging duplicates first.
    private d a(d info) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figrnn%c eo:netfutfs:(tn)In ooaiP"), info));
        // No stored parent gives null; otherwise the first one is used as the base for any merge.
        List<d> parents = MsgDBHelper.queryParentInfos(info);
        if (com.netease.nimlib.p.f.c(parents)) {
            return null;
        }
        int count = com.netease.nimlib.p.f.e(parents);
        d merged = parents.get(0);
        // With several parents, each one, including the first itself, is merged into the first
        // through `b(parent)`. The result is saved through `c(d)` and the parents are queried
        // again.
        if (count > 1) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    String.format(AppUtils.unscramble("gohn)enw%ma(aiie ero e%ttrsftostn   shnp  "), Integer.valueOf(count), info));
            for (d parent : parents) {
                merged.b(parent);
            }
            c(merged);
            parents = MsgDBHelper.queryParentInfos(info);
        }
        if (com.netease.nimlib.p.f.c(parents)) {
            return null;
        }
        // If several parents remain after the merge, this is only logged, and the first one is
        // still returned.
        if (com.netease.nimlib.p.f.e(parents) > 1) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                    String.format(AppUtils.unscramble("f nois lxedt'(s exe )ipenetcasstI eflpirn%zuisd"), Integer.valueOf(count)));
        }
        return parents.get(0);
    }

    /**
     * Needs a non-null type and an id that `x.a` rejects; otherwise, or when no handler is
     * registered for the key, it logs and returns null.
     */
    private b a(Pair pair) {
        if (pair != null && pair.first != null && !x.a((CharSequence) pair.second)) {
            String key = j.a((SessionTypeEnum) pair.first, (String) pair.second);
            b handler = d_3.get(key);
            if (handler == null) {
                com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                        String.format(AppUtils.unscramble("so)s tnts  aiis%eewe se ts o tvceon sidsa(t egsoeytshnnxaegsiugndnsim"),
                        key));
                return null;
            }
            return handler;
        }
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                AppUtils.unscramble("gultnts  aiit n necgusl eanetnetdsalh eoeimnwsteseymsvg  ge"));
        return null;
    }

    /**
     * Key for a packet: the session type comes from the packet's `d(0)` via `typeOfValue`, and the
     * id from `g.b(packet)`; a null packet gives null.
     */
    private static String a(com.netease.nimlib.push.packet.b.c_2 packet) {
        if (packet == null) {
            return null;
        }
        return j.a(SessionTypeEnum.typeOfValue(packet.d(0)), g.b(packet));
    }

    private static Pair a(String key) {
        if (x.a((CharSequence) key)) {
            return null;
        }
        return j.d(key);
    }

    /**
     * Applies a flushed batch; an empty batch or no provider does nothing.
     */
    private synchronized void a(Map<String, IMMessageImpl> pending) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("fiheeeSrs n:lsrvs%tnMo(ecdargoemansmug:New)eesaF "),
                com.netease.nimlib.p.f.a(pending.values(), AppUtils.unscramble(", "),
                        impl -> IMMessageImpl.toStringSimple((IMMessageImpl) impl))));
        e provider = b;
        if (!pending.isEmpty() && provider != null) {
            for (IMMessageImpl impl : pending.values()) {
                if (impl == null) {
                    continue;
                }
                String sessionId = impl.getSessionId();
                SessionTypeEnum sessionType = impl.getSessionType();
                // A message with an id rejected by `x.a` or a null type ends the whole loop
                // through `return`, so the remaining messages in the batch are not applied.
                if (!x.a((CharSequence) sessionId) && sessionType != null) {
                    String key = j.a(sessionType, sessionId);
                    d info = c.get(key);
                    long startTime = provider.b();
                    // With a cached record, the message's time, server id and uuid are passed to
                    // `info.b`, and the record is saved and re-cached.
                    if (info != null) {
                        info.b(impl.getTime(), impl.getServerId(), impl.getUuid());
                        if (c(info)) {
                            a(sessionId, sessionType, info);
                        }
                        continue;
                    }
                    // Without a cached record, a new one is created only when the provider's `b()`
                    // is positive. Its `a()` takes that value with server id 0 and no uuid, and
                    // its `b()` takes the message.
                    if (startTime > 0L) {
                        d created = new d(sessionId, sessionType);
                        created.a(startTime, 0L, null);
                        created.b(impl.getTime(), impl.getServerId(), impl.getUuid());
                        if (c(created)) {
                            a(sessionId, sessionType, created);
                        }
                    }
                    continue;
                }
                return;
            }
            return;
        }
    }

    // Builds the reliable range covered by a fetched message page.
    private d a(GetMessagesDynamicallyParam param, List<IMMessageImpl> messages) {
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("SoiHrnbpileleasleseeR"),
                String.format(AppUtils.unscramble("figleFeMga mg%c inmrea,asoRISspseuelra:sners%::osetf(sae o bsetnvm)r"), param,
                a(messages)));
        // Since `&&` binds tighter than `||`, this proceeds when the param is valid or the page is
        // non-empty. The session comes from the param if it is valid, otherwise from the first
        // non-null message.
        if (param != null && param.isValid() || !com.netease.nimlib.p.f.c(messages)) {
            String sessionId;
            SessionTypeEnum sessionType;
            if (param != null && param.isValid()) {
                sessionId = param.getSessionId();
                sessionType = param.getSessionType();
            } else {
                if (!com.netease.nimlib.p.f.d(messages)) {
                    return null;
                }
                IMMessage message = com.netease.nimlib.p.f.e(messages, impl -> d((IMMessageImpl) impl));
                if (message == null) {
                    return null;
                }
                sessionId = message.getSessionId();
                sessionType = message.getSessionType();
            }
            d result = new d(sessionId, sessionType);
            d fromMessages = d.a(messages, true);
            d fromParam = d.a(param);
            // The param-based cases below apply only when `d.a(param)` gave a record, the anchor
            // server id is not positive and `x.b` rejects the anchor client id; all other cases
            // return the page's record.
            if (fromParam != null && param.getAnchorServerId() <= 0L && !x.b((CharSequence) param.getAnchorClientId())) {
                if (!com.netease.nimlib.p.f.c(messages) && fromMessages != null) {
                    GetMessageDirectionEnum direction = param.getDirection();
                    // A page shorter than the limit returns the param's record after
                    // `b(fromMessages)`. For example, a limit of 50 with 20 messages takes this
                    // branch, provided `fromParam.a()` and `fromParam.b()` are true.
                    if (fromParam.a() && fromParam.b() && param.getLimit() > 0 && com.netease.nimlib.p.f.e(messages) < param.getLimit()) {
                        fromParam.b(fromMessages);
                        return fromParam;
                    }
                    // Backward with a positive `fromTime` takes the `a()` side from whichever
                    // record has the smaller `i()`, and the `b()` side from the page.
                    if (direction == GetMessageDirectionEnum.BACKWARD && param.getFromTime() > 0L) {
                        if (fromParam.i() < fromMessages.i()) {
                            result.a(fromParam.i(), fromParam.g(), fromParam.h());
                        } else {
                            result.a(fromMessages.i(), fromMessages.g(), fromMessages.h());
                        }
                        result.b(fromMessages.l(), fromMessages.j(), fromMessages.k());
                        return result;
                    }
                    // Forward with a positive `toTime` takes the `a()` side from the page, and the
                    // `b()` side from whichever record has the larger `l()`.
                    if (direction == GetMessageDirectionEnum.FORWARD && param.getToTime() > 0L) {
                        result.a(fromMessages.i(), fromMessages.g(), fromMessages.h());
                        if (fromParam.l() > fromMessages.l()) {
                            result.b(fromParam.l(), fromParam.j(), fromParam.k());
                        } else {
                            result.b(fromMessages.l(), fromMessages.j(), fromMessages.k());
                        }
                        return result;
                    }
                    return fromMessages;
                }
                // With no page, the param's record is used only when both `fromTime` and `toTime`
                // are positive; otherwise the result is null.
                if (param.getFromTime() > 0L && param.getToTime() > 0L) {
                    return fromParam;
                }
                return null;
            }
            return fromMessages;
        }
        return null;
    }

    /**
     * Visitor for `c(d)`: it collects the ids of stored records with a non-null id for which
     * `info.b(other)` is true, and returns TRUE in every case.
     */
    private static Boolean a(d info, List list, d other) {
        if (other == null) {
            return Boolean.TRUE;
        }
        Long id = other.d();
        if (id != null && info.b(other)) {
            list.add(id);
        }
        return Boolean.TRUE;
    }

    /**
     * Log text for a page: null and empty lists get fixed strings; otherwise the text is built
     * from the first element and the one `ListHelper.pick` returns for index 1.
     */
    public String a(List<IMMessageImpl> messages) {
        if (messages == null) {
            return AppUtils.unscramble("null");
        }
        if (messages.isEmpty()) {
            return AppUtils.unscramble("[]");
        }
        Object[] args = {IMMessageImpl.toStringSimple((IMMessageImpl) messages.get(0)),
                IMMessageImpl.toStringSimple((IMMessageImpl) ListHelper.pick(messages, 1))};
        return String.format(AppUtils.unscramble("f% mo st %osr"), args);
    }

    /**
     * Single-method callback; `a(String, SessionTypeEnum, a)` uses it to deliver the matched local
     * message or null.
     */
    public interface a<T, S> {
        S onCallback(T value);
    }
}
