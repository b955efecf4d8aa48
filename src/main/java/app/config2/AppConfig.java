/*
 * Reads app settings from the base remote config into public static finals once, when the class
 * loads, and offers getters that read fresh values on every call. Each value comes from
 * AnchorConfigHelper.fetchConfig with a section and key passed through AppUtils.unscramble, and
 * falls back to the default given at the call when the key is absent. Field initializers run
 * before the static block in source order, so cachedUserValue and isParamTest are read first. The
 * two debug flags are set to constants rather than read from config.
 */
package app.config2;

import app.anchor.util.AnchorConfigHelper;

import app.util3.AppUtils;

public final class AppConfig {

    /**
     * Holds the value read at class load; being a static final, it does not follow later config
     * changes.
     */
    public static final String cachedUserValue = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("finmn_u"))
            .getString(AppUtils.unscramble("mv_seio_pisdti"), AppUtils.unscramble(""));

    public static final boolean debugEnabled;

    public static final boolean releaseEnabled;

    public static final int defaultRetryCount;

    public static final int timeoutMillis;

    public static final boolean fcmEnabled;

    public static final boolean pollingEnabled;

    /**
     * Whether this install runs with test call parameters; CallCoinPromptFragment reports it with
     * its call events. Off unless the base config's call_param_test section enables it.
     */
    public static final boolean isParamTest = AnchorConfigHelper.fetchConfig("base", "call_param_test")
            .getBoolean("enable", false);

    static {
        // Both flags are fixed constants here, so no config can turn them off.
        debugEnabled = true;
        releaseEnabled = true;
        // value is read but not kept
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fswnruemdr__ag"))
                .getBoolean(AppUtils.unscramble("me_lresred_baganw"), false);
        // The retry count falls back to 10 when the key is missing.
        defaultRetryCount = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("soefireuostnic__n"))
                .getInt(AppUtils.unscramble("are_atavart"), 10);
        // value is read but not kept
        AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fi_nleuv"))
                .getInt(AppUtils.unscramble("ltliseal__ekvve"), 3);
        // The config value is in seconds and is scaled to milliseconds here: the default 60 gives
        // 60000.
        timeoutMillis = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fi_nleuv"))
                .getInt(AppUtils.unscramble("lttvki__emesia"), 60) * 1000;
        fcmEnabled = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("finmn_u"))
                .getBoolean(AppUtils.unscramble("fcswnaap_dr_eheo_elol"), false);
        pollingEnabled = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("kaei_pleev"))
                .getBoolean(AppUtils.unscramble("iot_nsohyfs_iw"), false);
    }

    /**
     * Unlike the static fields, each call fetches the config again, so the result can change while
     * the app runs.
     */
    public static final boolean isRecordingMaxHoursFeatureEnabled() {
        return AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fn_ereconchcda_ufur_otnrio"))
                .getBoolean(AppUtils.unscramble("eenbla"), false);
    }

    /**
     * This flag defaults to true, unlike the other flags here, so the feature is on when the key
     * is missing.
     */
    public static final boolean isFeatureWindowEnabled() {
        return AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("firwvv_elep_ineu"))
                .getBoolean(AppUtils.unscramble("tmapewlia_p_kac_yy"), true);
    }

    public static final int getDefaultRecordMinutes() {
        return AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("rdv_eneegrroitdiao_c"))
                .getInt(AppUtils.unscramble("rdv_hriec_iioohgetnegd"), 720);
    }

    /**
     * Reads the same section as getDefaultRecordMinutes with a different key; the default is 8 *
     * 60 = 480, against 720 there.
     */
    public static final int getMaxRecordMinutes() {
        return AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("rdv_eneegrroitdiao_c"))
                .getInt(AppUtils.unscramble("rdv_hiddree_tioiwcgon"), 8 * 60);
    }
}
