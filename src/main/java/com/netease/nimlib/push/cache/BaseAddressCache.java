/*
 * Keeps an ordered list of addresses of one kind, picked by the subclass through getAddressType,
 * and hands them out one at a time. The constructor restores the last JSON saved in BizPreferences
 * and registers an LbsManager callback, so each successful LBS response replaces the list through
 * updateFromJson. selectAddress returns the entry at currentIndex, and onAddressFailed moves that
 * index forward. Once the index runs past the end, the cache is marked exhausted and selectAddress
 * returns null until a new config arrives. selectAddress, updateFromJson and onAddressFailed are
 * synchronized, so the list and the index change together.
 */
package com.netease.nimlib.push.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.BizPreferences;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.network.NetworkUtils;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.TimeUtil2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <h3>拉取链接缓存</h3>
 */

public abstract class BaseAddressCache {

    /**
     * getAddressType is called here during field initialization, before any subclass constructor
     * body runs, so a subclass implementation must not rely on its own fields.
     */
    private final String logTag = AppUtils.unscramble("LecnCiaN_ekthx") + getAddressType();

    /**
     * Protected so that subclasses can seed defaults after this constructor has loaded any saved
     * config. List order is the order in which addresses are tried.
     */
    protected final List<LbsRequest> addresses = new ArrayList<>();

    /**
     * Position of the next candidate in addresses. It only grows, and it goes back to 0 on each
     * updateFromJson that parses successfully.
     */
    private int currentIndex = 0;

    /**
     * Set when selectAddress runs past the end of the list. The next successful updateFromJson
     * uses it to re-enable the push session, then clears it.
     */
    private boolean exhausted = false;

    /**
     * Endpoint of the latest run of recordAttempt calls and the time that run began. (null, 0)
     * means no attempt has been recorded.
     */
    private Pair<Pair<String, Integer>, Long> lastAttempt = new Pair<>(null, 0L);

    private final Set<Pair<String, Integer>> failedEndpoints = new HashSet<>();

    private final Set<Pair<String, Integer>> ignoredEndpoints = new HashSet<>();

    public abstract LbsRequest.ErrorCode2 getAddressType();

    public BaseAddressCache() {
        // A missing preference yields the default string, and an empty value skips parsing, so the
        // list starts empty unless a subclass fills it.
        String json = BizPreferences.getPreferences().getString(getPrefKey(), AppUtils.unscramble(""));
        LogFacade.logDebug(logTag, AppUtils.unscramble("oLsemhee cnRfcbsep santGoo:r") + json);
        if (!TextUtils.isEmpty(json)) {
            updateFromJson(json);
        }

        LbsManager.getInstance().addCallback(new NativeHighAvailableGetLbsResponseCallback() {
            @Override
            public void onGetLbsResponse(int statusCode, String response) {
                LogFacade.logDebug(logTag, String.format(AppUtils.unscramble("oLse ee:sssnpsR%nbto%G "), statusCode, response));
                // Only status 200 or 0 is applied; any other status leaves the current list and
                // the saved config untouched.
                if (statusCode == 200 || statusCode == 0) {
                    updateFromJson(response);
                }
            }
        });
    }

    private String getPrefKey() {
        // The key combines the address type and the app key, so each kind and each app key keep
        // their own saved config.
        return getAddressType() + AppUtils.unscramble("_eRnaboce_sCpLdsehs") + NimClient.getAppKey();
    }

    /**
     * <h3>选择连接</h3>
     */
    public synchronized LbsRequest selectAddress() {
        try {
            while (!CollectionUtils.isEmpty(addresses)) {
                // The bound check comes before the modulo, so the modulo never actually wraps. For
                // example, with 3 entries and currentIndex 3, this returns null and sets
                // exhausted. An empty list instead leaves the loop and returns null without
                // setting exhausted.
                if (currentIndex >= addresses.size()) {
                    LogFacade.logVerbose(logTag, String.format(AppUtils.unscramble("grLcdsleeke  unLutii:nh% ntlcrCaksn"), currentIndex));
                    exhausted = true;
                    return null;
                }
                LbsRequest address = addresses.get(currentIndex % addresses.size());
                if (!checkAddress(address, newEndpoint(address.host, address.port), false)) {
                    LogFacade.logVerbose(logTag, String.format(AppUtils.unscramble("grLs srnp%e sukei kC%:ttin"), address, currentIndex));
                    currentIndex++;
                    continue;
                }
                // The returned object stays in the list, so the kind, the disabled flag and the
                // AbTest check interval set here persist on it.
                address.setKind(getAddressType());
                address.setEnabled(false);
                address.setTimeMs(AbTestConfig.getCheckIntervalMs());
                LogFacade.logDebug(logTag, String.format(AppUtils.unscramble("grL srn uket%iCs%tn:e"), address, currentIndex));
                return address;
            }
            LogFacade.logVerbose(logTag, String.format(AppUtils.unscramble("grL srn uket%iCs%tn:e"), null, currentIndex));
            return null;
        } catch (Exception e) {
            LogFacade.logVerbose(logTag, AppUtils.unscramble("grLtnetuknCeir"), e);
            return null;
        }
    }

