/*
 * Persists LBS lookup results in a private SharedPreferences file, Base64-encoding every string
 * value, and reads them back as host arrays. saveFromJson is the writer: it takes one string and
 * one host array from a JSON reply, keeps the array as a fallback list and, after a pattern
 * rewrite, as a converted list, then stamps the save time. isRecentlyFetched reads that stamp,
 * getStoredLbs returns the saved string, and getServerHosts merges both host lists. Writes go
 * through apply(), so they are queued asynchronously.
 */
package com.netease.nimlib.net.policy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CommonUtil;

import app.util3.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LbsConfigStore {

    public static void recordFetchTime(Context ctx) {
        // Wall-clock milliseconds; saveLong commits it with apply(), so the write is asynchronous.
        long now = System.currentTimeMillis();
        saveLong(ctx, AppUtils.unscramble("nrdeet__pmaoislo"), now);
    }

    // Saved data counts as recent for one day; older data is cleared.
    public static boolean isRecentlyFetched(Context ctx) {
        // Reads the stamp saveFromJson writes at its end; a missing entry reads as 0 from loadLong
        // and so counts as not recent.
        long lastFetch = loadLong(ctx, AppUtils.unscramble("nsmnaaieaes_tw__tmtlsee__pseleeoovno_"));
        if (lastFetch <= 0) {
            return false;
        }
        // The window is 1000*60*60*24 = 86,400,000 ms; a stamp 90,000,000 ms old fails the test,
        // and a stamp in the future gives a negative difference and passes.
        boolean recent = System.currentTimeMillis() - lastFetch <= 1000 * 60 * 60 * 24;
        if (!recent) {
            // clearLbs blanks only the value getStoredLbs reads; both host lists and the time
            // stamp are left in place.
            clearLbs(ctx);
        }
        return recent;
    }

    public static String getStoredLbs(Context ctx) {
        return loadString(ctx, AppUtils.unscramble("nsmnbaesto_e_eopes_oll"));
    }

    public static void clearLbs(Context ctx) {
        // Passing null makes saveString store a fixed encoded value, so the key is overwritten
        // rather than removed.
        saveString(ctx, AppUtils.unscramble("nsmnbaesto_e_eopes_oll"), null);
    }

    private static SharedPreferences getPrefs(Context ctx) {
        return ctx.getSharedPreferences(AppUtils.unscramble("xSxLON_S_B"), Context.MODE_PRIVATE);
    }

    public static void saveFromJson(Context ctx, JSONObject root, boolean includeFallback) {
        try {
            // getString throws JSONException when the field is absent, which skips every write
            // below; the catch only logs it.
            String lbs = root.getString(AppUtils.unscramble("lsb"));
            LogFacade.logInfo(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gos si  n:blpt e") + lbs);

            JSONArray arr = root.getJSONArray(AppUtils.unscramble("udpoal"));
            // Null when the array is empty; getJSONArray has already thrown if the field was
            // absent.
            String hosts = joinArray(arr);
            LogFacade.logInfo(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("golsrsg peiitovtea :upnr e nrs  d") + hosts);

            if (!TextUtils.isEmpty(lbs)) {
                saveString(ctx, AppUtils.unscramble("nsmnbaesto_e_eopes_oll"), lbs);
            }
            // The fallback list is kept only when the caller asks for it and it is non-empty;
            // otherwise any earlier fallback list is overwritten, so old hosts do not outlive a
            // save without fallback.
            if (!TextUtils.isEmpty(hosts) && includeFallback) {
                saveString(ctx, AppUtils.unscramble("nsmnee_ostosrere_peo_vale"), hosts);
                LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("shudvpe  rapsita:pet o vlr e") + hosts);
            } else {
                saveString(ctx, AppUtils.unscramble("nsmnee_ostosrere_peo_vale"), null);
            }
            if (!TextUtils.isEmpty(hosts)) {
                // The converted list is the same hosts after replaceHost's rewrite; getServerHosts
                // puts it ahead of the fallback list when asked.
                hosts = replaceHost(hosts);
                saveString(ctx, AppUtils.unscramble("nsmntsrel__eposteteoe_povhsra_e"), hosts);
                LogFacade.logInfo(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("sh arivpov:tleaueedpp sst   r") + hosts);
            } else {
                saveString(ctx, AppUtils.unscramble("nsmntsrel__eposteteoe_povhsra_e"), null);
            }
            // Written last, so the stamp is refreshed only when every step above finished without
            // throwing.
            saveLong(ctx, AppUtils.unscramble("nsmnaaieaes_tw__tmtlsee__pseleeoovno_"), System.currentTimeMillis());
            LogFacade.logInfo(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("snbseao ntsed pasare svlo "));
        } catch (JSONException e) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gsrett  ijapoxey eracnno"), e);
        } catch (Throwable e) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("snbseaeno ntpvlo ispearaesteods  c x"), e);
        }
    }

    // Values are stored Base64-encoded.
    private static String loadString(Context ctx, String key) {
        try {
            SharedPreferences prefs = getPrefs(ctx);
            String encoded = prefs.getString(key, null);
            // An absent or empty entry returns null without decoding; new String uses the default
            // charset, matching getBytes in saveString.
            if (TextUtils.isEmpty(encoded)) {
                return null;
            }
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            return new String(bytes);
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("e  oer4sa6rbr"), e);
            return null;
        }
    }

    // The converted hosts (only when requested) come first, then the stored ones.
    public static String[] getServerHosts(Context ctx, boolean withLbs) {
        // Starts empty so a missing entry contributes no elements instead of a null array.
        String[] lbsArr = new String[0];
        if (withLbs) {
            String lbsHosts = loadString(ctx, AppUtils.unscramble("nsmntsrel__eposteteoe_povhsra_e"));
            if (CommonUtil.isNotEmpty((CharSequence) lbsHosts)) {
                lbsArr = lbsHosts.split(AppUtils.unscramble(";"));
            }
        }
        String[] stored = new String[0];
        String legacy = loadString(ctx, AppUtils.unscramble("nsmnee_ostosrere_peo_vale"));
        if (CommonUtil.isNotEmpty((CharSequence) legacy)) {
            stored = legacy.split(AppUtils.unscramble(";"));
        }
        // Example: a converted list of two hosts and a fallback list of one give three elements,
        // converted hosts at indices 0 and 1, the fallback host at 2.
        String[] result = new String[lbsArr.length + stored.length];
        System.arraycopy(lbsArr, 0, result, 0, lbsArr.length);
        System.arraycopy(stored, 0, result, lbsArr.length, stored.length);
        return result;
    }

    private static String joinArray(JSONArray arr) {
        // Null is what saveFromJson treats as no hosts.
        if (arr == null || arr.length() == 0) {
            return null;
        }
        String result = AppUtils.unscramble("");
        try {
            for (int i = 0; i < arr.length(); i++) {
                result = result + arr.getString(i);
                // The separator goes between elements only: elements x and y give x, separator, y,
                // with nothing after y.
                if (i != arr.length() - 1) {
                    result = result + AppUtils.unscramble(";");
                }
            }
        } catch (JSONException e) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gst pennetsxnrtoc oegiji "), e);
        }
        return result;
    }

    private static String replaceHost(String raw) {
        // replaceAll treats its first argument as a regular expression and rewrites every match;
        // null passes through unchanged.
        return raw == null ? null : raw.replaceAll(AppUtils.unscramble("h/:/tpt"), AppUtils.unscramble("h:pts/t/"));
    }

    private static void saveLong(Context ctx, String key, long val) {
        SharedPreferences prefs = getPrefs(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, val);
        editor.apply();
    }

    private static long loadLong(Context ctx, String key) {
        // Absent keys give 0, which isRecentlyFetched treats as never fetched.
        return getPrefs(ctx).getLong(key, 0);
    }

    private static void saveString(Context ctx, String key, String val) {
        try {
            SharedPreferences prefs = getPrefs(ctx);
            SharedPreferences.Editor editor = prefs.edit();
            // Null is swapped for a fixed string before encoding, so the key is overwritten rather
            // than removed.
            if (val == null) {
                val = AppUtils.unscramble("");
            }
            byte[] bytes = val.getBytes();
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            editor.putString(key, encoded);
            editor.apply();
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("e  oer4sa6rbr"), e);
        }
    }
}
