/*
 * Process-wide singleton that reads a separator-split list of server addresses from a ContentPrefs
 * store, falling back to LbsManager's default addresses, and can null out a stored entry there;
 * both operations log failures instead of throwing.
 */
package com.netease.nimlib.net.policy;

import android.text.TextUtils;

import com.netease.nimlib.ipc.cp.prefs.ContentPrefs;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.push.net.lbs.LbsManager;

import app.util3.AppUtils;

public class ServerAddressCache {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static ServerAddressCache instance = new ServerAddressCache();

    // Falls back to the default addresses when nothing is cached.
    public String[] loadServerList() {
        String[] addresses = null;
        try {
            String value = ContentPrefs.getInstance(NimClient.getContext(), AppUtils.unscramble("NMI")).getValue(AppUtils.unscramble("KELKG_EASL_NIY_LT"), null);
            // A null or empty value leaves addresses null, which selects the default list below.
            if (!TextUtils.isEmpty(value)) {
                addresses = value.split(AppUtils.unscramble(";"));
                Logger.info(AppUtils.unscramble("IPAno = lFSPekBClmaLdgLttrsaCi-").concat(value));
            }
        } catch (Throwable e) {
            Logger.error(AppUtils.unscramble("glcFBr CrAAr g-oNsSh tetPrchPoLesIsCmleouro"), e);
            e.printStackTrace();
        }
        return addresses == null ? LbsManager.getInstance().getDefaultAddresses() : addresses;
    }

    public void clearServerList() {
        try {
            // Stores null rather than removing the key; a failure is only logged.
            ContentPrefs.getInstance(NimClient.getContext(), AppUtils.unscramble("NMI")).putValue(AppUtils.unscramble("KH_DCNEGLE__SYNOA"), null);
            Logger.info(AppUtils.unscramble("IPnSc PcLAd-gso NshcCoCsBeeean"));
        } catch (Throwable e) {
            Logger.error(AppUtils.unscramble("ienSc uP r essg-rkLcrCohohCvBtPceIaonso ANhrge"), e);
            e.printStackTrace();
        }
    }

    public static ServerAddressCache getInstance() {
        return instance;
    }
}