    private static Pair<String, Integer> newEndpoint(String host, int port) {
        return new Pair<>(host, port);
    }

    /**
     * <h3>获取最新连接</h3>
     */
    public synchronized void updateFromJson(String config) {
        LogFacade.logDebug(logTag, AppUtils.unscramble("oLseop:boeunR  Gprendseetfbatse") + CollectionUtils.describe(addresses));

        try {
            // Parses into a local list so that a malformed config throws before anything is
            // replaced or saved. If the outer object or the array for this kind is missing, the
            // result is an empty list, and that empty list still replaces the current one.
            List<LbsRequest> addresses = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(config);
            JSONObject commonObj = jsonObject.optJSONObject(AppUtils.unscramble("cnomom"));
            if (commonObj != null) {
                JSONArray jsonArray = commonObj.optJSONArray(getAddressType().getJsonKey());
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        addresses.add(new LbsRequest(jsonArray.getString(i)));
                    }
                }
            }
            // The config is persisted only after the whole array has parsed, so the saved value is
            // always one that parsed.
            BizPreferences.getPreferences().edit().putString(getPrefKey(), config).commit();
            // New addresses after exhaustion mean selectAddress can return something again, so the
            // push session is turned back on before the flag is cleared.
            if (exhausted) {
                PushManager.getInstance().enableSession();
                LogFacade.logDebug(logTag, String.format(AppUtils.unscramble("oLserTnltnsn cFusR ekneosa eeiGtitt:o%LsppobC"), exhausted));
            }
            exhausted = false;
            currentIndex = 0;
            this.addresses.clear();
            this.addresses.addAll(addresses);
            lastAttempt = new Pair<>(null, 0L);
        } catch (Throwable e) {
            LogFacade.logVerbose(logTag, AppUtils.unscramble("oLsetpnR:eesnGsob") + config, e);
        }

        LogFacade.logDebug(logTag, AppUtils.unscramble("oLseednsntaepftb pRrGatuso :ee") + CollectionUtils.describe(addresses));
    }

    public synchronized void recordAttempt(String address, int port) {
        LogFacade.logDebug(logTag, String.format(AppUtils.unscramble("okCcc sNnu:nxtdLoe%n%eet cSsnei"), address, port));
        Pair<String, Integer> point = newEndpoint(address, port);
        long now = TimeUtil2.currentDateMillis();
        // A repeated attempt on the same endpoint keeps the earlier timestamp, so
        // lastAttempt.second marks the start of a run of consecutive attempts.
        if (point.equals(lastAttempt.first)) {
            LogFacade.logDebug(logTag, String.format(AppUtils.unscramble("okCcc s%noSd%seee Lne-Nu x:ncistn% t>"), point, lastAttempt.second, now));
        } else {
            lastAttempt = new Pair<>(point, now);
        }
    }

    /**
     * <h3>标记地址不可用</h3>
     */
    public void markFailed(String address, int port) {
        LogFacade.logDebug(logTag, String.format(AppUtils.unscramble("rtec:%rcesotden Ccpens ou%S"), address, port));
        // Pair equality is by host and port, so marking the same endpoint twice keeps a single
        // entry.
        failedEndpoints.add(newEndpoint(address, port));
    }

    /**
     * <h3>连接失败</h3>
     */
    public synchronized void onAddressFailed(LbsRequest address) {
        LogFacade.logDebug(logTag, AppUtils.unscramble("okCclLxeenniNtnniaotF:ed") + address);

        // Only a failure of the current candidate moves the index; reports about any other address
        // are only logged.
        if (!CollectionUtils.isEmpty(addresses) && addresses.get(currentIndex % addresses.size()).matches(address)) {
            // While the device is offline the index stays put, so the next selectAddress retries
            // the same address instead of burning through the list.
            if (NetworkUtils.isConnected(NimClient.getContext())) {
                currentIndex++;
                LogFacade.logDebug(logTag, AppUtils.unscramble("okCcllnneniiennekLoddxaxentIFNit  :") + currentIndex);
            }
            return;
        }

        LogFacade.logVerbose(logTag, String.format(AppUtils.unscramble("fd a sLih%imsetam sl%:ikcn"), LbsRequest.toLogString(address), CollectionUtils.describe(addresses)));
    }

    private synchronized boolean checkAddress(LbsRequest address, Pair<String, Integer> target, boolean currentSelection) {
        return true;
    }
}
