/*
 * Gives typed, range-checked access to a set of settings held in BizPreferences, where most keys
 * pass through unscramble before each lookup or write. Most getters read a value with a built-in
 * default and put that default back when the stored value is out of range, so callers still get a
 * usable number when nothing was stored or a bad value was written. Setters put one key and call
 * commit at once. The sync token and the EncryptConfig sources depend on
 * ClientStatus.isMainProcess: the main process uses BizPreferences and BizConfig, and other
 * processes use MultiProcessStore, PushManager or LocalConfigStore.
 */
package com.netease.nimlib.abtest;

import static strings.Unscrambler.unscramble;

import helpers.ConfigLog;

import com.netease.nimlib.abtest.config.EncryptConfig;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.BizPreferences;
import com.netease.nimlib.biz.LocalConfigStore;
import com.netease.nimlib.biz.MultiProcessStore;
import com.netease.nimlib.biz.fcs.FcsCoreService;
import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.IntervalConfig;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.quic.QuicClient;

/**
 * Every member is static, and no instance state exists; the only fields are constants computed
 * once when the class loads.
 */
public class AbTestConfig {

    /**
     * 间隔秒数
     */
    public static final int intervalSeconds = (int) (IntervalConfig.getInstance().getIntervalMillis() / 1000);

    /**
     * 间隔秒数 + 5秒
     */
    public static final int fallbackIntervalSeconds = intervalSeconds + 5;

    /**
     * These six values are multiples of the timing config's base millis, fixed at class load; with
     * a 1000 ms base this is 2000 and the next one is 4000. They are only defaults for the delay
     * getters below, and a stored value replaces them; getCheckIntervalMs also falls back to
     * baseWindow when the stored value is not positive.
     */
    private static final long doubleBaseDelay = NimClient.getTimingConfig().getBaseMillis() * 2;
    private static final long quadrupleBaseDelay = NimClient.getTimingConfig().getBaseMillis() * 4;
    private static final long baseDelay = NimClient.getTimingConfig().getBaseMillis();
    private static final long doubleBaseInterval = NimClient.getTimingConfig().getBaseMillis() * 2;
    private static final long doubleBaseWindow = NimClient.getTimingConfig().getBaseMillis() * 2;
    private static final long baseWindow = NimClient.getTimingConfig().getBaseMillis();

