/*
 * Lazily created singleton cache for SECONDARY addresses that falls back to one built-in address.
 * The base constructor runs first and may already load entries from preferences, so the built-in
 * address is added only when that left the list empty. A later updateFromJson replaces it like any
 * other entry.
 */
package com.netease.nimlib.push.cache;

import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.support.CollectionUtils;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * <h3>默认链接</h3>
 */

public class DefaultAddressCache extends BaseAddressCache {

    /**
     * Created on first use in the synchronized getInstance.
     */
    private static DefaultAddressCache INSTANCE;

    @Override
    public LbsRequest.ErrorCode2 getAddressType() {
        return LbsRequest.ErrorCode2.SECONDARY;
    }

    private DefaultAddressCache() {
        if (CollectionUtils.isEmpty(addresses)) {
            String[] defaultAddresses = {AppUtils.unscramble("wntxee4lusembs..eet4oaiz3n-:ik-sa")};
            List<String> addressList = new ArrayList<>(1);
            for (String defaultAddress : defaultAddresses) {
                addressList.add(Objects.requireNonNull(defaultAddress));
            }
            for (String defaultAddress : Collections.unmodifiableList(addressList)) {
                LbsRequest lbsRequest = new LbsRequest(defaultAddress);
                // The default is given the same kind and disabled flag that selectAddress applies,
                // so it looks the same as a selected entry.
                lbsRequest.setKind(getAddressType());
                lbsRequest.setEnabled(false);
                addresses.add(lbsRequest);
            }
        }
    }

    public static synchronized DefaultAddressCache getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DefaultAddressCache();
        }
        return INSTANCE;
    }

}