    /**
     * A stored value of zero or less falls back to 500; there is no upper bound.
     */
    public static int getPollLimit() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KN_LEMODTA_AY_LAIPLOYNWDEDN_"), 500);
        return value > 0 ? value : 500;
    }

    /**
     * Accepts only 1 to 15000 inclusive, so a stored 20000 or 0 both return 1000.
     */
    public static int getConnectTimeout() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KN_LEMODTA_AY_LAAPLOYNWDEDX_"), 1000);
        return value > 0 && value <= 15000 ? value : 1000;
    }

    public static boolean isEncryptionEnabled() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KENCCRYBFOETTN_UNTEO___ROEDNADGREASLREG"), false);
    }

    /**
     * Which store is read depends on the calling process. Other processes go through
     * MultiProcessStore under a separate store name, with the same value key. 0 is returned when
     * nothing has been stored.
     */
    public static long getSyncToken() {
        if (ClientStatus.isMainProcess()) {
            return BizPreferences.getPreferences().getLong(unscramble("1EET_RTSYT__5_TRLT"), 0);
        } else {
            return MultiProcessStore.getLong(unscramble("NKBOIG_GLNDC_ILAFSOM"), unscramble("1EET_RTSYT__5_TRLT"), 0);
        }
    }

    /**
     * The result depends on the calling process: BizConfig in the main process and PushManager
     * everywhere else.
     */
    public static EncryptConfig getActiveConfig() {
        if (ClientStatus.isMainProcess()) {
            return BizConfig.getInstance().getAbTestConfig();
        } else {
            return PushManager.getInstance().getAbTestConfig();
        }
    }

    /**
     * The main process uses the same source as getActiveConfig. Other processes parse JSON from
     * LocalConfigStore through EncryptConfig.fromJson on every call, so the two methods can return
     * different configs outside the main process.
     */
    public static EncryptConfig getDefaultConfig() {
        if (ClientStatus.isMainProcess()) {
            return BizConfig.getInstance().getAbTestConfig();
        } else {
            return EncryptConfig.fromJson(LocalConfigStore.read(unscramble("A5T__SEB_T1"), unscramble("")));
        }
    }

    /**
     * Reads the flag (default false), passes it to ConfigLog.logFlag on every call, and returns it
     * unchanged.
     */
    public static boolean isDebugLogEnabled() {
        boolean value = BizPreferences.getPreferences().getBoolean(unscramble("KLCCEEAKNBU___AN_IDGTDLSAAR"), false);
        String tag = unscramble("AtipefeCeslnTBoHrg");
        ConfigLog.logFlag("ilknb San:tieagsRdculaDcEa", new StringBuilder(), value, tag);
        return value;
    }

    /**
     * A value below 100 is logged at verbose level together with the default and replaced by 280.
     * For example, 50 returns 280 and 100 is kept.
     */
    public static long getSampleWindow() {
        long value = BizPreferences.getPreferences().getLong(unscramble("KLCCD_SR_DANYKE_GTAIALA_U"), 280);
        if (value < 100) {
            LogFacade.logVerbose(unscramble("AtipefeCeslnTBoHrg"), String.format(unscramble("gacil% Dany-tkDseRa%t:ugseS> lc a"), value, 280L));
            return 280;
        }
        return value;
    }

    /**
     * A value of zero or less is logged at verbose level and replaced by 600; any positive value
     * is returned as stored.
     */
    public static long getCacheTtl() {
        long value = BizPreferences.getPreferences().getLong(unscramble("KLCCTUAILSA_K_TTR_A_GDN"), 600);
        if (value <= 0) {
            LogFacade.logVerbose(unscramble("AtipefeCeslnTBoHrg"), String.format(unscramble("gacil slRTsetn%tk:%a-S a tg>ucD"), value, 600L));
            return 600;
        }
        return value;
    }

    /**
     * Defaults to true, unlike isDebugLogEnabled, so this stays on until false is stored. It is
     * also reported through ConfigLog on each call.
     */
    public static boolean isTraceEnabled() {
        boolean value = BizPreferences.getPreferences().getBoolean(unscramble("KLCCWAOT_SR_LNN_AICOTNLIAAEATSICGUN_D__K"), true);
        String tag = unscramble("AtipefeCeslnTBoHrg");
        ConfigLog.logFlag("ilknb San:tieagsRdculaDcEa", new StringBuilder(), value, tag);
        return value;
    }

    /**
     * No validation is done; the stored string or the default is returned as is.
     */
    public static String getServerUrl() {
        return BizPreferences.getPreferences().getString(unscramble("KLCCPRFY__GEADANRISIE_RFU_MALEKTR_AD"), unscramble(""));
    }

    public static boolean isForceFallback() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KCGNDKNLI__OEIUBAQLE_"), false);
    }

    /**
     * A stored value of zero or less gives fallbackIntervalSeconds, the interval seconds plus 5.
     */
    public static int getBatchSize() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCGITKNOI__OUIUEMQLT_"), fallbackIntervalSeconds);
        return value > 0 ? value : fallbackIntervalSeconds;
    }

    public static boolean isAutoReportEnabled() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KCGITF___UIUIORKM_L_QEITTNATOS"), true);
    }

    /**
     * Valid range is 1 to 86400 seconds, up to one day; anything else becomes 14400, four hours.
     */
    public static int getReportIntervalSec() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCGETUOUL_R_I_LT_KINEQS"), 14400);
        return value > 0 && value <= 86400 ? value : 14400;
    }

    public static String getRegionCode() {
        return BizPreferences.getPreferences().getString(unscramble("KCGO___GLNICKINIFUOQ"), unscramble(""));
    }

    /**
     * A value of zero or less falls back to 3.
     */
    public static int getMaxAttempts() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCGNM___IQO_TIEKTLUSDOINU"), 3);
        return value > 0 ? value : 3;
    }

    /**
     * A value of zero or less falls back to 5; the same rule holds for the next two getters.
     */
    public static int getQueueCapacity() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCGROM___CEUIOOKOILLQTITPN_TOU"), 5);
        return value > 0 ? value : 5;
    }

    public static int getWorkerCount() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCGCM___IQO_TIEKTLUPTOINU"), 5);
        return value > 0 ? value : 5;
    }

    public static int getMaxBatchRequests() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCGEKITKNOT_LB_QIEU_M_TOOCSEIWU"), 5);
        return value > 0 ? value : 5;
    }

    /**
     * This and the other methods that only forward to BizPreferences keep their storage and keys
     * inside BizPreferences.
     */
    public static void setSessionActive(boolean enabled) {
        BizPreferences.setSessionActive(enabled);
    }

    public static void setLoggingEnabled(boolean enabled) {
        BizPreferences.setLoggingEnabled(enabled);
    }

    public static void setBackoffMs(long value) {
        BizPreferences.setBackoffMs(value);
    }

    public static long getConvertedValue(long value) {
        return BizPreferences.getConvertedValue(value);
    }

    public static void setTimeoutBase(long value) {
        BizPreferences.setTimeoutBase(value);
    }

    public static boolean isDiagnosticsEnabled() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KCNNM_IQLOETT_GURK_AUL_IOIT__SKIFT"), true);
    }

    /**
     * Uses the same range rule as getReportIntervalSec: 1 to 86400, otherwise 14400.
     */
    public static int getFlushIntervalSec() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCNUTIKEQI_KEUSL_L_RT_"), 14400);
        return value > 0 && value <= 86400 ? value : 14400;
    }

    public static boolean isPreloadEnabled() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KCNA__EDLBINKE_KLUIQ"), false);
    }

    /**
     * The stored flag defaults to NimClient's enableFcsNext option. The method is true only when
     * that flag is set and PluginManager currently supplies a core service, so a missing plugin
     * gives false whatever was stored.
     */
    public static boolean isEnabledWithPlugin() {
        boolean enable = BizPreferences.getPreferences().getBoolean(unscramble("K__LCTENASBXF_ENDE"), NimClient.getOptions().enableFcsNext);
        FcsCoreService fcsCoreService = PluginManager.getInstance().getCoreService();
        return enable && fcsCoreService != null;
    }

    /**
     * Returns false whenever isQuicDisabled is false, so the stored flag matters only in that
     * state. isQuicDisabled calls isQuicLibraryLoaded, so one call here can write up to four debug
     * log lines.
     */
    public static boolean isAbTestSkipped() {
        if (!isQuicDisabled()) {
            return false;
        }
        return BizPreferences.getPreferences().getBoolean(unscramble("KKSTBD_LIB__IBNCOOEWPRDOAAKD_NENERELE_"), false);
    }

    /**
     * The stored value is returned without a range check; the default is twice the base millis.
     */
    public static long getFirstDelayMs() {
        return BizPreferences.getPreferences().getLong(unscramble("KKSTBD_Y_WKOREA_E_DMEPO_BELNAX_ARIDILCNO"), doubleBaseDelay);
    }

    /**
     * Defaults to four times the base millis, and the stored value is not range-checked.
     */
    public static long getSecondDelayMs() {
        return BizPreferences.getPreferences().getLong(unscramble("KKSTBD_EELEEEOOMIORRBUWPITN_DOCNTO_KIAB__R_P"), quadrupleBaseDelay);
    }

    public static long getThirdDelayMs() {
        return BizPreferences.getPreferences().getLong(unscramble("KKSTBD_EIT_CRNCTONKEICUEPO_LERTW_NBD_AINO_OEOM"), baseDelay);
    }

    public static long getFourthDelayMs() {
        return BizPreferences.getPreferences().getLong(unscramble("KKSTBD__OIB__IDU_KEDILCAETONTWOMEREARN_POER"), doubleBaseInterval);
    }

    public static long getFifthDelayMs() {
        return BizPreferences.getPreferences().getLong(unscramble("KKSTBD_EELEEEOIMIORRTUWPITN_DOCNTO_KIAB__R_W"), doubleBaseWindow);
    }

    /**
     * Defaults to Long.MAX_VALUE, so there is no effective limit until a value is stored.
     */
    public static long getMaxDelayMs() {
        return BizPreferences.getPreferences().getLong(unscramble("KKSTBD__OIB__ILU_KEDILCAATONTWOMECELRN_POER"), Long.MAX_VALUE);
    }

    /**
     * Returns false at once when isQuicLibraryLoaded is true. Otherwise the shared flags int
     * decides: a negative value, which includes nothing stored, means true, and any other value
     * tests bit 0. With the library loaded, flags 1 gives true and 0 gives false, while 2 or 3
     * make isQuicLibraryLoaded true and so give false.
     */
    public static boolean isQuicDisabled() {
        if (isQuicLibraryLoaded()) {
            LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("iStEelsunbtWkkdesiluon acaeeb Ldba EsnieLs lkinacefirQ"));
            return false;
        }
        // This is the same key that setQuicFlags writes and isQuicLibraryLoaded reads; -1 is the
        // default that stands for no stored value.
        int flags = BizPreferences.getPreferences().getInt(unscramble("KKTREEN_IBIA__XN_OLDEDLNDAN"), -1);
        LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("iStEent:bLalx ck TWidyobekisleNnnkeep") + flags);
        if (flags < 0) {
            return true;
        }
        return (flags & 1) == 1;
    }

    /**
     * True only when QuicClient reports its library loaded and bit 1 (value 2) is set in the
     * shared flags int. Flags 2 or 3 give true; 1, 0 or any negative value give false.
     */
    public static boolean isQuicLibraryLoaded() {
        if (!QuicClient.isLibraryLoaded()) {
            LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("icEelsiyelukdesrdeil basnfiosaaLQ raadnabfL  Lsi"));
            return false;
        }
        int flags = BizPreferences.getPreferences().getInt(unscramble("KKTREEN_IBIA__XN_OLDEDLNDAN"), -1);
        LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("icEent:in eeLbkpidTul aylQxNskin") + flags);
        if (flags < 0) {
            return false;
        }
        return (flags & 2) == 2;
    }

    /**
     * A value of zero or less falls back to 1.
     */
    public static int getRetryBase() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KKTROIC_NN_LUNANDL__OEDNDEX_I_IOATF"), 1);
        return value > 0 ? value : 1;
    }

    /**
     * A value of zero or less falls back to baseWindow, the base millis from the timing config.
     */
    public static long getCheckIntervalMs() {
        long value = BizPreferences.getPreferences().getLong(unscramble("KKTRCCM_NN_TONAOTL_NEEDUD_XII_IOETN"), baseWindow);
        return value > 0 ? value : baseWindow;
    }

    /**
     * Defaults to true and is reported through ConfigLog on each read.
     */
    public static boolean isAutoSwitchEnabled() {
        boolean value = BizPreferences.getPreferences().getBoolean(unscramble("KKTRSORIXOIEL_DN_AKOEPNIR_NR__D_N"), true);
        String tag = unscramble("AtipefeCeslnTBoHrg");
        ConfigLog.logFlag("iprsn:O rikErSo", new StringBuilder(), value, tag);
        return value;
    }

    public static boolean isLiveMode() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KKTRMLRN_IUT_NAENO_IDYARDLAN_X_E"), false);
    }

    /**
     * A value of zero or less falls back to 60000 ms, one minute.
     */
    public static long getTimeoutWindowMs() {
        long value = BizPreferences.getPreferences().getLong(unscramble("KKTRQITUN_IC_TNDIILAUM_DEE___ILONDOXE"), 60000);
        return value > 0 ? value : 60000;
    }

    /**
     * Unlike most getters here, there is no range check, so zero or negative stored values reach
     * the caller unchanged; getMaxConnections behaves the same way.
     */
    public static int getConcurrency() {
        return BizPreferences.getPreferences().getInt(unscramble("KKTRQCS__NN_OID_DIEOEINMXUONCEONDITGLA__"), 2);
    }

    public static int getMaxConnections() {
        return BizPreferences.getPreferences().getInt(unscramble("KKTRQMEAAS_AD_DTENNU_NTEIN_LDIPNIDXR_CIN_OUK_C"), 2);
    }

    public static boolean isStrictMode() {
        return BizPreferences.getPreferences().getBoolean(unscramble("KN_LNDLE_EOABWT_PLNOAEDDYA"), false);
    }

    public static boolean isSessionActive() {
        return BizPreferences.isSessionActive();
    }

    public static long getAdjustedValue(long value) {
        return BizPreferences.getAdjustedValue(value);
    }

    public static long getBaseDelay() {
        return BizPreferences.getBaseDelay();
    }

    /**
     * Uses the same fallback rule as getBatchSize but reads a separate key.
     */
    public static int getBatchLimit() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCNM__TTLEIIKU_KOUIQ"), fallbackIntervalSeconds);
        return value > 0 ? value : fallbackIntervalSeconds;
    }

    public static int getThreadPoolSize() {
        int value = BizPreferences.getPreferences().getInt(unscramble("KCNN_OUINI_LEEKOUKT_MCIQ_TTC"), 5);
        return value > 0 ? value : 5;
    }

    /**
     * Writes the flag that isAbTestSkipped reads. That flag only takes effect while isQuicDisabled
     * returns true.
     */
    public static void setAbTestSkipped(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KKSTBD_LIB__IBNCOOEWPRDOAAKD_NENERELE_"), enabled).commit();
    }

    /**
     * Writes the key read by getSecondDelayMs. Nothing is validated here or on read.
     */
    public static void saveSecondDelay(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKSTBD_EELEEEOOMIORRBUWPITN_DOCNTO_KIAB__R_P"), value).commit();
    }

    public static void setThirdDelayMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKSTBD_EIT_CRNCTONKEICUEPO_LERTW_NBD_AINO_OEOM"), value).commit();
    }

    public static void setMaxDelayMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKSTBD__OIB__ILU_KEDILCAATONTWOMECELRN_POER"), value).commit();
    }

    public static void setCheckIntervalMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKTRCCM_NN_TONAOTL_NEEDUD_XII_IOETN"), value).commit();
    }

    public static void setTimeoutWindowMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKTRQITUN_IC_TNDIILAUM_DEE___ILONDOXE"), value).commit();
    }

    /**
     * The main process updates BizConfig and its own preferences and always returns true. Other
     * processes update PushManager and return whatever MultiProcessStore.putLong reports. In both
     * branches the holder object is updated before the persisted value.
     */
    public static boolean saveSyncToken(long value) {
        LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("sTeTl5t tRteT1Lte=sytr") + value);
        if (ClientStatus.isMainProcess()) {
            BizConfig.getInstance().updateAbTestTime(value);
            BizPreferences.getPreferences().edit().putLong(unscramble("1EET_RTSYT__5_TRLT"), value).commit();
            return true;
        }
        PushManager.getInstance().updateAbTestTime(value);
        return MultiProcessStore.putLong(unscramble("NKBOIG_GLNDC_ILAFSOM"), unscramble("1EET_RTSYT__5_TRLT"), value);
    }

    /**
     * No validation is done here; getSampleWindow replaces anything below 100 when the value is
     * read.
     */
    public static void setSampleWindow(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KLCCD_SR_DANYKE_GTAIALA_U"), value).commit();
    }

    /**
     * Stored as given; getCacheTtl turns a value of zero or less into 600 when it is read.
     */
    public static void setCacheTtl(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KLCCTUAILSA_K_TTR_A_GDN"), value).commit();
    }

    public static void setExpireTime(long value) {
        BizPreferences.setExpireTime(value);
    }

    public static boolean isTimeoutEnabled() {
        return BizPreferences.isTimeoutEnabled();
    }

    /**
     * Writes the flag that isDiagnosticsEnabled reads.
     */
    public static void setConfigReady(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KCNNM_IQLOETT_GURK_AUL_IOIT__SKIFT"), enabled).commit();
    }

    /**
     * Writes the flag that isPreloadEnabled reads; that flag defaults to false when unset.
     */
    public static void setPreloadEnabled(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KCNA__EDLBINKE_KLUIQ"), enabled).commit();
    }

    /**
     * The stored value overrides the enableFcsNext default in isEnabledWithPlugin, but a core
     * service from PluginManager is still needed for a true result.
     */
    public static void setPluginEnabled(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("K__LCTENASBXF_ENDE"), enabled).commit();
    }

    /**
     * Writes the key read by getFirstDelayMs, which replaces the default of twice the base millis.
     */
    public static void setFirstDelayMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKSTBD_Y_WKOREA_E_DMEPO_BELNAX_ARIDILCNO"), value).commit();
    }

    /**
     * Logs the new value before writing it. isAutoSwitchEnabled reads this key with a default of
     * true.
     */
    public static void setAutoSwitchEnabled(boolean enabled) {
        LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("sir poSrk:EnrtOe") + enabled);
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KKTRSORIXOIEL_DN_AKOEPNIR_NR__D_N"), enabled).commit();
    }

    public static void setLiveMode(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KKTRMLRN_IUT_NAENO_IDYARDLAN_X_E"), enabled).commit();
    }

    public static void setSecondDelayMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKSTBD__OIB__IDU_KEDILCAETONTWOMEREARN_POER"), value).commit();
    }

    public static void setFifthDelayMs(long value) {
        BizPreferences.getPreferences().edit().putLong(unscramble("KKSTBD_EELEEEOIMIORRTUWPITN_DOCNTO_KIAB__R_W"), value).commit();
    }

    /**
     * Logs before persisting; isDebugLogEnabled reads the same key.
     */
    public static void setDebugLogEnabled(boolean enabled) {
        LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("sacia:ukgeDRneablntEt dScla") + enabled);
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KLCCEEAKNBU___AN_IDGTDLSAAR"), enabled).commit();
    }

    /**
     * Logs before persisting; isTraceEnabled reads the same key with a default of true.
     */
    public static void setTraceEnabled(boolean enabled) {
        LogFacade.logDebug(unscramble("AtipefeCeslnTBoHrg"), unscramble("saciiCcsDanAnnuRan:Sgo kloaelltitWttce") + enabled);
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KLCCWAOT_SR_LNN_AICOTNLIAAEATSICGUN_D__K"), enabled).commit();
    }

    /**
     * Writes the flag that isForceFallback reads.
     */
    public static void setForceFallback(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KCGNDKNLI__OEIUBAQLE_"), enabled).commit();
    }

    public static void setMaxBatchRequests(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCGEKITKNOT_LB_QIEU_M_TOOCSEIWU"), value).commit();
    }

    /**
     * Writes the key that getBatchLimit reads; zero or less is replaced on read by
     * fallbackIntervalSeconds.
     */
    public static void setBatchLimit(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCNM__TTLEIIKU_KOUIQ"), value).commit();
    }

    public static void setThreadPoolSize(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCNN_OUINI_LEEKOUKT_MCIQ_TTC"), value).commit();
    }

    /**
     * Values outside 1 to 86400 are stored anyway, and getFlushIntervalSec replaces them with
     * 14400 when read.
     */
    public static void setFlushIntervalSec(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCNUTIKEQI_KEUSL_L_RT_"), value).commit();
    }

    /**
     * Bit 0 (value 1) is read by isQuicDisabled and bit 1 (value 2) by isQuicLibraryLoaded.
     * Storing a negative number brings back the unset behaviour of both: disabled, and library not
     * counted as loaded.
     */
    public static void setQuicFlags(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KKTREEN_IBIA__XN_OLDEDLNDAN"), value).commit();
    }

    /**
     * Stored as given; getRetryBase returns 1 for zero or less.
     */
    public static void setRetryBase(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KKTROIC_NN_LUNANDL__OEDNDEX_I_IOATF"), value).commit();
    }

    /**
     * Stored and later returned by getConcurrency without any range check.
     */
    public static void setConcurrency(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KKTRQCS__NN_OID_DIEOEINMXUONCEONDITGLA__"), value).commit();
    }

    public static void setConnectTimeout(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KN_LEMODTA_AY_LAIPLOYNWDEDN_"), value).commit();
    }

    public static void setStrictMode(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KN_LNDLE_EOABWT_PLNOAEDDYA"), enabled).commit();
    }

    /**
     * Writes the flag that isEncryptionEnabled reads; that flag defaults to false.
     */
    public static void setEncryptionEnabled(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KENCCRYBFOETTN_UNTEO___ROEDNADGREASLREG"), enabled).commit();
    }

    /**
     * Writes the key that getQueueCapacity reads, where zero or less becomes 5.
     */
    public static void setQueueCapacity(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCGROM___CEUIOOKOILLQTITPN_TOU"), value).commit();
    }

    public static void setRegionCode(String value) {
        BizPreferences.getPreferences().edit().putString(unscramble("KLCCPRFY__GEADANRISIE_RFU_MALEKTR_AD"), value).commit();
    }

    public static void setServerUrl(String value) {
        BizPreferences.getPreferences().edit().putString(unscramble("KCGO___GLNICKINIFUOQ"), value).commit();
    }

    public static void setBatchSize(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KKTRQMEAAS_AD_DTENNU_NTEIN_LDIPNIDXR_CIN_OUK_C"), value).commit();
    }

    public static void setMaxAttempts(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KN_LEMODTA_AY_LAAPLOYNWDEDX_"), value).commit();
    }

    public static void setPollLimit(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCGITKNOI__OUIUEMQLT_"), value).commit();
    }

    /**
     * getReportIntervalSec replaces values outside 1 to 86400 with 14400 when it reads this key.
     */
    public static void setReportIntervalSec(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCGETUOUL_R_I_LT_KINEQS"), value).commit();
    }

    public static void setMaxConnections(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCGNM___IQO_TIEKTLUSDOINU"), value).commit();
    }

    /**
     * Writes the flag that isAutoReportEnabled reads; that flag defaults to true when unset.
     */
    public static void setAutoReportEnabled(boolean enabled) {
        BizPreferences.getPreferences().edit().putBoolean(unscramble("KCGITF___UIUIORKM_L_QEITTNATOS"), enabled).commit();
    }

    /**
     * Writes the key that getWorkerCount reads, where zero or less becomes 5.
     */
    public static void setWorkerCount(int value) {
        BizPreferences.getPreferences().edit().putInt(unscramble("KCGCM___IQO_TIEKTLUPTOINU"), value).commit();
    }
}
